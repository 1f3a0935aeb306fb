/*
 * Sets up process-wide services once at application start: crash reporting, the DBFlow database,
 * Remember preferences, mobile ads, OneSignal push handling and Google Analytics. It also
 * registers a handler for activity lifecycle callbacks and an observer on the whole-process
 * lifecycle, and stores the device id through RememberHelper. Static fields hold the analytics
 * instance, the lazily made tracker and the lifecycle handler, so the whole process shares them.
 */
package com.lanvetra.jigsaw;

import android.app.Application;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.lanvetra.jigsaw.push_notification.receivers.OnePushNotificationOpenHandler;
import com.lanvetra.jigsaw.push_notification.receivers.OnePushNotificationReceivedHandler;
import com.lanvetra.jigsaw.utils.DeviceUtils;
import com.lanvetra.jigsaw.utils.RememberHelper;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.onesignal.OneSignal;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.tumblr.remember.Remember;

import io.fabric.sdk.android.Fabric;

public class MainApplication extends Application {

	private static GoogleAnalytics                                                                                                                                                                                                    analytics;
	private static Tracker    tracker;
	private static LifeCycleHandler lifeCycleHandler;

	/**
	 * Reads the handler set in onCreate, so calling this before onCreate has run would meet a null
	 * handler.
	 */
	public static boolean isInBackground() {
		return lifeCycleHandler.isInBackground();
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Runs here, before onCreate, so classes from the secondary dex files can load during
		// start-up.
		MultiDex.install(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		Fabric.with(this, new Crashlytics());
		FlowManager.init(this);
		Remember.init(getApplicationContext(), getPackageName());
		MobileAds.initialize(this, BuildConfig.admob_app_id);
		lifeCycleHandler = new LifeCycleHandler();
		registerActivityLifecycleCallbacks(lifeCycleHandler);
		//OneSignal Init
		OneSignal.startInit(this)
		         .setNotificationReceivedHandler(new OnePushNotificationReceivedHandler())
		         .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.None)
		         .unsubscribeWhenNotificationsAreDisabled(true)
		         .setNotificationOpenedHandler(new OnePushNotificationOpenHandler(this))
		         .init();

		//Analytic Init
		analytics = GoogleAnalytics
				.getInstance(this);

		RememberHelper.setDeviceId(DeviceUtils.getDeviceId(this));

		AppLifeCycleObserver observer = new AppLifeCycleObserver(this);
		ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
	}

	/**
	 * Creates the tracker on the first call and returns that same one afterwards; synchronized so
	 * two threads cannot both create it.
	 */
	synchronized public Tracker getDefaultTracker() {
		if (tracker == null) {
			tracker = analytics.newTracker(BuildConfig.analytics_id);
		}

		return tracker;
	}

}
