package com.lanvetra.jigsaw;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanvetra.jigsaw";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 225;
  public static final String VERSION_NAME = "1.3.0";
  // Fields from build type: release
  public static final String MONTHLY_SUBSCRIPTION = "com.lanvetra.jigsaw.subs.monthly2";
  public static final String admob_app_id = "YOUR_ADMOB_APP_ID";
  public static final String THREE_MONTH_SUBSCRIPTION = "com.lanvetra.jigsaw.subs.3months";
  public static final String SIX_MONTH_SUBSCRIPTION = "com.lanvetra.jigsaw.subs.6month";
  public static final boolean CRASHLYTICS = true;
  public static final String analytics_id = "YOUR_ANALYTICS_ID";
  public static final String admob_banner_unit_id = "YOUR_ADMOB_BANNER_UNIT_ID";
  public static final String admob_interstitial_unit_id = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
  public static final String YEARLY_SUBSCRIPTION = "com.lanvetra.jigsaw.subs.yearly";
}
