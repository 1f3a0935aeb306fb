/*
 * Wires ScreenGame's annotated views from its layout and routes clicks on the loading view and the
 * preview panel to ScreenGame.onClick through debouncing listeners. It keeps its own references to
 * those two views, so unbind can detach their listeners after the activity's fields are set to
 * null.
 */
package com.lanvetra.jigsaw.screen_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvetra.jigsaw.R;
import com.lanvetra.jigsaw.views.PlayGround;

public class ScreenGame_ViewBinding implements Unbinder {
  private ScreenGame target;

  private View loadingView;

  private View previewPanel;

  @UiThread
  public ScreenGame_ViewBinding(ScreenGame target) {
    // Binding an activity alone searches its window's decor view, so setContentView must already
    // have run, as ScreenGame does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenGame_ViewBinding(final ScreenGame target, View source) {
    this.target = target;

    target.mPlayGround = Utils.findRequiredViewAsType(source, R.id.playground, "field 'mPlayGround'", PlayGround.class);
    target.mPreviewImv = Utils.findRequiredViewAsType(source, R.id.imvPreview, "field 'mPreviewImv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.clLoading, "field 'mLoadingView' and method 'onClick'");
    target.mLoadingView = view;
    loadingView = view;
    // The debouncing wrapper ignores clicks that follow closely on a handled one before passing
    // the view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBackgroundImv = Utils.findRequiredViewAsType(source, R.id.imvBackground, "field 'mBackgroundImv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clPanel, "field 'mPreviewPanel' and method 'onClick'");
    target.mPreviewPanel = view;
    previewPanel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCounterTv = Utils.findRequiredViewAsType(source, R.id.tvCounter, "field 'mCounterTv'", TextView.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'mAdContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenGame target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayGround = null;
    target.mPreviewImv = null;
    target.mLoadingView = null;
    target.mBackgroundImv = null;
    target.mPreviewPanel = null;
    target.mCounterTv = null;
    target.mAdContainer = null;

    // The listeners are removed through the binding's own view references, because the activity's
    // fields were set to null just above.
    loadingView.setOnClickListener(null);
    loadingView = null;
    previewPanel.setOnClickListener(null);
    previewPanel = null;
  }
}
