/*
 * Holds the game's whole mutable state as fields of the Android Application object, so every
 * activity that casts getApplication() to Global, as Save does, reads and writes the same values.
 * It also owns two MediaPlayer instances, a looping background track and a one-shot chime.
 */
package com.cyraren.nsroomescape;

import android.app.Application;
import android.media.MediaPlayer;

public class Global extends Application {

	MediaPlayer bgm;
	MediaPlayer chm;

	int reshantei = 0;
	int first_stage = 0;//セーブするとき1現在地Close用

	int interstitialAd = 0;

	int back = 1;
	boolean savable = true;

	boolean sound = true;					//BGMを鳴らすか
	boolean chime = true;

	int selected = 0;
	String sceneBack = "r1";
	int aboutFrame = 1;
	int msdisp = 0;

	int item1 = 0;
	int item2 = 0;
	int item3 = 0;
	int item4 = 0;
	int item5 = 0;
	int item6 = 0;
	int item7 = 0;
	int item8 = 0;
	int item9 = 0;
	int item10 = 0;
	int item11 = 0;
	int item12 = 0;
	int item13 = 0;
	int item14 = 0;
	int item15 = 0;
	int item16 = 0;

	int kaba = 0;
	int tori = 0;
	int kabaroom = 0;
	int s2 = 0;
	int book = 0;
	int totte = 0;
	int s4 = 0;

	int s3a = 1;
	int s3b = 1;
	int s3c = 1;
	int s3d = 1;
	int s3 = 0;
	int s7a = 0;
	int s7b = 0;
	int s7c = 0;
	int match = 0;
	int tokei = 0;
	int s1a = 0;
	int s1b = 0;
	int s1c = 0;
	int s5a = 0;
	int s5b = 0;
	int s5c = 0;
	int tori1 = 1;
	int tori2 = 1;
	int tori3 = 1;
	int kg1 = 0;
	int kg3 = 0;
	int s6 = 0;
	int s6a = 0;
	int s6b = 0;
	int s6c = 0;
	int dr = 0;

	String s4up = ""; //s4クリック時文字格納
	String kg1pass = "";


	/**BGM演奏*/
	public void musicStart() {

		// A player is created only while bgm is null, so repeated calls keep a single looping
		// track instead of stacking players; musicStop nulls it so the next call builds a fresh
		// one.
		if (bgm == null) {
			bgm = MediaPlayer.create(getApplicationContext(), R.raw.tw041);
			bgm.setLooping(true);
			bgm.start();
		}

	}

	public void musicStop() {

		if (bgm != null) {
			bgm.stop();
			bgm.release();
			bgm = null;
		}
	}

	public void chmStart() {

		// A chime still playing is released first, so a quick second call restarts the sound
		// rather than leaving the old player alive.
		if (chm != null) {
			chm.release();
			chm = null;
		}

		chm = MediaPlayer.create(getApplicationContext(), R.raw.chm);
		chm.start();
	}

	void onGlobalClear(){
		// Resets to the field initializers' values, except back, which becomes 0 here though it
		// starts at 1; sound, chime, reshantei and interstitialAd are left untouched.
		first_stage =0;
		back = 0;
		selected = 0;
		aboutFrame = 1;
		sceneBack = "r1";
		savable = true;
		msdisp = 0;

		item1 = 0;
		item2 = 0;
		item3 = 0;
		item4 = 0;
		item5 = 0;
		item6 = 0;
		item7 = 0;
		item8 = 0;
		item9 = 0;
		item10 = 0;
		item11 = 0;
		item12 = 0;
		item13 = 0;
		item14 = 0;
		item15 = 0;
		item16 = 0;

		kaba = 0;
		tori = 0;
		kabaroom = 0;
		s2 = 0;
		book = 0;
		totte = 0;
		s4 = 0;
		s3a = 1;
		s3b = 1;
		s3c = 1;
		s3d = 1;
		s3 = 0;
		s7a = 0;
		s7b = 0;
		s7c = 0;
		match = 0;
		tokei = 0;
		s1a = 0;
		s1b = 0;
		s1c = 0;
		s5a = 0;
		s5b = 0;
		s5c = 0;
		tori1 = 1;
		tori2 = 1;
		tori3 = 1;
		kg1 = 0;
		kg3 = 0;
		s6 = 0;
		s6a = 0;
		s6b = 0;
		s6c = 0;
		dr = 0;

		s4up = "";
		kg1pass = "";
	}
}
