/*
 * Tests PlayMusicService directly through a ServiceController, and indirectly through the home
 * screen's lifecycle. The shadow media player is set up so that tracks last one second and are
 * ready at once, which lets the tests reach track ends by advancing the main looper's clock.
 * Private service fields are read by reflection, and the started-service queue is drained to see
 * which actions the app sent.
 */
package com.lanvetra.jigsaw.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.lanvetra.jigsaw.Hosts;
import com.lanvetra.jigsaw.screen_collections.ScreenCollections;
import com.lanvetra.jigsaw.utils.RememberHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    @Before
    public void setUp() {
        Hosts.reset();
        // the device's media player: every track lasts a second and is ready at once
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Reads a private field by name; renaming the field in PlayMusicService makes these tests
     * throw NoSuchFieldException.
     */
    private static Object field(PlayMusicService service, String name) throws Exception {
        Field field = PlayMusicService.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(service);
    }

    private static MediaPlayer player(PlayMusicService service) throws Exception {
        return (MediaPlayer) field(service, "mediaPlayer");
    }

    private static Intent action(String action) {
        return new Intent(RuntimeEnvironment.getApplication(), PlayMusicService.class)
                .putExtra(PlayMusicService.ACTION, action);
    }

    @Test
    public void startPlaysTheTracksInTurnAndStopEnds() throws Exception {
        ServiceController<PlayMusicService> controller =
                Robolectric.buildService(PlayMusicService.class, action(PlayMusicService.ACTION_START_MUSIC));
        // Creation happens before the start command, with flags 0 and startId 1, as the system
        // would order them; idling afterwards lets posted work run before the check for playback.
        PlayMusicService service = controller.create().startCommand(0, 1).get();
        Hosts.idle();
        assertTrue(player(service).isPlaying());

        assertEquals(0, field(service, "trackIndex"));
        // 1500 ms passes the end of the first 1000 ms track but not the end of the second, so
        // trackIndex must move from 0 to exactly 1 with playback continuing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1, field(service, "trackIndex"));
        assertTrue(player(service).isPlaying());

        // The stop action is delivered straight to onStartCommand with startId 2, and the service
        // must then stop itself.
        service.onStartCommand(action(PlayMusicService.ACTION_STOP_MUSIC), 0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** The actions sent to the music service since the last call. */
    private static Set<String> musicActions(Application app) {
        Set<String> actions = new HashSet<>();
        // Each read removes an intent from the queue, and the set merges repeats, so several
        // starts with the same action count once.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            actions.add(intent.getStringExtra(PlayMusicService.ACTION));
        }
        return actions;
    }

    @Test
    public void musicFollowsTheAppToForegroundAndBackgroundWhenOn() {
        Application app = RuntimeEnvironment.getApplication();
        Hosts.startProviders();
        ActivityController<ScreenCollections> home = Robolectric.buildActivity(ScreenCollections.class).setup();
        // Setting up the home screen must send exactly the start action.
        assertEquals(Collections.singleton(PlayMusicService.ACTION_START_MUSIC), musicActions(app));

        home.pause().stop();
        // After pause and stop, the clock advances one second before the stop action is expected
        // to be sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Collections.singleton(PlayMusicService.ACTION_STOP_MUSIC), musicActions(app));

        // With music disabled, restarting the home screen must send no music action at all.
        RememberHelper.setMusicEnabled(false);
        home.start();
        assertTrue(musicActions(app).isEmpty());
    }
}
