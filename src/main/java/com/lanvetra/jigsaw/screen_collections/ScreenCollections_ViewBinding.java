/*
 * Binds ScreenCollections to its layout. The constructor finds the list and the four menu entries
 * under the given root and stores the list in the activity. Each entry gets a debouncing listener
 * that forwards to target.onClick. unbind undoes all of this and works only once.
 */
package com.lanvetra.jigsaw.screen_collections;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvetra.jigsaw.R;

/**
 * Connects ScreenCollections' list and its four menu entries to views in the layout.
 */
public class ScreenCollections_ViewBinding implements Unbinder {
  private ScreenCollections target;

  private View settingsView;

  private View premiumView;

  private View supportView;

  private View requestFeatureView;

  @UiThread
  public ScreenCollections_ViewBinding(ScreenCollections target) {
    // Uses the window's decor view as the root, so views are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenCollections_ViewBinding(final ScreenCollections target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type. The string names the field in
    // that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSettings, "method 'onClick'");
    // Kept in a field so unbind can remove the listener later.
    settingsView = view;
    // ButterKnife's DebouncingOnClickListener ignores taps that arrive before the main thread's
    // next pass, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPremium, "method 'onClick'");
    premiumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSupport, "method 'onClick'");
    supportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRequestFeature, "method 'onClick'");
    requestFeatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenCollections target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's field so it no longer points at a view.
    target.mRecyclerView = null;

    // Removes each listener, which keeps a reference to target, before dropping the view.
    settingsView.setOnClickListener(null);
    settingsView = null;
    premiumView.setOnClickListener(null);
    premiumView = null;
    supportView.setOnClickListener(null);
    supportView = null;
    requestFeatureView.setOnClickListener(null);
    requestFeatureView = null;
  }
}
