/*
 * Connects ScreenSettings' nine annotated view fields and its onClick handler to the layout, and
 * reverses that in unbind. The constructor resolves each required view by id. It then attaches a
 * debouncing listener to each of nine clickable views, and each listener forwards to the shared
 * onClick, which switches on the view id. Those nine views are kept in fields so unbind can detach
 * their listeners. After unbind, target is null, and a second call throws.
 */
package com.lanvetra.jigsaw.screen_settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvetra.jigsaw.R;
import com.lanvetra.jigsaw.views.PlayGround;
import com.suke.widget.SwitchButton;

public class ScreenSettings_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the guard at the start of unbind relies on this.
   */
  private ScreenSettings target;

  private View notificationView;

  private View showTimeView;

  private View organizedScatterView;

  private View followTwitterView;

  private View likeFbView;

  private View moreGamesView;

  private View minusView;

  private View plusView;

  private View musicView;

  /**
   * Searches the activity window's decor view, so it must run after setContentView, as
   * ScreenSettings does, or the required lookups fail.
   */
  @UiThread
  public ScreenSettings_ViewBinding(ScreenSettings target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws if its id is missing or the view has the wrong type, so the layout must
   * hold each id listed here, with playGround being a PlayGround.
   */
  @UiThread
  public ScreenSettings_ViewBinding(final ScreenSettings target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolbar'", Toolbar.class);
    target.mNotificationSb = Utils.findRequiredViewAsType(source, R.id.sbNotification, "field 'mNotificationSb'", SwitchButton.class);
    target.mShowTimeSb = Utils.findRequiredViewAsType(source, R.id.sbShowTime, "field 'mShowTimeSb'", SwitchButton.class);
    target.mOrganizedScatterSb = Utils.findRequiredViewAsType(source, R.id.sbOrganizedScatter, "field 'mOrganizedScatterSb'", SwitchButton.class);
    target.mMusicSb = Utils.findRequiredViewAsType(source, R.id.sbMusic, "field 'mMusicSb'", SwitchButton.class);
    target.mBackgroundRg = Utils.findRequiredViewAsType(source, R.id.rgBackground, "field 'mBackgroundRg'", RadioGroup.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'mLevelTv'", TextView.class);
    target.mPlayGround = Utils.findRequiredViewAsType(source, R.id.playGround, "field 'mPlayGround'", PlayGround.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.clAdContainer, "field 'mAdContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tvNotification, "method 'onClick'");
    notificationView = view;
    // Debouncing ignores a second click in quick succession. This matters for tvMinus and tvPlus,
    // where each accepted click moves the level by one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShowTime, "method 'onClick'");
    showTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrganizesScatter, "method 'onClick'");
    organizedScatterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFollowTwitter, "method 'onClick'");
    followTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLikeFb, "method 'onClick'");
    likeFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoreGames, "method 'onClick'");
    moreGamesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Minus and plus both go to the shared onClick; the level bounds and the saved-game check are
    // applied there, not here.
    view = Utils.findRequiredView(source, R.id.tvMinus, "method 'onClick'");
    minusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPlus, "method 'onClick'");
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMusic, "method 'onClick'");
    musicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Throws if already unbound. Otherwise it clears all nine activity fields, so ScreenSettings
   * code that runs afterwards must null-check them, as onDestroy does for mPlayGround.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScreenSettings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mNotificationSb = null;
    target.mShowTimeSb = null;
    target.mOrganizedScatterSb = null;
    target.mMusicSb = null;
    target.mBackgroundRg = null;
    target.mLevelTv = null;
    target.mPlayGround = null;
    target.mAdContainer = null;

    // Each anonymous listener captured target, so removing it is what stops the view from keeping
    // a reference to the activity.
    notificationView.setOnClickListener(null);
    notificationView = null;
    showTimeView.setOnClickListener(null);
    showTimeView = null;
    organizedScatterView.setOnClickListener(null);
    organizedScatterView = null;
    followTwitterView.setOnClickListener(null);
    followTwitterView = null;
    likeFbView.setOnClickListener(null);
    likeFbView = null;
    moreGamesView.setOnClickListener(null);
    moreGamesView = null;
    minusView.setOnClickListener(null);
    minusView = null;
    plusView.setOnClickListener(null);
    plusView = null;
    musicView.setOnClickListener(null);
    musicView = null;
  }
}
