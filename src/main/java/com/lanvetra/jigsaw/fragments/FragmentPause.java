/*
 * Shows the pause menu over a game. The card pops in with a spring scale animation, and taps on
 * resume, settings and quit go to a Callback supplied at creation. The music entry is handled here
 * instead: it flips the stored music preference, refreshes its label and tells PlayMusicService to
 * start or stop. The music flag is read from RememberHelper in onCreate, before the views exist,
 * and updateMusicText turns it into the label.
 */
package com.lanvetra.jigsaw.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.lanvetra.jigsaw.R;
import com.lanvetra.jigsaw.services.PlayMusicService;
import com.lanvetra.jigsaw.utils.RememberHelper;

/**
 * Pause game fragment.
 */
public class FragmentPause extends Fragment {
  public static final String TAG = FragmentPause.class.getSimpleName();
  @BindView(R.id.cardView)
  View mContainer;
  @BindView(R.id.tvMusic)
  TextView mMusicTv;
  private boolean musicEnabled;
  /**
   * Set only by newInstance and not kept in the arguments; each action checks for null, so without
   * it resume, settings and quit do nothing.
   */
  private Callback callback;

  public static FragmentPause newInstance(final Callback callback) {
    final Bundle args = new Bundle();
    final FragmentPause fragment = new FragmentPause();
    fragment.setArguments(args);
    fragment.callback = callback;
    return fragment;
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read once for each fragment instance, then toggled locally; each music click writes it back
    // to storage so both stay in step.
    musicEnabled = RememberHelper.isMusicEnabled();
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                           final Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_pause, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // mapValueFromRangeToRange extrapolates linearly from 0..1 onto 1..0.5, so a value v gives the
    // scale 1 - 0.5v. The start value -1 gives a scale of 1.5 and the end value 0 gives 1, so the
    // card starts enlarged and settles at normal size.
    final Spring spring = SpringSystem.create().createSpring();
    // Friction is low compared with tension, so the scale swings past 1 before it settles.
    spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(60, 3));
    spring.addListener(new SpringListener() {
      @Override
      public void onSpringUpdate(final Spring spring) {
        final float scale = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(),
            0, 1, 1, 0.5);
        mContainer.setScaleX(scale);
        mContainer.setScaleY(scale);
      }

      @Override
      public void onSpringAtRest(final Spring spring) {
      }

      @Override
      public void onSpringActivate(final Spring spring) {
      }

      @Override
      public void onSpringEndStateChange(final Spring spring) {
      }
    });
    // Jumping to -1 with setAtRest true sets the start point without animating; setEndValue(0)
    // then starts the motion.
    spring.setCurrentValue(-1, true);
    spring.setEndValue(0);
    // The views are bound by this point, so the label can be filled for the first display.
    updateMusicText();
  }

  /**
   * root is bound to this handler but has no case, so a tap on it does nothing here.
   */
  @OnClick({R.id.clQuit, R.id.clMusic, R.id.clSettings, R.id.clResume, R.id.root})
  void onClick(final View view) {
    switch (view.getId()) {
      case R.id.clResume:
        if (callback != null) {
          callback.doResume();
        }
        break;
      case R.id.clSettings:
        if (callback != null) {
          callback.doSettings();
        }
        break;
      case R.id.clQuit:
        if (callback != null) {
          callback.doQuit();
        }
        break;
      case R.id.clMusic:
        // The steps run in order: flip, save, refresh the label, then tell the service the new
        // state. For example, turning music from on to off sends ACTION_STOP_MUSIC.
        musicEnabled = !musicEnabled;
        RememberHelper.setMusicEnabled(musicEnabled);
        updateMusicText();
        PlayMusicService.sendAction(getActivity(),
            musicEnabled ? PlayMusicService.ACTION_START_MUSIC : PlayMusicService.ACTION_STOP_MUSIC);
        break;
    }
  }

  private void updateMusicText() {
    // Guards against calls made while the views are not bound.
    if (mMusicTv != null) {
      mMusicTv.setText(getString(R.string.music_b, getString(musicEnabled ? R.string.on : R
          .string.off)));
    }
  }

  /**
   * Callback for fragment actions.
   */
  public interface Callback {
    void doResume();

    void doSettings();

    void doQuit();
  }
}
