/*
 * Plays the bundled MP3 assets as shuffled background music, one track after another, driven by
 * intents. sendAction puts a start or stop action in the ACTION extra, and onStartCommand
 * dispatches it. Starting loads the track at trackIndex into the single MediaPlayer, and
 * onPrepared starts it. onCompletion advances the index and loads the next track. A stop action, a
 * player error or task removal stops the service, and onDestroy then releases the player.
 */
package com.lanvetra.jigsaw.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PlayMusicService extends Service
    implements MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnPreparedListener {
  public static final String ACTION_START_MUSIC = "ACTION_START_MUSIC";
  public static final String ACTION_STOP_MUSIC = "ACTION_STOP_MUSIC";
  public static final String ACTION = "ACTION";

  /**
   * Shared by every instance and shuffled in place on each onCreate, so the play order changes per
   * service start. The fixed-size list from Arrays.asList still allows the swaps that shuffle
   * makes.
   */
  private static final List<String> musicFiles =
      Arrays.asList("music1.mp3", "music2.mp3", "music3.mp3", "music4.mp3");
  private MediaPlayer mediaPlayer;
  /**
   * Index into musicFiles. It starts at 0 for each new service instance and is wrapped back to 0
   * in prepareCurrentTrack once it passes the end.
   */
  private int trackIndex = 0;

  public static void sendAction(Context context, String action) {
    // An empty action or a null context sends nothing. A running service receives each later
    // intent in onStartCommand.
    if (TextUtils.isEmpty(action) || context == null) return;
    Intent intent = new Intent(context, PlayMusicService.class);
    intent.putExtra(ACTION, action);
    context.startService(intent);
  }

  @Override public void onCreate() {
    super.onCreate();
    Collections.shuffle(musicFiles);
    mediaPlayer = new MediaPlayer();
    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    mediaPlayer.setOnPreparedListener(this);
    mediaPlayer.setOnErrorListener(this);
    mediaPlayer.setOnCompletionListener(this);
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent == null) return START_NOT_STICKY;
    String action = intent.getStringExtra(ACTION);
    if (TextUtils.isEmpty(action)) return START_NOT_STICKY;

    switch (action) {
      case ACTION_START_MUSIC:
        // Ignored while already playing, so repeated start actions do not restart the current
        // track.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
          prepareCurrentTrack();
        }
        break;
      case ACTION_STOP_MUSIC:
        this.stopSelf();
        break;
    }

    return super.onStartCommand(intent, flags, startId);
  }

  @Override public void onTaskRemoved(Intent rootIntent) {
    super.onTaskRemoved(rootIntent);
    this.stopSelf();
  }

  private void prepareCurrentTrack() {
    if (mediaPlayer != null) {
      try {
        // Returns the player to its idle state, which setDataSource needs after a previous track
        // was loaded.
        mediaPlayer.reset();
        if (trackIndex >= musicFiles.size() || trackIndex < 0) {
          trackIndex = 0;
        }

        AssetFileDescriptor descriptor = getAssets().openFd(musicFiles.get(trackIndex));
        mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
            descriptor.getLength());
        // Closed once setDataSource returns; the player no longer needs the caller's descriptor
        // after that call.
        descriptor.close();
        mediaPlayer.prepare();
      } catch (IOException e) {
        // An asset that cannot be opened or prepared is skipped by moving to the next index and
        // loading again.
        trackIndex++;
        prepareCurrentTrack();

        e.printStackTrace();
      }
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (mediaPlayer != null) {
      if (mediaPlayer.isPlaying()) {
        mediaPlayer.stop();
      }
      mediaPlayer.release();
    }
  }

  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  /**
   * Playback only starts here, once the player reports the prepared track.
   */
  @Override public void onPrepared(MediaPlayer mp) {
    if (mediaPlayer != null) {
      mediaPlayer.start();
    }
  }

  @Override public boolean onError(MediaPlayer mp, int what, int extra) {
    this.stopSelf();
    return false;
  }

  @Override public void onCompletion(MediaPlayer mp) {
    if (mediaPlayer == null) return;
    this.trackIndex++;
    prepareCurrentTrack();
  }
}
