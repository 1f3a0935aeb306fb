package com.lanvetra.jigsaw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingTestAccount;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvetra.jigsaw.models.Puzzle;
import com.lanvetra.jigsaw.screen_game.ScreenGame;
import com.lanvetra.jigsaw.utils.RememberHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What the tests do as the device and the user: wait for the app, touch the screen, start screens
 * as the home screen starts them.
 */
public final class Hosts {
    private Hosts() {
    }

    /**
     * Back to the sample data and an unpaid account; call before each test. Each test's app has
     * its own folders, so FileProvider's cache of them, kept once per process on a device, goes.
     */
    public static void reset() {
        System.clearProperty(FirebaseDatabase.DATA_FILE_PROPERTY);
        BillingTestAccount.reset();
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the manifest's content providers, as Android does when it starts the app and
     * Robolectric does not. Once in a process: the lifecycle library's provider sets up
     * process-wide state that later tests in the same process would find already taken.
     */
    @SuppressWarnings("unchecked")
    public static void startProviders() {
        Context app = RuntimeEnvironment.getApplication();
        try {
            PackageInfo info = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name))
                        .create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main thread until the condition holds; background work (images) runs meanwhile. */
    public static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A click, then the main thread runs: ButterKnife takes one click until its re-enable message
     * has run.
     */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Touch down at (x, y), move to (toX, toY), lift. */
    public static void drag(View view, float x, float y, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    public static void tap(View view, float x, float y) {
        drag(view, x, y, x, y);
    }

    /**
     * Starts ScreenGame as the home screen does: the sample puzzles saved, and "key" the play
     * order from puzzle id to collection title.
     */
    public static ActivityController<ScreenGame> startGame(LinkedHashMap<String, Puzzle> puzzles,
                                                           String collection, String... puzzleIds) {
        RememberHelper.saveListPuzzles(puzzles);
        LinkedHashMap<String, String> order = new LinkedHashMap<>();
        for (String id : puzzleIds) {
            order.put(id, collection);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenGame.class)
                .putExtra("key", new Gson().toJson(order));
        return Robolectric.buildActivity(ScreenGame.class, intent).setup();
    }

    public static List<View> findAll(View view, int id) {
        List<View> found = new ArrayList<>();
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return found;
    }

    /** The collection titles that the home screen shows. */
    public static List<String> titles(Activity home) {
        List<String> titles = new ArrayList<>();
        for (View view : findAll(home.findViewById(R.id.recyclerView), R.id.tvCollectionTitle)) {
            titles.add(((TextView) view).getText().toString());
        }
        return titles;
    }

    /** The puzzle views of the home screen's collection with that title, in order. */
    public static List<View> puzzlesOf(Activity home, String title) {
        for (View view : findAll(home.findViewById(R.id.recyclerView), R.id.tvCollectionTitle)) {
            if (((TextView) view).getText().toString().equals(title)) {
                ViewGroup row = ((View) view.getParent()).findViewById(R.id.recyclerViewCollection);
                List<View> puzzles = new ArrayList<>();
                for (int i = 0; i < row.getChildCount(); i++) {
                    puzzles.add(row.getChildAt(i));
                }
                return puzzles;
            }
        }
        throw new AssertionError("no collection " + title);
    }

    /** Puzzles by id, as the data server holds them: {"id": {"imageUrl": "..."}, ...}. */
    public static LinkedHashMap<String, Puzzle> puzzles(String json) {
        return new Gson().fromJson(json, new TypeToken<LinkedHashMap<String, Puzzle>>() {
        }.getType());
    }

    public static LinkedHashMap<String, Puzzle> samplePuzzles() {
        return puzzles("{sun: {imageUrl: 'stubs/data/images/sun.png'},"
                + " moon: {imageUrl: 'stubs/data/images/moon.png'}}");
    }
}
