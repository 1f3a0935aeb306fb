/*
 * Robolectric tests of the premium screen, run against the test billing client, whose purchase
 * flows end cancelled unless BillingTestAccount.payPurchases() was called. Each test calls
 * Hosts.reset(), builds the activity, then runs Hosts.idle() so the billing callbacks posted to
 * the main looper run before any assertion. One test checks the plan texts and that a tap leaves
 * the user unpaid, one pre-owns a subscription, and one lets purchases succeed; the last two
 * expect the screen to finish with RESULT_OK.
 */
package com.lanvetra.jigsaw.screen_premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.android.billingclient.api.BillingTestAccount;
import com.lanvetra.jigsaw.BuildConfig;
import com.lanvetra.jigsaw.Hosts;
import com.lanvetra.jigsaw.R;
import com.lanvetra.jigsaw.utils.RememberHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @Before
    public void setUp() {
        Hosts.reset();
    }

    /**
     * Casts the found view to TextView, so an id that is missing or belongs to another view type
     * fails with an exception rather than a failed assertion.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void plansShowAndATapReachesTheStoreWhichLeavesTheUserUnpaid() {
        ScreenPremium premium = Robolectric.buildActivity(ScreenPremium.class).setup().get();
        // The billing client answers SKU queries with an empty list, so the year price and the
        // trial description are expected to read not_available once the posted callbacks have run.
        Hosts.idle();
        assertEquals("3 months", text(premium, R.id.three_month_title));
        assertEquals("Save 25%", text(premium, R.id.six_month_sale));
        assertEquals("1 year", text(premium, R.id.year_title));
        assertEquals(premium.getString(R.string.not_available), text(premium, R.id.year_price));
        assertEquals(premium.getString(R.string.not_available), text(premium, R.id.tvFreeTrialDescription));

        // Clears earlier logs so that only lines written after the tap are searched.
        ShadowLog.clear();
        Hosts.click(premium.findViewById(R.id.three_month_subscribe_root));
        // The cancelled flow leaves no visible trace on screen, so a BillingManager log line
        // containing "user cancel" is the evidence that the store flow was reached.
        assertTrue(ShadowLog.getLogsForTag("BillingManager").stream()
                .anyMatch(log -> log.msg.contains("user cancel")));
        assertFalse(RememberHelper.isPaid());
        assertFalse(premium.isFinishing());
    }

    @Test
    public void aPremiumUserIsSentBackWithOk() {
        // Ownership is recorded before the activity is built, so the purchase query made at
        // startup already finds the six-month subscription.
        BillingTestAccount.own(BuildConfig.SIX_MONTH_SUBSCRIPTION);
        ScreenPremium premium = Robolectric.buildActivity(ScreenPremium.class).setup().get();
        Hosts.idle();
        assertTrue(premium.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(premium).getResultCode());

        // A second screen opens under the same owned subscription; tapping the free-trial entry is
        // expected to toast already_premium and still set RESULT_OK.
        ScreenPremium again = Robolectric.buildActivity(ScreenPremium.class).setup().get();
        Hosts.click(again.findViewById(R.id.tvFreeTrial));
        assertEquals(again.getString(R.string.already_premium), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }

    @Test
    public void aPaidPurchaseMakesThePremiumUser() {
        // Set before the screen opens, so the flow launched by the year tap ends OK and adds the
        // purchase, after which the user is paid and the screen finishes.
        BillingTestAccount.payPurchases();
        ScreenPremium premium = Robolectric.buildActivity(ScreenPremium.class).setup().get();
        Hosts.idle();
        Hosts.click(premium.findViewById(R.id.year_subscribe_root));
        assertTrue(RememberHelper.isPaid());
        assertTrue(premium.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(premium).getResultCode());
    }
}
