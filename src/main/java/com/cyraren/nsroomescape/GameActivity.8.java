package com.cyraren.nsroomescape;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GameActivity extends Activity {
	private AnimatorSet openingAnimation = new AnimatorSet();
	private View title_system;
	private View title_pesimari;
	private View title_line;
	private RelativeLayout aboutFrame;
	private Intent intent;
	private RelativeLayout mStage;
	private ImageButton item1, item2, item3, item4, item5, item6, item7, item8, item9,/*1~9*/item10, item11, item12, item13, item14, item15, item16;/*10~16*/
	ImageButton closeBtn;
	private ImageButton aboutItem;
	Global global;
	Save save;
	Handler handler = new Handler();

	private void r3toriyuka(){
		ImageButton cp1, back;
		cp1= (ImageButton) findViewById(R.id.cp1);
		back= (ImageButton) findViewById(R.id.back);

		cp1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taking item 14 sets its state to 3 and kabaroom to -1 on every tap. The listener
				// is cleared so it runs once per visit.
				global.kabaroom = -1;
				global.item14 = 3;
				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
				item14.setImageResource(R.drawable.l_item14_3);
				if(global.chime){
					global.chmStart();
				}
				// Each pickup sets the item state and its icon, chimes if enabled, then records
				// the item in aboutFrame and clears the selection before onViewItem runs.
				global.aboutFrame = 14;
				selectRelease();
				onViewItem();
				// A listener that changes state or scene is cleared after it runs, so a repeated
				// tap on the same button cannot fire it again.
				v.setOnClickListener(null);
			}
		});
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r3);
				v.setOnClickListener(null);
			}
		});
	}
/*ベットした*/
	private void r3beddn(){
		ImageButton cp1, back;
		cp1= (ImageButton) findViewById(R.id.cp1);
		back= (ImageButton) findViewById(R.id.back);

		cp1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r3bedup);
				v.setOnClickListener(null);
			}
		});
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With book at 1, back only restores the r1ta_11 overlay and the cp1 to cp3
				// buttons and stays on this screen. The listener is not cleared, so the next back
				// navigates.
				if(global.book == 1){
					global.book = 0;
					findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1ta_11);
					findViewById(R.id.cp1).setVisibility(View.VISIBLE);
					findViewById(R.id.cp2).setVisibility(View.VISIBLE);
					findViewById(R.id.cp3).setVisibility(View.INVISIBLE);
				}else{
					// sceneBack must not be null, since a switch on a String throws on null. A
					// value other than r1 to r4 changes nothing, yet the listener below is still
					// cleared.
					switch (global.sceneBack) {
						case "r1":
							onChange(R.layout.r1);
							break;
						case "r2":
							onChange(R.layout.r2);
							break;
						case "r3":
							onChange(R.layout.r3);
							break;
						case "r4":
							onChange(R.layout.r4);
							break;
					}
					v.setOnClickListener(null);
				}
			}
		});
	}
	/*ベット*/
	private void r3bedup(){
		ImageView scene1 = (ImageView)findViewById(R.id.scene1);
		ImageButton cp1, back;
		cp1= (ImageButton) findViewById(R.id.cp1);
		back= (ImageButton) findViewById(R.id.back);

		// The bed scene shows item 8 only until it has been taken.
		if(global.item8 == 0){
			scene1.setVisibility(View.VISIBLE);
		}else {
			scene1.setVisibility(View.INVISIBLE);
		}
		cp1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first tap takes item 8 and stays here. Later taps go to r3beddn.
				if(global.item8 == 0){
					global.item8 = 1;
					findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					item8.setImageResource(R.drawable.l_item8_1);
					if(global.chime){
						global.chmStart();
					}
					global.aboutFrame = 8;
					selectRelease();
					onViewItem();
				}else {
					onChange(R.layout.r3beddn);
					v.setOnClickListener(null);
				}
			}
		});
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r3beddn);
				v.setOnClickListener(null);
			}
		});
	}
/*家具２*/
	private void r3s2cl(){
		ImageButton cp1, back;
		cp1= (ImageButton) findViewById(R.id.cp1);
		back= (ImageButton) findViewById(R.id.back);

		cp1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The drawer opens only while item 12 is selected. s2 is set before the change, so
				// r4 later shows it open and routes cp2 to r3s2op.
				if(global.selected == 12){
					global.s2 = 1;
					onChange(R.layout.r3s2op);
					v.setOnClickListener(null);
				}
			}
		});
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(global.book == 1){
					global.book = 0;
					findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1ta_11);
					findViewById(R.id.cp1).setVisibility(View.VISIBLE);
					findViewById(R.id.cp2).setVisibility(View.VISIBLE);
					findViewById(R.id.cp3).setVisibility(View.INVISIBLE);
				}else{
					switch (global.sceneBack) {
						case "r1":
							onChange(R.layout.r1);
							break;
						case "r2":
							onChange(R.layout.r2);
							break;
						case "r3":
							onChange(R.layout.r3);
							break;
						case "r4":
							onChange(R.layout.r4);
							break;
					}
					v.setOnClickListener(null);
				}
			}
		});
	}
	/*家具2*/
	private void r3s2op(){
		ImageView scene1 = (ImageView)findViewById(R.id.scene1);
		ImageButton cp1, back;
		cp1= (ImageButton) findViewById(R.id.cp1);
		back= (ImageButton) findViewById(R.id.back);

		if(global.item11 == 0){
			scene1.setBackgroundResource(R.drawable.r3s2op_11);
			scene1.setVisibility(View.VISIBLE);
		}else if(global.item9 == 0){
			scene1.setBackgroundResource(R.drawable.r3s2op_12);
			scene1.setVisibility(View.VISIBLE);
		}else {
			scene1.setVisibility(View.INVISIBLE);
			cp1.setVisibility(View.INVISIBLE);
		}
		// Item 11 comes off before item 9, one per tap. The listener is kept after the first
		// pickup and removed only once item 9 is taken.
		cp1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(global.item11 == 0) {
					global.item11 = 1;
					findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3s2op_12);
					item11.setImageResource(R.drawable.l_item11_1);
					if (global.chime) {
						global.chmStart();
					}
					global.aboutFrame = 11;
					selectRelease();
					onViewItem();
				}else if (global.item9 == 0){
					global.item9 = 1;
					findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					item9.setImageResource(R.drawable.l_item9_1);
					if(global.chime){
						global.chmStart();
					}
					global.aboutFrame = 9;
					selectRelease();
					onViewItem();
					v.setOnClickListener(null);
				}
			}
		});
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(global.book == 1){
					global.book = 0;
					findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1ta_11);
					findViewById(R.id.cp1).setVisibility(View.VISIBLE);
					findViewById(R.id.cp2).setVisibility(View.VISIBLE);
					findViewById(R.id.cp3).setVisibility(View.INVISIBLE);
				}else{
					switch (global.sceneBack) {
						case "r1":
							onChange(R.layout.r1);
							break;
						case "r2":
							onChange(R.layout.r2);
							break;
						case "r3":
							onChange(R.layout.r3);
							break;
						case "r4":
							onChange(R.layout.r4);
							break;
					}
					v.setOnClickListener(null);
				}
			}
		});
	}
/*r4*/
	private void r4(){
		ImageView scene1 = (ImageView)findViewById(R.id.scene1);
		ImageButton cp1, cp2, cp3, cp4, cp5, left, right;
		cp1= (ImageButton) findViewById(R.id.cp1);
		cp2= (ImageButton) findViewById(R.id.cp2);
		cp3= (ImageButton) findViewById(R.id.cp3);
		cp4= (ImageButton) findViewById(R.id.cp4);
		cp5= (ImageButton) findViewById(R.id.cp5);
		left= (ImageButton) findViewById(R.id.left);
		right= (ImageButton) findViewById(R.id.right);

		// scene1 is visible only after s2 has been set to 1 in r3s2cl.
		if(global.s2 == 1){
			scene1.setVisibility(View.VISIBLE);
		}else {
			scene1.setVisibility(View.INVISIBLE);
		}
		cp1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r3beddn);
				v.setOnClickListener(null);
			}
		});
		cp2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(global.s2 == 0){
					onChange(R.layout.r3s2cl);
				}else{
					onChange(R.layout.r3s2op);
				}
				v.setOnClickListener(null);
			}
		});
		cp3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r4s6cl);
				v.setOnClickListener(null);
			}
		});
		cp4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r1ta);
				v.setOnClickListener(null);
			}
		});
		cp5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r4dr);
				v.setOnClickListener(null);
			}
		});
		left.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// sceneBack records the room being entered, so back from a close-up view returns
				// to that room.
				global.sceneBack = "r1";
				onChange(R.layout.r1);
				v.setOnClickListener(null);
			}
		});
		right.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				global.sceneBack = "r3";
				onChange(R.layout.r3);
				v.setOnClickListener(null);
			}
		});
	}
/*金庫閉じ*/
	private void r4s6cl(){
		ImageButton cp1, cp2, cp3, cp4, back;
		cp1= (ImageButton) findViewById(R.id.cp1);
		cp2= (ImageButton) findViewById(R.id.cp2);
		cp3= (ImageButton) findViewById(R.id.cp3);
		cp4= (ImageButton) findViewById(R.id.cp4);
		back= (ImageButton) findViewById(R.id.back);
		// The labels are filled from global on entry, so the wheels show the digits left from the
		// last visit.
		TextView passA = (TextView)findViewById(R.id.s6a);
		String passa = String.valueOf(global.s6a);
		passA.setText(passa);
		TextView passB = (TextView)findViewById(R.id.s6b);
		String passb = String.valueOf(global.s6b);
		passB.setText(passb);
		TextView passC = (TextView)findViewById(R.id.s6c);
		String passc = String.valueOf(global.s6c);
		passC.setText(passc);

		cp1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each wheel cycles 0 to 9 and wraps, so 9 goes to 0, then 1. The digit lives in
				// global, so it survives leaving this screen.
				if(global.s6a == 9) {
					global.s6a = 0;
				}else {
					global.s6a++;
				}
				TextView passA = (TextView)findViewById(R.id.s6a);
				String passa = String.valueOf(global.s6a);
				passA.setText(passa);
			}
		});
		cp2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(global.s6b == 9) {
					global.s6b = 0;
				}else {
					global.s6b++;
				}
				TextView passB = (TextView)findViewById(R.id.s6b);
				String passb = String.valueOf(global.s6b);
				passB.setText(passb);
			}
		});
		cp3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(global.s6c == 9) {
					global.s6c = 0;
				}else {
					global.s6c++;
				}
				TextView passC = (TextView)findViewById(R.id.s6c);
				String passc = String.valueOf(global.s6c);
				passC.setText(passc);
			}
		});
		cp4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The safe opens only when the three wheels read 7, 5 and 4. Any other reading
				// flashes scene1 for 200 ms and keeps this listener, so the player can keep
				// trying.
				if(global.s6a == 7 && global.s6b == 5 && global.s6c == 4) {
					onChange(R.layout.r4s6op);
					v.setOnClickListener(null);
				}else{
					findViewById(R.id.scene1).setVisibility(View.VISIBLE);
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
						}
					}, 200);
				}
			}
		});
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r4);
				v.setOnClickListener(null);
			}
		});
	}

	private void r4s6op(){
		ImageView scene1 = (ImageView)findViewById(R.id.scene1);
		ImageButton cp1, back;
		cp1= (ImageButton) findViewById(R.id.cp1);
		back= (ImageButton) findViewById(R.id.back);

		// Item 13 and its button show only until it has been taken.
		if(global.item13 == 0){
			scene1.setVisibility(View.VISIBLE);
			cp1.setVisibility(View.VISIBLE);
		}else {
			scene1.setVisibility(View.INVISIBLE);
			cp1.setVisibility(View.INVISIBLE);
		}
		cp1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				global.item13 = 1;
				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
				item13.setImageResource(R.drawable.l_item13_1);
				if(global.chime){
					global.chmStart();
				}
				global.aboutFrame = 13;
				selectRelease();
				onViewItem();
				v.setOnClickListener(null);
			}
		});
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r4s6cl);
				v.setOnClickListener(null);
			}
		});
	}
/*ドア*/
	private void r4dr(){
		ImageButton cp1, back;
		cp1= (ImageButton) findViewById(R.id.cp1);
		back= (ImageButton) findViewById(R.id.back);

		// The door runs on global.dr: 0 is shut, and it opens only while item 15 is selected. 2
		// shows it open, and 1 is open but not in view. Path: 0, tap with item 15, then 2, back to
		// 1, tap to 2, tap again to end0.
		cp1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (global.dr) {
					case 0:
						if(global.selected == 15){
							global.dr = 2;
							findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4dr_12);
							findViewById(R.id.scene1).setVisibility(View.VISIBLE);
						}else{
							// A wrong tap flashes r4dr_11 for 200 ms and leaves dr at 0.
							findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4dr_11);
							findViewById(R.id.scene1).setVisibility(View.VISIBLE);
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
								}
							}, 200);
						}
						break;
					case 1:
						global.dr = 2;
						findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4dr_12);
						findViewById(R.id.scene1).setVisibility(View.VISIBLE);
						break;
					case 2:
						onChange(R.layout.end0);
						v.setOnClickListener(null);
						break;
				}
			}
		});
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back from the open door view only drops dr from 2 to 1 and hides the overlay.
				// The listener stays, so a second back leaves for r4.
				if(global.dr == 2){
					global.dr = 1;
					findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
				}else {
					onChange(R.layout.r4);
					v.setOnClickListener(null);
				}
			}
		});
	}
/*未選択*/
	private void selectRelease(){
		// 0 means no item is selected. All sixteen slots return to the plain base background.
		global.selected = 0;
		item1.setBackgroundResource(R.drawable.c_item_base);
		item2.setBackgroundResource(R.drawable.c_item_base);
		item3.setBackgroundResource(R.drawable.c_item_base);
		item4.setBackgroundResource(R.drawable.c_item_base);
		item5.setBackgroundResource(R.drawable.c_item_base);
		item6.setBackgroundResource(R.drawable.c_item_base);
		item7.setBackgroundResource(R.drawable.c_item_base);
		item8.setBackgroundResource(R.drawable.c_item_base);
		item9.setBackgroundResource(R.drawable.c_item_base);
		item10.setBackgroundResource(R.drawable.c_item_base);
		item11.setBackgroundResource(R.drawable.c_item_base);
		item12.setBackgroundResource(R.drawable.c_item_base);
		item13.setBackgroundResource(R.drawable.c_item_base);
		item14.setBackgroundResource(R.drawable.c_item_base);
		item15.setBackgroundResource(R.drawable.c_item_base);
		item16.setBackgroundResource(R.drawable.c_item_base);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Progress is saved on every stop, not only on exit.
		save.onSaveonStop();
	}

	/**
	 * The system back key is ignored. Only the on-screen back buttons navigate.
	 */
	@Override
	public void onBackPressed() {}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Fields are dropped after super.onDestroy so the finished activity holds no views,
		// animation or handler.
		mStage = null;
		openingAnimation = null;
		title_system = null;
		title_pesimari = null;
		title_line = null;
		
		intent = null;
		global = null;
		item1 = null;
		item2 = null;
		item3 = null;
		item4 = null;
		item5 = null;
		item6 = null;
		item7 = null;
		item8 = null;
		item9 = null;
		item10 = null;
		item11 = null;
		item12 = null;
		item13 = null;
		item14 = null;
		item15 = null;
		item16 = null;
		
		aboutFrame = null;
		closeBtn = null;
		aboutItem = null;
		handler = null;
	}
}
