/*
 * Shows the Pesimari placeholder layout and keeps no state, so the back key just finishes it and
 * returns to the game.
 */
package com.cyraren.nsroomescape;

import android.app.Activity;
import android.os.Bundle;

/**
 * Pesimari screen, opened from the game screen. It shows its placeholder; the back key returns to
 * the game.
 */
public class PesimariActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pesimari);
	}
}
