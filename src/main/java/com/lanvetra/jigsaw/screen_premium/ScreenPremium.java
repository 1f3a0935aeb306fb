/*
 * Shows a subscription offer screen with three plans and a free-trial button, fills in the plan
 * labels and store prices, and starts a subscription purchase when a plan is tapped. Prices are
 * set once in onCreate and again each time the billing base class reports SKU details. Finishing
 * billing setup is what triggers that SKU query. The screen closes with RESULT_OK when a
 * subscription update leaves the user paid, or when a tap comes from a user who is already paid.
 */
package com.lanvetra.jigsaw.screen_premium;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvetra.jigsaw.R;
import com.lanvetra.jigsaw.bases.BaseBillingActivity;
import com.lanvetra.jigsaw.utils.RememberHelper;

public class ScreenPremium extends BaseBillingActivity {
    @BindView(R.id.toolBar)
    Toolbar mToolbar;
    @BindView(R.id.three_month_title)
    TextView threeMonthTitleTv;
    @BindView(R.id.three_month_price)
    TextView threeMonthPriceTv;
    @BindView(R.id.three_month_sale)
    TextView threeMonthSaleTv;
    @BindView(R.id.six_month_title)
    TextView sixMonthTitleTv;
    @BindView(R.id.six_month_price)
    TextView sixMonthPriceTv;
    @BindView(R.id.six_month_sale)
    TextView sixMonthSaleTv;
    @BindView(R.id.year_title)
    TextView yearTitleTv;
    @BindView(R.id.year_price)
    TextView yearPriceTv;
    @BindView(R.id.year_sale)
    TextView yearSaleTv;
    @BindView(R.id.tvFreeTrialDescription)
    TextView freeTrialTv;

    /**
     * Labels are fixed and set first. refreshPrices runs here, before any SKU details have
     * arrived, so the price views show whatever getPrice returns at that point; it runs again from
     * onSkuDetailUpdate. Interstitial ads are prepared only for unpaid users.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.screen_premium);
        ButterKnife.bind(this);

        configToolbar(mToolbar);

        setThreeMonthLabels();
        setSixMonthLabels();
        setYearLabels();
        refreshPrices();
        if (!RememberHelper.isPaid()) {
            initInterstitialAd();
            loadInterstitialAd();
        }
    }

    /**
     * Closes the screen with RESULT_OK as soon as an update leaves RememberHelper reporting the
     * user as paid; otherwise the screen stays open.
     */
    @Override
    public void onSubscribeUpdated() {
        super.onSubscribeUpdated();

        if (RememberHelper.isPaid()) {
            finishWithSuccess();
        }
    }

    /**
     * SKU details are requested only after billing setup completes, and the later price refresh in
     * onSkuDetailUpdate depends on that order.
     */
    @Override
    public void onSetupFinished() {
        super.onSetupFinished();

        querySkuDetails();
    }

    @Override
    public void onSkuDetailUpdate() {
        super.onSkuDetailUpdate();

        refreshPrices();
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    /**
     * Maps each tapped view to a subscription SKU; the free-trial button buys the monthly2 SKU. An
     * id outside the four cases leaves sku empty, and startPurchase sends an empty SKU to its else
     * branch.
     */
    @OnClick({R.id.year_subscribe_root, R.id.six_month_subscribe_root, R.id.tvFreeTrial, R.id.three_month_subscribe_root})
    void onSubscribeClick(View view) {
        String sku = "";
        switch (view.getId()) {
            case R.id.three_month_subscribe_root:
                sku = "com.lanvetra.jigsaw.subs.3months";
                break;
            case R.id.six_month_subscribe_root:
                sku = "com.lanvetra.jigsaw.subs.6month";
                break;
            case R.id.year_subscribe_root:
                sku = "com.lanvetra.jigsaw.subs.yearly";
                break;
            case R.id.tvFreeTrial:
                sku = "com.lanvetra.jigsaw.subs.monthly2";
                break;
        }

        startPurchase(sku);
    }

    /**
     * Wraps the monthly2 price in the then_s_month template, so a price string P is shown as that
     * template formatted with P. When getPrice returns exactly the not_available string, that text
     * is shown on its own without the template.
     */
    private void refreshFreeTrialPrice() {
        if (freeTrialTv == null)
            return;

        String price = getPrice("com.lanvetra.jigsaw.subs.monthly2");

        if (getString(R.string.not_available).equals(price)) {
            freeTrialTv.setText(price);
        } else {
            freeTrialTv.setText(getString(R.string.then_s_month, price));
        }
    }

    /**
     * Sale labels are fixed numbers formatted into sale_s: 30 here, 25 for six months and 20 for
     * three months. They are not computed from the prices.
     */
    private void setYearLabels() {
        yearTitleTv.setText(getString(R.string.year));
        yearSaleTv.setText(getString(R.string.sale_s, 30));
    }

    private void setSixMonthLabels() {
        sixMonthTitleTv.setText(getString(R.string.s_month, 6));
        sixMonthSaleTv.setText(getString(R.string.sale_s, 25));
    }

    private void setThreeMonthLabels() {
        threeMonthTitleTv.setText(getString(R.string.s_month, 3));
        threeMonthSaleTv.setText(getString(R.string.sale_s, 20));
    }

    /**
     * Each price view is null-checked before use. The free-trial text is refreshed last, through
     * the same getPrice lookup.
     */
    private void refreshPrices() {
        if (yearPriceTv != null) {
            String price = getPrice("com.lanvetra.jigsaw.subs.yearly");
            yearPriceTv.setText(price);
        }

        if (sixMonthPriceTv != null) {
            String price = getPrice("com.lanvetra.jigsaw.subs.6month");
            sixMonthPriceTv.setText(price);
        }

        if (threeMonthPriceTv != null) {
            String price = getPrice("com.lanvetra.jigsaw.subs.3months");
            threeMonthPriceTv.setText(price);
        }

        refreshFreeTrialPrice();
    }

    /**
     * Starts a purchase only when a SKU was chosen and the user is not already paid. If either
     * check fails, the already-premium toast is shown and the screen finishes with RESULT_OK, so
     * an empty SKU also closes the screen.
     */
    private void startPurchase(String sku) {
        if (!TextUtils.isEmpty(sku) && !RememberHelper.isPaid()) {
            launchPurchase(sku, "subs");

        } else {
            toast(R.string.already_premium);
            finishWithSuccess();
        }
    }

    /**
     * Sets RESULT_OK before finish so the launching activity receives it in its result callback.
     */
    private void finishWithSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
