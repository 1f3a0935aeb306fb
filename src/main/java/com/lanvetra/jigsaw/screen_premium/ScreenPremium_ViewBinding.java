/*
 * Connects ScreenPremium's annotated fields and its click handler to the views in its layout, and
 * undoes that in unbind. The constructor looks up each required view by id and assigns the eleven
 * view fields. It then attaches a debouncing click listener to each of the four subscribe views,
 * and each listener forwards to onSubscribeClick. The four clickable views are kept in fields so
 * unbind can detach their listeners; unbind can succeed only once.
 */
package com.lanvetra.jigsaw.screen_premium;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvetra.jigsaw.R;

public class ScreenPremium_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings. It is set to null by unbind, and that null is how a second
   * unbind call is detected.
   */
  private ScreenPremium target;

  private View threeMonthSubscribeView;

  private View sixMonthSubscribeView;

  private View yearSubscribeView;

  private View freeTrialView;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole content that
   * was set with setContentView.
   */
  @UiThread
  public ScreenPremium_ViewBinding(ScreenPremium target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType and findRequiredView throw if an id is absent or a view has the wrong
   * type. The string argument names the field or method for that error message, so the layout must
   * contain every id listed here.
   */
  @UiThread
  public ScreenPremium_ViewBinding(final ScreenPremium target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolbar'", Toolbar.class);
    target.threeMonthTitleTv = Utils.findRequiredViewAsType(source, R.id.three_month_title, "field 'threeMonthTitleTv'", TextView.class);
    target.threeMonthPriceTv = Utils.findRequiredViewAsType(source, R.id.three_month_price, "field 'threeMonthPriceTv'", TextView.class);
    target.threeMonthSaleTv = Utils.findRequiredViewAsType(source, R.id.three_month_sale, "field 'threeMonthSaleTv'", TextView.class);
    target.sixMonthTitleTv = Utils.findRequiredViewAsType(source, R.id.six_month_title, "field 'sixMonthTitleTv'", TextView.class);
    target.sixMonthPriceTv = Utils.findRequiredViewAsType(source, R.id.six_month_price, "field 'sixMonthPriceTv'", TextView.class);
    target.sixMonthSaleTv = Utils.findRequiredViewAsType(source, R.id.six_month_sale, "field 'sixMonthSaleTv'", TextView.class);
    target.yearTitleTv = Utils.findRequiredViewAsType(source, R.id.year_title, "field 'yearTitleTv'", TextView.class);
    target.yearPriceTv = Utils.findRequiredViewAsType(source, R.id.year_price, "field 'yearPriceTv'", TextView.class);
    target.yearSaleTv = Utils.findRequiredViewAsType(source, R.id.year_sale, "field 'yearSaleTv'", TextView.class);
    target.freeTrialTv = Utils.findRequiredViewAsType(source, R.id.tvFreeTrialDescription, "field 'freeTrialTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.three_month_subscribe_root, "method 'onSubscribeClick'");
    threeMonthSubscribeView = view;
    // DebouncingOnClickListener ignores further clicks that come in quick succession, so a fast
    // double tap does not call onSubscribeClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubscribeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.six_month_subscribe_root, "method 'onSubscribeClick'");
    sixMonthSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubscribeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.year_subscribe_root, "method 'onSubscribeClick'");
    yearSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubscribeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFreeTrial, "method 'onSubscribeClick'");
    freeTrialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubscribeClick(v);
      }
    });
  }

  /**
   * Throws if the bindings were already cleared; otherwise it nulls every bound field on the
   * activity and removes the four click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScreenPremium target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.threeMonthTitleTv = null;
    target.threeMonthPriceTv = null;
    target.threeMonthSaleTv = null;
    target.sixMonthTitleTv = null;
    target.sixMonthPriceTv = null;
    target.sixMonthSaleTv = null;
    target.yearTitleTv = null;
    target.yearPriceTv = null;
    target.yearSaleTv = null;
    target.freeTrialTv = null;

    // Each anonymous listener captured target, so detaching the listener is what stops the view
    // from referencing the activity; nulling the field alone would leave that reference in place.
    threeMonthSubscribeView.setOnClickListener(null);
    threeMonthSubscribeView = null;
    sixMonthSubscribeView.setOnClickListener(null);
    sixMonthSubscribeView = null;
    yearSubscribeView.setOnClickListener(null);
    yearSubscribeView = null;
    freeTrialView.setOnClickListener(null);
    freeTrialView = null;
  }
}
