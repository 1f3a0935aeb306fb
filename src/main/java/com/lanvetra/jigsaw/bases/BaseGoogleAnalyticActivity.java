/*
 * Sends the subclass's screen name to analytics on every onStart, so each return to the screen is
 * counted again.
 */
package com.lanvetra.jigsaw.bases;

import com.lanvetra.jigsaw.push_notification.bases.BasePushNotificationActivity;
import com.lanvetra.jigsaw.utils.AnalyticsHelper;

public abstract class BaseGoogleAnalyticActivity extends BasePushNotificationActivity {

	protected abstract String getScreenName();

	@Override
	public void onStart() {
		super.onStart();
		AnalyticsHelper.sendScreenName(this, getScreenName());
	}
}
