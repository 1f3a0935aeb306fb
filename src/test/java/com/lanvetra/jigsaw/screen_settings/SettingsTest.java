/*
 * Robolectric tests of the settings screen. They check that the switches store their values in
 * RememberHelper, that the music switch sends a stop action to PlayMusicService, and that the size
 * control keeps its level between 2 and 16 while updating a preview. Other tests cover saved work,
 * which makes a size change ask before the database is reset, the background choice, which the
 * game screen later shows, and the social and store links. Every screen comes from open() or an
 * equivalent setup followed by Hosts.idle().
 */
package com.lanvetra.jigsaw.screen_settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvetra.jigsaw.Hosts;
import com.lanvetra.jigsaw.R;
import com.lanvetra.jigsaw.database.DatabaseHelper;
import com.lanvetra.jigsaw.dialogs.InformDialog;
import com.lanvetra.jigsaw.models.Piece;
import com.lanvetra.jigsaw.models.PieceShape;
import com.lanvetra.jigsaw.screen_game.ScreenGame;
import com.lanvetra.jigsaw.services.PlayMusicService;
import com.lanvetra.jigsaw.utils.RememberHelper;
import com.lanvetra.jigsaw.views.PlayGround;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        Hosts.reset();
    }

    /**
     * Sets up the activity and idles the main looper, so work posted during creation has run
     * before the test taps anything.
     */
    private static ScreenSettings open() {
        ScreenSettings settings = Robolectric.buildActivity(ScreenSettings.class).setup().get();
        Hosts.idle();
        return settings;
    }

    /**
     * tvLevel shows the piece count, which is the square of the level: level 2 gives "4", level 3
     * gives "9" and level 16 gives "256".
     */
    private static String level(ScreenSettings settings) {
        return ((TextView) settings.findViewById(R.id.tvLevel)).getText().toString();
    }

    @Test
    public void switchesAreStoredAndTheSizeChangesWithItsPreview() {
        ScreenSettings settings = open();
        Hosts.click(settings.findViewById(R.id.tvShowTime));
        // Each switch starts on, so one tap is expected to turn its stored flag off.
        assertFalse(RememberHelper.isShowTime());
        Hosts.click(settings.findViewById(R.id.tvOrganizesScatter));
        assertFalse(RememberHelper.isOrganizedScatter());
        Hosts.click(settings.findViewById(R.id.tvNotification));
        assertFalse(RememberHelper.isPushNotification());

        Hosts.click(settings.findViewById(R.id.tvMusic));
        assertFalse(RememberHelper.isMusicEnabled());
        // The music switch is checked through the last started service intent, which must target
        // PlayMusicService and carry ACTION_STOP_MUSIC.
        Intent service = lastStartedService();
        assertEquals(PlayMusicService.class.getName(), service.getComponent().getClassName());
        assertEquals(PlayMusicService.ACTION_STOP_MUSIC, service.getStringExtra(PlayMusicService.ACTION));

        // The default level is 2, shown as 4 pieces; one plus tap gives level 3, shown as 3 × 3 =
        // 9.
        assertEquals("4", level(settings));
        Hosts.click(settings.findViewById(R.id.tvPlus));
        assertEquals(3, RememberHelper.getLevel());
        assertEquals("9", level(settings));
        PlayGround preview = settings.findViewById(R.id.playGround);
        // The preview is rebuilt at the new size, with 9 pieces, and is expected to be already
        // solved.
        assertEquals(9, preview.getPieces().size());
        assertTrue(preview.isWinner());
    }

    /**
     * Drains the queue of started services and keeps only the newest intent, returning null if
     * nothing was started. Draining consumes the queue, so a later call sees only newer starts.
     */
    private static Intent lastStartedService() {
        Intent last = null;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            last = next;
        }
        return last;
    }

    @Test
    public void theSizeStaysBetween2And16() {
        ScreenSettings small = open();
        // At the default level 2, minus is expected to leave the level at the lower bound of 2.
        Hosts.click(small.findViewById(R.id.tvMinus));
        assertEquals(2, RememberHelper.getLevel());

        // Stored before the screen opens, so it starts at 16; plus must keep 16, and the label
        // shows 16 × 16 = 256.
        RememberHelper.setLevel(16);
        ScreenSettings large = open();
        Hosts.click(large.findViewById(R.id.tvPlus));
        assertEquals(16, RememberHelper.getLevel());
        assertEquals("256", level(large));
    }

    @Test
    public void savedWorkAtTheSizeAsksBeforeTheDatabaseIsReset() {
        // Saves one work in progress for "sun" before the screen opens; with saved work present, a
        // size change is expected to open a confirmation dialog.
        DatabaseHelper.saveWIP("sun", Collections.nCopies(4, new Piece(1f, 1f, null, new PieceShape(0, 0, 0, 0))), 9, false);
        ActivityController<ScreenSettings> controller = Robolectric.buildActivity(ScreenSettings.class).setup();
        ScreenSettings settings = controller.get();
        Hosts.idle();

        Hosts.click(settings.findViewById(R.id.tvMinus));
        // The dialog is looked up by its tag in the platform fragment manager, not a support one.
        InformDialog dialog = (InformDialog) settings.getFragmentManager().findFragmentByTag(InformDialog.TAG);
        assertEquals(settings.getString(R.string.change_level),
                ((TextView) dialog.getView().findViewById(R.id.title_tv)).getText().toString());
        // Confirming is expected to empty every saved work in progress and set RESULT_OK. After
        // that, plus moves the level from 2 to 3 without asking, so the minus tap did not change
        // the level.
        Hosts.click(dialog.getView().findViewById(R.id.positive_btn));

        assertTrue(DatabaseHelper.getAllWIPs().isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        Hosts.click(settings.findViewById(R.id.tvPlus));
        assertEquals(3, RememberHelper.getLevel());
    }

    @Test
    public void theChosenBackgroundIsTheGames() {
        ScreenSettings settings = open();
        // The third radio button stores background index 2, so indices count from 0.
        Hosts.click(settings.findViewById(R.id.rb3));
        assertEquals(2, RememberHelper.getGameBackground());

        // A game started afterwards must show game_bg_3; getCreatedFromResId tells which resource
        // the drawable was loaded from.
        ScreenGame game = Hosts.startGame(Hosts.samplePuzzles(), "Sky", "sun").get();
        ImageView background = game.findViewById(R.id.imvBackground);
        assertEquals(R.drawable.game_bg_3, shadowOf(background.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void socialAndStoreLinksOpenTheirPages() {
        ScreenSettings settings = open();
        Hosts.click(settings.findViewById(R.id.tvFollowTwitter));
        // Each tap starts one activity, and getNextStartedActivity takes them in order, so each
        // check sees the intent from the tap just before it.
        assertEquals("twitter://user?screen_name=lanvetra", shadowOf(settings).getNextStartedActivity().getDataString());
        Hosts.click(settings.findViewById(R.id.tvLikeFb));
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/lanvetra",
                shadowOf(settings).getNextStartedActivity().getDataString());
        Hosts.click(settings.findViewById(R.id.tvMoreGames));
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://search?q=pub:LanveTra", store.getDataString());
    }
}
