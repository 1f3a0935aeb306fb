/*
 * Keeps every activity in immersive full-screen mode: the bars are hidden on create, whenever the
 * window regains focus, and two seconds after they reappear. It also offers a back-arrow toolbar
 * setup and short toast helpers.
 */
package com.lanvetra.jigsaw.bases;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.lanvetra.jigsaw.R;

public abstract class BaseActivity extends BaseGoogleAnalyticActivity {

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideSystemUI();
		registerSystemUIchanged();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			hideSystemUI();
		}
	}
	protected void configToolbar(Toolbar toolbar) {
		// Does nothing for a missing toolbar or for an activity that is already finishing.
		if (toolbar == null || isFinishing()) {
			return;
		}
		toolbar.setNavigationIcon(R.drawable.ic_back);
		toolbar.setNavigationOnClickListener(this::onBackNavigationClicked);

	}

	protected void registerSystemUIchanged() {
		getWindow().getDecorView()
		           .setOnSystemUiVisibilityChangeListener(BaseActivity.this::onSystemUiFlagsChanged);
	}

	private void onSystemUiFlagsChanged(int visibility) {
		// A clear FULLSCREEN bit means the bars became visible; for example, visibility 0
		// schedules hideSystemUI 2000 ms later.
		if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
			// The Handler posts to the looper of the calling thread, which is the UI thread for
			// this listener.
			new Handler().postDelayed(this::hideSystemUI, 2000);
		}
	}

	protected void hideSystemUI() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		// IMMERSIVE without STICKY lets a swipe bring the bars back, and the listener above then
		// hides them again.
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						// hide nav bar
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
						| View.SYSTEM_UI_FLAG_LOW_PROFILE
						| View.SYSTEM_UI_FLAG_IMMERSIVE);
	}

	private void onBackNavigationClicked(View view) {
		finish();
	}

	protected void toast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	protected void toast(int message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
