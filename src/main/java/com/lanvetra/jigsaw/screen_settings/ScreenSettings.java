/*
 * Settings screen that edits preferences stored through RememberHelper and shows a solved puzzle
 * preview at the chosen grid size. Each switch, or its text label, toggles notifications, time
 * display, organized scatter or music. Music also tells PlayMusicService to start or stop. A radio
 * group stores the game background as an index from 0 to 4. Minus and plus step the level,
 * stopping at 2 going down and at 16 going up, but only when no WIP row exists for the stored
 * level; otherwise a dialog offers to reset the database. Each accepted change is saved, applied
 * to the PlayGround and shown as a piece count.
 */
package com.lanvetra.jigsaw.screen_settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvetra.jigsaw.R;
import com.lanvetra.jigsaw.bases.BaseRemoteConfigActivity;
import com.lanvetra.jigsaw.database.AppDatabase;
import com.lanvetra.jigsaw.database.WIP;
import com.lanvetra.jigsaw.database.WIP_Table;
import com.lanvetra.jigsaw.dialogs.InformDialog;
import com.lanvetra.jigsaw.services.PlayMusicService;
import com.lanvetra.jigsaw.utils.PlayStoreUtils;
import com.lanvetra.jigsaw.utils.RememberHelper;
import com.lanvetra.jigsaw.views.PlayGround;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.suke.widget.SwitchButton;

import java.util.Locale;

public class ScreenSettings extends BaseRemoteConfigActivity implements SwitchButton.OnCheckedChangeListener {
    @BindView(R.id.toolBar)
    Toolbar mToolbar;
    @BindView(R.id.sbNotification)
    SwitchButton mNotificationSb;
    @BindView(R.id.sbShowTime)
    SwitchButton mShowTimeSb;
    @BindView(R.id.sbOrganizedScatter)
    SwitchButton mOrganizedScatterSb;
    @BindView(R.id.sbMusic)
    SwitchButton mMusicSb;
    @BindView(R.id.rgBackground)
    RadioGroup mBackgroundRg;
    @BindView(R.id.tvLevel)
    TextView mLevelTv;
    @BindView(R.id.playGround)
    PlayGround mPlayGround;
    @BindView(R.id.clAdContainer)
    ConstraintLayout mAdContainer;

    /**
     * Level shown on screen. It is loaded from RememberHelper in onCreate and written back in
     * applyLevel, so after every change it equals the stored level.
     */
    private int currentLevel;

    /**
     * currentLevel must be loaded before initViews, because updateLevelText and the posted
     * setupPuzzle both read it. Interstitial ads are prepared only for unpaid users.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.screen_settings);
        ButterKnife.bind(this);

        configToolbar(mToolbar);
        currentLevel = RememberHelper.getLevel();
        initViews();
        if (!RememberHelper.isPaid()) {
            initInterstitialAd();
            loadInterstitialAd();
        }
    }

    /**
     * Releases PlayGround resources through cleanUp, but only while the field is still set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mPlayGround != null)
            mPlayGround.cleanUp();
    }

    /**
     * Each switch writes its own preference. Only music has a second effect: it sends a start or
     * stop action to PlayMusicService so playback follows the switch immediately.
     */
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.sbNotification:
                RememberHelper.setPushNotification(isChecked);
                break;

            case R.id.sbShowTime:
                RememberHelper.setShowTime(isChecked);

                break;

            case R.id.sbOrganizedScatter:
                RememberHelper.setOrganizedScatter(isChecked);
                break;

            case R.id.sbMusic:
                RememberHelper.setMusicEnabled(isChecked);
                PlayMusicService.sendAction(this, isChecked ? PlayMusicService.ACTION_START_MUSIC : PlayMusicService.ACTION_STOP_MUSIC);
                break;
        }
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    /**
     * Text labels flip their matching switch; the level buttons are gated by whether a saved game
     * exists for the stored level.
     */
    @OnClick({R.id.tvNotification, R.id.tvShowTime, R.id.tvOrganizesScatter, R.id.tvLikeFb, R.id.tvFollowTwitter,
            R.id.tvMoreGames, R.id.tvMinus, R.id.tvPlus, R.id.tvMusic})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvFollowTwitter:
                // If no app handles the twitter: URI, startActivity throws, and the catch opens
                // the web profile built from the same user name.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("twitter://user?screen_name=" + getString(R.string.twitter_user_name))));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://twitter.com/" + getString(R.string.twitter_user_name))));
                }
                break;

            case R.id.tvLikeFb:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("fb://facewebmodal/f?href=" + getString(R.string.facebook_user_name))));
                } catch (Exception e) {
                    // The fallback parses the facebook_user_name resource itself as the URI, while
                    // the Twitter fallback prepends a host to the name.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.facebook_user_name))));
                }
                break;

            case R.id.tvNotification:
                mNotificationSb.setChecked(!mNotificationSb.isChecked());
                break;

            case R.id.tvShowTime:
                mShowTimeSb.setChecked(!mShowTimeSb.isChecked());
                break;

            case R.id.tvOrganizesScatter:
                mOrganizedScatterSb.setChecked(!mOrganizedScatterSb.isChecked());
                break;

            case R.id.tvMoreGames:
                PlayStoreUtils.openLanveTra(this);
                break;

            // The WIP lookup uses the stored level, which equals currentLevel after every
            // applyLevel. With no saved game, minus goes from 3 to 2 and then stops. When a saved
            // game exists, the dialog opens and the level stays the same.
            case R.id.tvMinus:
                if (findWIP(RememberHelper.getLevel()) == null) {
                    if (currentLevel > 2) {
                        currentLevel--;
                        applyLevel();
                    }
                } else {
                    showChangeLevelDialog();
                }
                break;

            // Same rule going up: 15 can move to 16, and 16 stays at 16.
            case R.id.tvPlus:
                if (findWIP(RememberHelper.getLevel()) == null) {
                    if (currentLevel < 16) {
                        currentLevel++;
                        applyLevel();
                    }
                } else {
                    showChangeLevelDialog();
                }
                break;

            case R.id.tvMusic:
                mMusicSb.setChecked(!mMusicSb.isChecked());
                break;
        }
    }

    /**
     * Saves the level first, then resizes the preview and shows it solved, then updates the piece
     * count text.
     */
    private void applyLevel() {
        RememberHelper.setLevel(currentLevel);

        mPlayGround.setSize(currentLevel);
        mPlayGround.solvePuzzle();

        updateLevelText();
    }

    /**
     * The banner is always added to the container, but an ad is requested only for unpaid users.
     */
    private void initViews() {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mAdContainer.addView(adView);

        if (!RememberHelper.isPaid()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        // Restores the saved background before the listener below is attached, because
        // RadioGroup.check fires the change listener and would write the same value straight back.
        // An index outside 0 to 4 leaves no button checked.
        switch (RememberHelper.getGameBackground()) {
            case 0:
                mBackgroundRg.check(R.id.rb1);
                break;
            case 1:
                mBackgroundRg.check(R.id.rb2);
                break;
            case 2:
                mBackgroundRg.check(R.id.rb3);
                break;
            case 3:
                mBackgroundRg.check(R.id.rb4);
                break;
            case 4:
                mBackgroundRg.check(R.id.rb5);
                break;
        }

        // Radio ids map back to the same 0 to 4 indexes used in the restore above.
        mBackgroundRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb1:
                    RememberHelper.setGameBackground(0);
                    break;
                case R.id.rb2:
                    RememberHelper.setGameBackground(1);
                    break;
                case R.id.rb3:
                    RememberHelper.setGameBackground(2);
                    break;
                case R.id.rb4:
                    RememberHelper.setGameBackground(3);
                    break;
                case R.id.rb5:
                    RememberHelper.setGameBackground(4);
                    break;
            }
        });

        mNotificationSb.setOnCheckedChangeListener(this);
        mOrganizedScatterSb.setOnCheckedChangeListener(this);
        mShowTimeSb.setOnCheckedChangeListener(this);
        mMusicSb.setOnCheckedChangeListener(this);

        mMusicSb.setChecked(RememberHelper.isMusicEnabled());
        mNotificationSb.setChecked(RememberHelper.isPushNotification());
        mShowTimeSb.setChecked(RememberHelper.isShowTime());
        mOrganizedScatterSb.setChecked(RememberHelper.isOrganizedScatter());

        // Posted so setupPuzzle runs on a later main-thread pass after onCreate, once mPlayGround
        // is attached.
        mPlayGround.post(this::setupPuzzle);

        updateLevelText();
    }

    private void setupPuzzle() {
        mPlayGround.setData(BitmapFactory.decodeResource(getResources(), R.drawable.flower), currentLevel);
        mPlayGround.solvePuzzle();
    }

    /**
     * Proceed runs resetDatabase; cancel runs an empty handler, so the level stays unchanged.
     */
    private void showChangeLevelDialog() {
        InformDialog.newInstance(getString(R.string.change_level),
                getString(R.string.change_level_des),
                getString(R.string.proceed), this::resetDatabase,
                getString(R.string.cancel), ScreenSettings::onCancelClicked)
                .show(getFragmentManager(), InformDialog.TAG);
    }

    private static void onCancelClicked(View view) {
    }

    /**
     * Resets the whole AppDatabase, not only WIP rows, and sets RESULT_OK. The level does not
     * change here, so the user must tap minus or plus again, and that tap then passes the WIP
     * check.
     */
    private void resetDatabase(View view) {
        FlowManager.getDatabase(AppDatabase.class).reset();
        setResult(Activity.RESULT_OK);
    }

    /**
     * Returns a WIP row whose level matches, or null when none exists, since querySingle yields
     * null when nothing matches.
     */
    private WIP findWIP(int level) {
        return SQLite.select()
                .from(WIP.class)
                .where(WIP_Table.level.eq(level))
                .querySingle();
    }

    /**
     * Shows the piece count of a square grid: level 4 gives 4² = 16 and level 16 gives 256.
     * Math.pow returns a double, so the result is cast to int before formatting with %d.
     */
    private void updateLevelText() {
        mLevelTv.setText(String.format(Locale.US, "%d", (int) Math.pow(currentLevel, 2)));
    }
}
