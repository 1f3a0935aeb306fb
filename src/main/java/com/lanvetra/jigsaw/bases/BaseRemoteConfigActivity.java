/*
 * Loads Firebase Remote Config for an activity: onCreate sets the bundled defaults, fetches server
 * values and activates them only when the fetch succeeds.
 */
package com.lanvetra.jigsaw.bases;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lanvetra.jigsaw.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.TimeUnit;

public abstract class BaseRemoteConfigActivity extends BaseAdsActivity {
	/**
	 * 3600 seconds, so a fetch within an hour of the last one reuses cached values.
	 */
	private static final long cacheExpirationSeconds = TimeUnit.HOURS.toSeconds(1); // 1 hour

	private FirebaseRemoteConfig remoteConfig;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initRemoteConfig();
		fetchRemoteConfig();
	}

	private void fetchRemoteConfig() {
		long cacheExpiration = cacheExpirationSeconds;
		if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
			// Developer mode uses zero, so every fetch goes to the server.
			cacheExpiration = 0;
		}
		// Passing the activity ties the listener to its lifecycle, so it is removed when the
		// activity stops.
		remoteConfig.fetch(cacheExpiration).addOnCompleteListener(this,
				this::onFetchComplete);
	}

	private void onFetchComplete(Task<Void> task) {
		if (task.isSuccessful()) {
			remoteConfig.activateFetched();
		}
	}

	private void initRemoteConfig() {
		remoteConfig = FirebaseRemoteConfig.getInstance();
		FirebaseRemoteConfigSettings.Builder builder = new
				FirebaseRemoteConfigSettings.Builder();
		remoteConfig.setConfigSettings(builder.build());
		remoteConfig.setDefaults(R.xml.remote_config_defaults);
	}

	@NonNull
	public FirebaseRemoteConfig getFirebaseRemoteConfig() {
		// Creates the config lazily if this is called before onCreate has set it up.
		if (remoteConfig == null) {
			initRemoteConfig();
		}
		return remoteConfig;

	}
}
