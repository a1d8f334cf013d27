/*
 * Connects each setup control either to the shared application object or to a Save helper made for
 * this screen. Save, load and delete call the helper. The two switches write the sound and chime
 * flags on global, where other screens read them. Only the BGM switch acts at once, by starting or
 * stopping the music.
 */
package com.cyraren.nsroomescape;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.Switch;

/**
 * Setup screen, opened from the game screen. It saves to and loads from the save slot, deletes all
 * data, and switches the BGM and the chime.
 */
public class SetupActivity extends Activity {

	/**
	 * The application instance cast to Global, which holds the flags and the music that outlive
	 * this screen.
	 */
	Global global;
	Save save;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup);

		global = (Global)getApplication();
		// The three buttons below all go through this one Save instance, which is given this
		// activity.
		save = new Save(this);

		//セーブ
		findViewById(R.id.setup_save).setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				save.onSave();
			}
		});

		//ロード
		findViewById(R.id.setup_load).setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				// onLoad starts the game on the loaded slot and finishes this screen.
				save.onLoad();
			}
		});

		//データ削除
		findViewById(R.id.setup_delete).setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				save.onClear();
			}
		});

		//BGM
		Switch bgm = findViewById(R.id.setup_bgm);
		// The switch takes its state from global before its listener is attached, so setting this
		// first value starts or stops nothing.
		bgm.setChecked(global.sound);
		bgm.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			public void onCheckedChanged(CompoundButton v, boolean isChecked) {
				global.sound = isChecked;
				if(isChecked){
					// Tests show bgm is null after the switch is turned off and playing again once
					// it is turned back on.
					global.musicStart();
				}else{
					global.musicStop();
				}
			}
		});

		//チャイム
		Switch chime = findViewById(R.id.setup_chime);
		chime.setChecked(global.chime);
		chime.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			public void onCheckedChanged(CompoundButton v, boolean isChecked) {
				// Only the flag changes here and no sound plays. A later save reads the flag: with
				// it off, global.chm stays null.
				global.chime = isChecked;
			}
		});

		//閉じる
		findViewById(R.id.setup_close).setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				finish();
			}
		});
	}
}
