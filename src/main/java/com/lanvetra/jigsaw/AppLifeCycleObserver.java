package com.lanvetra.jigsaw;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.lanvetra.jigsaw.services.PlayMusicService;
import com.lanvetra.jigsaw.utils.RememberHelper;

/**
 * Music follows the whole app: it starts when the app comes to the foreground with music on, and
 * stops when the app goes to the background.
 */
public class AppLifeCycleObserver implements LifecycleObserver {
	private final Context context;

	public AppLifeCycleObserver(Context context) {
		this.context = context;
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onForeground() {
		if (RememberHelper.isMusicEnabled()) {
			PlayMusicService.sendAction(context, PlayMusicService.ACTION_START_MUSIC);
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	public void onBackground() {
		PlayMusicService.sendAction(context, PlayMusicService.ACTION_STOP_MUSIC);
	}
}
