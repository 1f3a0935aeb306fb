/*
 * Robolectric tests that call the helpers directly: piece encoding, ad insertion, stored values,
 * device, bitmap and time helpers, puzzle lookup by id, notification action lookup and the four
 * block operations. Hosts is reset before every test, so stored values and stub data start the
 * same each time. Each test checks concrete results, such as sizes, positions, stored values and
 * file paths.
 */
package com.lanvetra.jigsaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.internal.ads.zzbn;
import com.lanvetra.jigsaw.models.AdmobObject;
import com.lanvetra.jigsaw.models.Collection;
import com.lanvetra.jigsaw.models.Piece;
import com.lanvetra.jigsaw.models.PieceShape;
import com.lanvetra.jigsaw.models.Puzzle;
import com.lanvetra.jigsaw.push_notification.NotificationAction;
import com.lanvetra.jigsaw.utils.AdmobUtils;
import com.lanvetra.jigsaw.utils.BitmapUtils;
import com.lanvetra.jigsaw.utils.DateTimeUtils;
import com.lanvetra.jigsaw.utils.DeviceUtils;
import com.lanvetra.jigsaw.utils.FirebaseHelper;
import com.lanvetra.jigsaw.utils.RememberHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AccessTag;
import unnamed.BitslicePermutation;
import unnamed.BitsliceTransform;
import unnamed.BlockCipher;
import unnamed.BlockCipherEngine;
import unnamed.BlockParams;
import unnamed.StateMixer;

/** The helper calls that no screen makes, each as written. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Before
    public void setUp() {
        // Later checks depend on this fresh state, for example the unset data version reading as
        // -1.
        Hosts.reset();
    }

    @Test
    public void pieceSurvivesEncodingAndABadRecordIsEmpty() {
        Piece piece = new Piece(10f, 20f, null, new PieceShape(1, 0, -1, 0));
        piece.setCurrentX(33.5f);
        piece.setMovable(false);
        // Two pieces are joined with ':', the separator that decodeString splits on.
        String encoded = piece + ":" + new Piece(1f, 2f, null, new PieceShape(0, 0, 0, 1));

        List<Piece> decoded = Piece.decodeString(encoded);
        assertEquals(2, decoded.size());
        // Comparing toString covers every encoded field, including the changed x position and the
        // movable flag.
        assertEquals(piece.toString(), decoded.get(0).toString());
        assertEquals(-1, decoded.get(0).getShape().getTop());
        // An empty string decodes to null, not to an empty list.
        assertNull(Piece.decodeString(""));
        // A record with too few fields still builds a piece, with no shape and not movable.
        Piece bad = new Piece("1,2,3");
        assertNull(bad.getShape());
        assertFalse(bad.isMovable());
    }

    @Test
    public void randomAdGoesIntoEachBlockOfOffsetItems() {
        List<Object> list = new ArrayList<>(Collections.nCopies(10, "item"));
        AdmobUtils.addRandomAd(4, list);
        // Ten items in blocks of 4 form blocks of 4, 4 and 2, so 3 ads are added and the list
        // grows to 13.
        assertEquals(13, list.size());
        assertEquals(3, Collections.frequency(adMarks(list), true));

        try {
            // An offset of 0 must throw IllegalArgumentException.
            AdmobUtils.addRandomAd(0, new ArrayList<>(Collections.singletonList("item")));
            fail("offset 0 was accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void adsGoBeforeEveryOffsetOfKeysAndMap() {
        List<String> keys = new ArrayList<>(Arrays.asList("a", "b", "c", "d", "e", "f", "g"));
        List<Puzzle> puzzles = new ArrayList<>(Collections.nCopies(7, new Puzzle()));
        AdmobUtils.addAds(0, 3, keys, puzzles);
        // The ads land at indices 0, 3 and 7 of the result. The puzzle list grows in step, with a
        // null in each ad slot, and index 7 is checked below.
        assertEquals(Arrays.asList("admob", "a", "b", "admob", "c", "d", "e", "admob", "f", "g"), keys);
        assertNull(puzzles.get(7));

        LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
        for (String key : Arrays.asList("k0", "k1", "k2", "k3")) {
            map.put(key, key);
        }
        AdmobUtils.addAds(0, 3, map);
        // Four map keys become six, with ad keys at indices 0 and 4, and the original order is
        // kept.
        assertEquals(Arrays.asList(true, false, false, false, true, false), adMarks(new ArrayList<>(map.keySet())));
    }

    /**
     * Marks each element true when it is an AdmobObject.
     */
    private static List<Boolean> adMarks(List<?> list) {
        List<Boolean> marks = new ArrayList<>();
        for (Object item : list) {
            marks.add(item instanceof AdmobObject);
        }
        return marks;
    }

    @Test
    public void rememberedValuesComeBack() {
        // -1 is the unset data version, the same value ScreenCollections stores for a missing
        // server version.
        assertEquals(-1, RememberHelper.getDataVersion());
        RememberHelper.setDataVersion(7);
        assertEquals(7, RememberHelper.getDataVersion());

        HashMap<String, Boolean> apps = new HashMap<>();
        apps.put("com.example.game", true);
        RememberHelper.setInstalledApps(apps);
        assertEquals(apps, RememberHelper.getInstalledApps());

        RememberHelper.saveListCollections(Collections.singletonList(
                new Collection("Sky", Arrays.asList("sun", "moon"), 5L)));
        assertEquals(Arrays.asList("sun", "moon"), RememberHelper.getListCollections().get(0).getPuzzleIds());
        RememberHelper.saveListPuzzles(Hosts.samplePuzzles());
        // The order of the puzzle map survives saving and loading.
        assertEquals(Arrays.asList("sun", "moon"), new ArrayList<>(RememberHelper.getListPuzzles().keySet()));
        assertEquals("stubs/data/images/moon.png", RememberHelper.getListPuzzles().get("moon").getImageUrl());

        try {
            // Level 1 must be rejected, and the level read afterwards is 2.
            RememberHelper.setLevel(1);
            fail("level 1 was accepted");
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(2, RememberHelper.getLevel());
    }

    @Test
    public void deviceAndBitmapAndTimeHelpers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 50; i++) {
            int value = DeviceUtils.random(1, 3);
            // Every one of the 50 draws must lie in 1..3.
            assertTrue(value >= 1 && value <= 3);
        }
        assertTrue(DeviceUtils.isPackageExisted(context, context.getPackageName()));
        assertFalse(DeviceUtils.isPackageExisted(context, "com.example.absent"));
        // A path with no file behind it gives null instead of a URI.
        assertNull(DeviceUtils.getUriFromFile(context, "/no/such/file"));
        File file = new File(context.getExternalCacheDir(), "x.txt");
        assertTrue(file.createNewFile());
        // An existing file in the external cache maps to a content URI through the app's provider.
        assertEquals("content://com.lanvetra.jigsaw.provider/external_cache/x.txt",
                DeviceUtils.getUriFromFile(context, file.getPath()).toString());
        DeviceUtils.deleteFile(file.getPath());
        assertFalse(file.exists());

        Bitmap scaled = BitmapUtils.rescaleBitmap(Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888), 200);
        assertEquals(200, scaled.getWidth());
        // 800 by 400 rescaled with 200 gives 200 by 100, keeping the 2:1 ratio.
        assertEquals(100, scaled.getHeight());
        Bitmap square = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        // When no change is needed, the same Bitmap object is returned.
        assertSame(square, BitmapUtils.rescaleBitmap(square, 50));
        assertEquals(480, BitmapUtils.getBitmapFromFile("stubs/data/images/sun.png").getWidth());
        // A missing image file gives null instead of throwing.
        assertNull(BitmapUtils.getBitmapFromFile("stubs/data/images/none.png"));

        // The offset is in milliseconds and matches the default time zone at the current moment.
        assertEquals(TimeZone.getDefault().getOffset(System.currentTimeMillis()), DateTimeUtils.getUtcOffset());
    }

    @Test
    public void puzzlesFromIdsSkipUnknownIds() {
        AtomicReference<LinkedHashMap<String, Puzzle>> found = new AtomicReference<>();
        FirebaseHelper.getPuzzlesFromIds(Arrays.asList("sun", "nope", "rose"), found::set);
        // Runs the pending work so the callback has filled found before the checks. Unknown ids
        // are dropped and the requested order is kept.
        Hosts.idle();
        assertEquals(Arrays.asList("sun", "rose"), new ArrayList<>(found.get().keySet()));
        assertEquals("stubs/data/images/rose.png", found.get().get("rose").getImageUrl());
    }

    @Test
    public void notificationActionsMatchExactly() {
        assertEquals(NotificationAction.PLAYSTORE, NotificationAction.find("PLAYSTORE"));
        assertEquals(NotificationAction.OPEN_APP, NotificationAction.find("OPEN_APP"));
        // Matching is case-sensitive, and null finds nothing.
        assertNull(NotificationAction.find("playstore"));
        assertNull(NotificationAction.find(null));
    }

    @Test
    public void eachBlockOperationMixesItsState() throws Exception {
        List<BlockCipher> operations = new ArrayList<>();
        List<zzbn> states = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            zzbn state = new zzbn();
            for (java.lang.reflect.Field field : zzbn.class.getFields()) {
                // Each public long field is seeded with its name's hash times a fixed constant, so
                // the fields start with different, mostly non-zero values.
                field.setLong(state, field.getName().hashCode() * 0x9E3779B97F4A7C15L);
            }
            states.add(state);
        }
        // Each operation gets its own state, so each one's change is checked on its own.
        operations.add(new BlockCipherEngine(states.get(0), new AccessTag()));
        operations.add(new BitslicePermutation(states.get(1), new BlockParams()));
        operations.add(new BitsliceTransform(states.get(2), new BlockParams()));
        operations.add(new StateMixer(states.get(3), new BlockParams()));
        for (int i = 0; i < 4; i++) {
            String before = snapshot(states.get(i));
            operations.get(i).processBlock(new byte[16], new byte[16]);
            String once = snapshot(states.get(i));
            // The class name is the failure message, so a failure shows which operation left its
            // state unchanged.
            assertNotEquals(operations.get(i).getClass().getSimpleName(), before, once);
            // Null arrays must still change the state, since the operations work on their state
            // and may leave the arrays unread.
            operations.get(i).processBlock(null, null);
            assertNotEquals(once, snapshot(states.get(i)));
        }
    }

    /**
     * Joins every public long field with commas, so two snapshots can be compared as plain
     * strings.
     */
    private static String snapshot(zzbn state) throws IllegalAccessException {
        StringBuilder values = new StringBuilder();
        for (java.lang.reflect.Field field : zzbn.class.getFields()) {
            values.append(field.getLong(state)).append(',');
        }
        return values.toString();
    }
}
