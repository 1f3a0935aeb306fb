/*
 * Holds app-wide constants: the game background drawables, the key strings used to store play
 * statistics and tip state, the tip texts, and two time limits.
 */
package com.lanvetra.jigsaw;

import java.util.concurrent.TimeUnit;

public class Constants {

	/**
	 * Five background drawable ids, so valid indexes are 0 to 4.
	 */
	public static final int[] BACKGROUNDS = {
			R.drawable.game_bg_1, R.drawable.game_bg_2,
			R.drawable.game_bg_3, R.drawable.game_bg_4,
			R.drawable.game_bg_5};

	public static final String KEY_MOST_PLAYED_COLLECTION  =
			"MOST_PLAYED_COLLECTION";
	public static final String KEY_NUMBER_OF_PUZZLE_PLAY_IN_A_ROW =
			"NUMBER_OF_PUZZLE_PLAY_IN_A_ROW";
	public static final String KEY_NEWEST_APP_VERSION =
			"NEWEST_APP_VERSION";
	public static final String KEY_MOST_POPULAR_SIZE      =
			"MOST_POPULAR_SIZE";
	public static final String KEY_USER_PLAY_AT_LOCAL_TIME =
            "USER_PLAY_AT_LOCAL_TIME";
	public static final String KEY_TIP_1 =
			"TIP_1";
	public static final String KEY_TIP_2 =
			"TIP_2";
	public static final String KEY_TIP_3 =
			"TIP_3";
	public static final String KEY_TIP_4 =
			"TIP_4";
	public static final String KEY_TIP_5 =
			"TIP_5";

	public static final String    KEY_MOST_PLAYED_PUZZLE               =
			"MOST_PLAYED_PUZZLE";
	/**
	 * The stored key text is TIME_SPENT_ON_PUZZLE_SIZE, not the field's name, so stored values are
	 * found under that string.
	 */
	public static final String    KEY_HOW_LONG_SPEND_ON_PUZZLE         =
			"TIME_SPENT_ON_PUZZLE_SIZE";
	/**
	 * Five tip texts, matching in count the five KEY_TIP keys above.
	 */
	public static final String[]  TIPS                                 = new
			String[]{"Tips: You can change game difficulty and background in Settings",
			"Tips: Completed puzzle will have a mark at the bottom right corner",
			"Tips: Enjoy non stop challenge by pressing Next as you finish a " +
					"puzzle",
			"Tips: New puzzles are added every day. Have fun puzzling !",
			"Tips: While Having trouble with the game ? Don't hesitate sending us your " +
					"Feedback"};
	public static final long      LOAD_DATA_TIME_OUT                   = 10_000l;
	/**
	 * Two days in milliseconds: 2 × 24 × 60 × 60 × 1000 = 172,800,000.
	 */
	public static final long      NEW_LEVEL_RANGE                      =
			TimeUnit.DAYS.toMillis(2); // 2days

}
