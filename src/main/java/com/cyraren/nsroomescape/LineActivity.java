/*
 * Shows the LINE placeholder layout and keeps no state, so the back key just finishes it and
 * returns to the game.
 */
package com.cyraren.nsroomescape;

import android.app.Activity;
import android.os.Bundle;

/**
 * LINE screen, opened from the game screen. It shows its placeholder; the back key returns to the
 * game.
 */
public class LineActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_line);
	}
}
