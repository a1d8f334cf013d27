/*
 * Opens the game screen in two ways. Start first resets global and marks a new game. Continue
 * opens the game with global as it already stands. In both cases this screen stays open beneath
 * the game.
 */
package com.cyraren.nsroomescape;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Title screen and launcher. Start begins a new game, and Continue opens the game as global holds
 * it, which in a new process means the resume copy. The endings come back here with CLEAR_TOP, so
 * this screen stays below the game.
 */
public class TitleActivity extends Activity {

	Global global;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_title);

		global = (Global)getApplication();

		//はじめから
		findViewById(R.id.title_start).setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				// Clears every game value held in global, so no earlier progress carries into the
				// new game.
				global.onGlobalClear();
				// reshantei 1 keeps GameActivity from loading the resume copy over the new game,
				// and from starting the BGM, so the music is started here.
				global.reshantei = 1;
				if(global.sound==true){
					global.musicStart();
				}
				startActivity(new Intent(getApplicationContext(), GameActivity.class));
			}
		});

		//つづきから
		findViewById(R.id.title_continue).setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				// Nothing is reset here, so whatever progress global holds carries into the game
				// screen.
				startActivity(new Intent(getApplicationContext(), GameActivity.class));
			}
		});
	}
}
