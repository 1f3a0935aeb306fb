/*
 * Counts activities between onStart and onStop, adding one on each start and taking one off on
 * each stop. isInBackground is true only when that count is zero. The other callbacks do nothing.
 */
package com.lanvetra.jigsaw;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's started screens: with none started the app is in the background.
 */
public class LifeCycleHandler implements Application.ActivityLifecycleCallbacks {
	private int started;

	public boolean isInBackground() {
		// When the app moves from one screen to the next, Android starts the new screen before it
		// stops the old one, so the count stays above zero during the switch.
		return started == 0;
	}

	@Override
	public void onActivityStarted(Activity activity) {
		started++;
	}

	@Override
	public void onActivityStopped(Activity activity) {
		started--;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
