/*
 * Shows the win screen after a puzzle: the chosen background, a picture loaded with Glide from a
 * URL and, when given, the time spent. newInstance puts the time and URL in the arguments,
 * onCreate copies them into fields, and onViewCreated fills the views once they are bound. Taps on
 * next and back go to a Callback given at creation.
 */
package com.lanvetra.jigsaw.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanvetra.jigsaw.Constants;
import com.lanvetra.jigsaw.R;
import com.lanvetra.jigsaw.utils.RememberHelper;

/**
 * Win fragment.
 */
public class FragmentWin extends Fragment {
  public static final String TAG = FragmentWin.class.getSimpleName();
  private static final String KEY_TIME = "time";
  private static final String KEY_URL = "url";
  @BindView(R.id.imvBackground)
  ImageView mBackgroundImv;
  @BindView(R.id.tvCounter)
  TextView mCounterTv;
  @BindView(R.id.imageView)
  ImageView mImageView;
  /**
   * Copied from the arguments in onCreate; either one is null if the arguments lack it.
   */
  private String time;
  private String url;
  /**
   * Set only by newInstance and not restored from the arguments; a null callback makes next and
   * back do nothing.
   */
  private Callback callback;

  public static FragmentWin newInstance(final String time, final String url, final Callback
      callback) {
    final Bundle args = new Bundle();
    args.putString(KEY_TIME, time);
    args.putString(KEY_URL, url);
    final FragmentWin fragment = new FragmentWin();
    fragment.setArguments(args);
    fragment.callback = callback;
    return fragment;
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Bundle arguments = getArguments();
    if (arguments != null) {
      time = arguments.getString(KEY_TIME);
      url = arguments.getString(KEY_URL);
    }
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                           final Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_win, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The stored background number indexes Constants.BACKGROUNDS, so it must lie within that
    // array's bounds or this line throws.
    mBackgroundImv.setImageResource(Constants.BACKGROUNDS[RememberHelper.getGameBackground()]);
    // Glide loads the image asynchronously and ties the request to the activity's lifecycle.
    Glide.with(getActivity())
        .load(url)
        .into(mImageView);
    // A null or empty time hides the counter; otherwise a value such as "01:23" goes into the
    // time_spent_s format string.
    if (!TextUtils.isEmpty(time)) {
      mCounterTv.setText(getString(R.string.time_spent_s, time));
    } else {
      mCounterTv.setVisibility(View.GONE);
    }
  }

  /**
   * root is bound here but has no case, so a tap on it has no effect.
   */
  @OnClick({R.id.tvNext, R.id.tvBack, R.id.root})
  void onClick(final View view) {
    switch (view.getId()) {
      case R.id.tvNext:
        if (callback != null) {
          callback.fragmentWinNext();
        }
        break;
      case R.id.tvBack:
        if (callback != null) {
          callback.fragmentWinBack();
        }
        break;
    }
  }

  /**
   * Callback for fragment actions.
   */
  public interface Callback {
    void fragmentWinNext();

    void fragmentWinBack();
  }
}
