/*
 * Runs a point-and-click room escape inside one activity. A bar of 16 inventory slots stays fixed
 * while onChange swaps scene layouts into mStage, and each scene method wires the buttons of the
 * layout just inflated. Game progress is kept in fields of the Global application object: item
 * states, dial digits, door and drawer flags, global.selected and global.sceneBack. Scenes read
 * these fields when they are inflated and write them on taps. Save loads the fields on a fresh
 * start and writes them in onStop. Tapping a slot once selects its item and tapping it again opens
 * the onViewItem detail panel, where items can be combined; the opening and the endings are timed
 * AnimatorSet fades, and the endings lead back to TitleActivity.
 */
package com.cyraren.nsroomescape;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GameActivity extends Activity {

	/** 各クラス・データ類*/
	Global global;
	/**
	 * Built in onCreate. Its onLoadonStop runs there only when global.reshantei is 0, and its
	 * onSaveonStop runs on every onStop, so each stop of this screen writes the current Global
	 * fields back out.
	 */
	Save save;
	Activity activity;
	String packageName;
	/**
	 * Created when the activity is constructed on the main thread, so delayed posts run on the UI
	 * thread and may touch views.
	 * Created with the activity, so delayed tasks run on the UI thread.
	 * Created when the activity is constructed, so its delayed runnables run on the UI thread and
	 * may touch views.
	 * Created during construction on the main thread, so the delayed checks posted here run on the
	 * UI thread and may touch views.
	 */
	Handler handler = new Handler();


	/**各部品・アフェクト類*/
	//ステージ
	private RelativeLayout  mStage;
	//System　演出用
	private View title_line;
	private View title_system;
	private View title_pesimari;
	/**
	 * Created with the activity and filled by opening(). It is kept as a field so the skip button
	 * can cancel the running sequence; after a skip the field holds null.
	 */
	private AnimatorSet openingAnimation= new AnimatorSet();

	//About　演出用
	private ImageButton aboutItem;
	/**
	 * Container for the item detail panel, looked up again at the start of every onViewItem call.
	 * It holds at most one inflated about layout because onViewItem empties it before inflating,
	 * and the close button empties it to hide the panel.
	 */
	private RelativeLayout aboutFrame;
	/**
	 * Filled and started by end1, holding that ending's caption and scene fades; end2Animation
	 * below plays the same role for end2.
	 */
	private AnimatorSet end1Animation = new AnimatorSet();
	private AnimatorSet end2Animation = new AnimatorSet();
	/**
	 * The about_x button of whichever detail panel is currently inflated; it is rebound at the end
	 * of every onViewItem call.
	 */
	ImageButton closeBtn;

	//インテント
	private Intent intent;

	//アイテム
	/**
	 * Inventory buttons whose icons change as items move between states.
	 * Inventory slot buttons; picking up item N swaps its slot image to the l_itemN_1 drawable.
	 */
	private ImageButton item1,item2,item3,item4;
	private ImageButton item5,item6,item7,item8;
	private ImageButton item9,item10,item11,item12;
	private ImageButton item13,item14,item15,item16;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hides the status bar so the scene art and the inventory bar fill the screen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The inventory slots, title buttons, ad view and the game_stage_layout container all come
		// from activity_game, so every findViewById in this method depends on this call coming
		// first.
		setContentView(R.layout.activity_game);

		packageName = getPackageName();

		activity = this;

		//全体設定
		global = (Global)getApplication();

		//各ステージ設定

		//ステージ
		mStage = findViewById(R.id.game_stage_layout);
		//システム設定
		title_system = findViewById(R.id.game_setup);
		title_pesimari = findViewById(R.id.game_Pesimari);
		title_line = findViewById(R.id.game_Line);
		//各アイテム設定
		item1 = findViewById(R.id.item1);
		// All 16 slots are bound before the restore switch and the click listeners further down,
		// because both of those use these fields directly.
		item2 = findViewById(R.id.item2);
		item3 = findViewById(R.id.item3);
		item4 = findViewById(R.id.item4);
		item5 = findViewById(R.id.item5);
		item6 = findViewById(R.id.item6);
		item7 = findViewById(R.id.item7);
		item8 = findViewById(R.id.item8);
		item9 = findViewById(R.id.item9);
		item10 = findViewById(R.id.item10);
		item11 = findViewById(R.id.item11);
		item12 = findViewById(R.id.item12);
		item13 = findViewById(R.id.item13);
		item14 = findViewById(R.id.item14);
		item15 = findViewById(R.id.item15);
		item16 = findViewById(R.id.item16);


		//セーブデータ
		save = new Save(this);


		//広告・開始
		AdView adView = this.findViewById(R.id.game_adView);
		// A default AdRequest is built and loaded into game_adView once per onCreate; nothing else
		// in this activity touches the banner.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);


		//*ボタン*//

		//設定へ
		title_system.setOnClickListener(new OnClickListener(){
			// Each title-bar button opens another activity with CLEAR_TOP and NEW_TASK. This
			// activity is not finished when it does, so it only stops, and onStop saves progress
			// before the other screen takes over.
			public void onClick(View v) {
				intent = new Intent(getApplicationContext(), SetupActivity.class);
				// インテント フラグ設定
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});

		//ペシマリ
		title_pesimari.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				intent = new Intent(getApplicationContext(), PesimariActivity.class);
				// インテント フラグ設定
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});

		//ライン
		title_line.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				intent = new Intent(getApplicationContext(), LineActivity.class);
				// インテント フラグ設定
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});


		//セーブデータ・ロード
		if(global.reshantei==0){
			//セーブロード
			save.onLoadonStop();
			//音楽設定呼び出し
			if(global.sound==true){
				// The load-and-music block runs only when global.reshantei is 0. Music starts only
				// when global.sound is true. With any other reshantei value the fields already in
				// Global are used unchanged and playback is not touched here.
				global.musicStart();
			}
		}





		//各ステージ表示
		switch(global.first_stage){
		//0:オープニング
		case 0:
			// global.first_stage picks the entry point: 0 plays the opening, 1 restores every slot
			// icon from the loaded item states and then inflates room r1, and any other value
			// inflates no scene, leaving mStage empty.
			onChange(R.layout.opening);
			break;
			//1:所持アイテムを表示して部屋へ
		case 1:

			// Each switch maps a held state to its bar icon. States with no case, such as 0 or
			// negative values, keep the layout's default slot image.
			switch(global.item1){
			case 1:item1.setImageResource(R.drawable.l_item1_1);break;
			case 2:item1.setImageResource(R.drawable.l_item1_2);break;
			case 3:item1.setImageResource(R.drawable.l_item1_3);break;
			case 4:item1.setImageResource(R.drawable.l_item1_4);break;
			case 5:item1.setImageResource(R.drawable.l_item1_5);break;
			case 6:item1.setImageResource(R.drawable.l_item1_6);break;
			// Item 1 states 6 and 7 share the l_item1_6 icon, so state 8 is the one that uses
			// l_item1_7; the detail panel also draws state 7 with the state-6 art.
			case 7:item1.setImageResource(R.drawable.l_item1_6);break;
			case 8:item1.setImageResource(R.drawable.l_item1_7);break;
			}

			switch(global.item2){
			case 1:item2.setImageResource(R.drawable.l_item2_1);break;
			}

			switch(global.item3){
			case 1:item3.setImageResource(R.drawable.l_item3_1);break;
			}

			switch(global.item4){
			case 1:item4.setImageResource(R.drawable.l_item4_1);break;
			case 2:item4.setImageResource(R.drawable.l_item4_2);break;
			}

			switch(global.item5){
			case 1:item5.setImageResource(R.drawable.l_item5_1);break;
			case 2:item5.setImageResource(R.drawable.l_item5_2);break;
			}

			switch(global.item6){
			case 1:item6.setImageResource(R.drawable.l_item6_1);break;
			}

			switch(global.item7){
			case 1:item7.setImageResource(R.drawable.l_item7_1);break;
			case 2:item7.setImageResource(R.drawable.l_item7_2);break;
			}

			switch(global.item8){
			case 1:item8.setImageResource(R.drawable.l_item8_1);break;
			case 2:item8.setImageResource(R.drawable.l_item8_2);break;
			}

			switch(global.item9){
			case 1:item9.setImageResource(R.drawable.l_item9_1);break;
			case 2:item9.setImageResource(R.drawable.l_item9_2);break;
			case 3:item9.setImageResource(R.drawable.l_item9_3);break;
			case 4:item9.setImageResource(R.drawable.l_item9_4);break;
			}

			switch(global.item10){
			case 1:item10.setImageResource(R.drawable.l_item10_1);break;
			}

			switch(global.item11){
			case 1:item11.setImageResource(R.drawable.l_item11_1);break;
			}

			switch(global.item12){
			case 1:item12.setImageResource(R.drawable.l_item12_1);break;
			}

			switch(global.item13){
			case 1:item13.setImageResource(R.drawable.l_item13_1);break;
			}

			switch(global.item14){
			case 1:item14.setImageResource(R.drawable.l_item14_1);break;
			case 2:item14.setImageResource(R.drawable.l_item14_2);break;
			case 3:item14.setImageResource(R.drawable.l_item14_3);break;
			}

			switch(global.item15){
			case 1:item15.setImageResource(R.drawable.l_item15_1);break;
			}

			switch(global.item16){
			case 1:item16.setImageResource(R.drawable.l_item16_1);break;
			}

			// Inflated only after the icons are set. r1() wires room buttons only and does not
			// touch the inventory bar, so the restored icons stay as they are.
			onChange(R.layout.r1);

			break;
		default:
			break;
		}

		//アイテムを使う処理
		item1.setOnClickListener(new OnClickListener(){
			// Every slot uses this pattern. A slot reacts only while its item state is 1 or more,
			// so unheld (0) and used-up (negative) items ignore taps. The first tap clears other
			// highlights, stores the slot number in global.selected and highlights the slot. A
			// second tap on the same slot opens its detail panel. Example: tap slot 1 and selected
			// becomes 1; tap it again and aboutFrame becomes 1 and the panel opens. Scene handlers
			// read global.selected to learn which item is being used on them.
			public void onClick(View v) {
				if(global.item1>=1){
					switch(global.selected){
					case 1:

						global.aboutFrame = 1;
						onViewItem();
						break;

					default:

						// Clearing first keeps at most one slot highlighted, and selectRelease
						// resets selected to 0 before this slot's number is stored.
						selectRelease();
						global.selected = 1;
						item1.setBackgroundResource(R.drawable.c_item_selected);
						break;

					}
				}
			}
		});
		// Same pattern as slot 1, with 2 as both the stored selection and the detail-panel number.
		// The listeners for slots 3 to 16 repeat it with their own number and state field.
		item2.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				if(global.item2>=1){
					switch(global.selected){
					case 2:

						global.aboutFrame = 2;
						onViewItem();
						break;

					default:

						selectRelease();
						global.selected = 2;
						item2.setBackgroundResource(R.drawable.c_item_selected);
						break;

					}
				}
			}
		});
		item3.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				if(global.item3>=1){
					switch(global.selected){
					case 3:

						global.aboutFrame = 3;
						onViewItem();
						break;

					default:

						selectRelease();
						global.selected = 3;
						item3.setBackgroundResource(R.drawable.c_item_selected);
						break;

					}
				}
			}
		});
		item4.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				if(global.item4>=1){
					switch(global.selected){
					case 4:

						global.aboutFrame = 4;
						onViewItem();
						break;

					default:

						selectRelease();
						global.selected = 4;
						item4.setBackgroundResource(R.drawable.c_item_selected);
						break;

					}
				}
			}
		});
		item5.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				if(global.item5>=1){
					switch(global.selected){
					case 5:

						global.aboutFrame = 5;
						onViewItem();
						break;

					default:

						selectRelease();
						global.selected = 5;
						item5.setBackgroundResource(R.drawable.c_item_selected);
						break;

					}
				}
			}
		});
		item6.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				if(global.item6>=1){
					switch(global.selected){
					case 6:

						global.aboutFrame = 6;
						onViewItem();
						break;

					default:

						selectRelease();
						global.selected = 6;
						item6.setBackgroundResource(R.drawable.c_item_selected);
						break;

					}
				}
			}
		});
		item7.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				if(global.item7>=1){
					switch(global.selected){
					case 7:

						global.aboutFrame = 7;
						onViewItem();
						break;

					default:

						selectRelease();
						global.selected = 7;
						item7.setBackgroundResource(R.drawable.c_item_selected);
						break;

					}
				}
			}
		});
		item8.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				if(global.item8>=1){
					switch(global.selected){
					case 8:

						global.aboutFrame = 8;
						onViewItem();
						break;

					default:

						selectRelease();
						global.selected = 8;
						item8.setBackgroundResource(R.drawable.c_item_selected);
						break;

					}
				}
			}
		});
		item9.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				if(global.item9>=1){
					switch(global.selected){
					case 9:

						global.aboutFrame = 9;
						onViewItem();
						break;

					default:

						selectRelease();
						global.selected = 9;
						item9.setBackgroundResource(R.drawable.c_item_selected);
						break;

					}
				}
			}
		});
		item10.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				if(global.item10>=1){
					switch(global.selected){
					case 10:

						global.aboutFrame = 10;
						onViewItem();
						break;

					default:

						selectRelease();
						global.selected = 10;
						item10.setBackgroundResource(R.drawable.c_item_selected);
						break;

					}
				}
			}
		});
		item11.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				if(global.item11>=1){
					switch(global.selected){
					case 11:

						global.aboutFrame = 11;
						onViewItem();
						break;

					default:

						selectRelease();
						global.selected = 11;
						item11.setBackgroundResource(R.drawable.c_item_selected);
						break;

					}
				}
			}
		});
		item12.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				if(global.item12>=1){
					switch(global.selected){
					case 12:

						global.aboutFrame = 12;
						onViewItem();
						break;

					default:

						selectRelease();
						global.selected = 12;
						item12.setBackgroundResource(R.drawable.c_item_selected);
						break;

					}
				}
			}
		});
		item13.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				if(global.item13>=1){
					switch(global.selected){
					case 13:

						global.aboutFrame = 13;
						onViewItem();
						break;

					default:

						selectRelease();
						global.selected = 13;
						item13.setBackgroundResource(R.drawable.c_item_selected);
						break;

					}
				}
			}
		});
		item14.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				if(global.item14>=1){
					switch(global.selected){
					case 14:

						global.aboutFrame = 14;
						onViewItem();
						break;

					default:

						selectRelease();
						global.selected = 14;
						item14.setBackgroundResource(R.drawable.c_item_selected);
						break;

					}
				}
			}
		});
		item15.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				if(global.item15>=1){
					switch(global.selected){
					case 15:

						global.aboutFrame = 15;
						onViewItem();
						break;

					default:

						selectRelease();
						global.selected = 15;
						item15.setBackgroundResource(R.drawable.c_item_selected);
						break;

					}
				}
			}
		});
		item16.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				if(global.item16>=1){
					switch(global.selected){
					case 16:

						global.aboutFrame = 16;
						onViewItem();
						break;

					default:

						selectRelease();
						global.selected = 16;
						item16.setBackgroundResource(R.drawable.c_item_selected);
						break;

					}
				}
			}
		});


	}

	private void onViewItem() {
		// Rebuilds the detail panel for slot global.aboutFrame from scratch and binds a tap
		// handler that depends on that item's current state. To combine, the player selects
		// another item in the bar and taps the panel image. A match advances item states, updates
		// bar icons, plays the chime if enabled, clears the selection and calls onViewItem again
		// to redraw. A miss shows a hint for one second. Slots without a state switch only inflate
		// their about layout.
		aboutFrame = findViewById(R.id.game_about_frame);
		// Emptying the frame first removes the previous panel's views, so about_item and about_x
		// found below belong to the layout inflated in this call.
		aboutFrame.removeAllViews();
		switch (global.aboutFrame) {
		case 1:
			// Item 1 has the longest chain. Each state accepts exactly one other selected item and
			// moves to the next state, with a different hint text for wrong taps.
			getLayoutInflater().inflate(R.layout.about1, aboutFrame);
			aboutItem = findViewById(R.id.about_item);
			// Chain of item 1 states: 1 plus item 11 gives 2; 2 plus item 13 gives 3; 3 plus item
			// 2 gives 4 and uses up item 2; 4 plus item 3 gives 5 and uses up item 3; 5 plus item
			// 4 at state 2 gives 6 and uses up item 4; 6 plus item 9 at state 4 gives 7 through a
			// short animation; 7 plus item 8 at state 2 gives 8. State 8 only shows a hint.
			switch (global.item1) {
			case 1:
				aboutItem.setBackgroundResource(R.drawable.item1_1);
				// The listener is attached to the about_item just inflated, so it only lives until
				// the next onViewItem call or until the close button empties the frame.
				aboutItem.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// With item 11 selected, item1 moves to state 2 and its bar icon is
						// updated. The panel is redrawn for slot 1 so the new state's art and
						// handler appear, and the listener on the replaced view is cleared.
						if (global.selected == 11) {
							global.item1=2;
							item1.setImageResource(R.drawable.l_item1_2);
							if (global.chime)  {global.chmStart();};
							global.aboutFrame=1;
							selectRelease();
							onViewItem();
							v.setOnClickListener(null);
						}
						else if (global.msdisp == 0) {
							// global.msdisp guards the hint. While it is 1, further wrong taps
							// show nothing, so only one hint can be on screen at a time.
							global.msdisp=1;
							TextView ms = findViewById(R.id.ms);
							ms.setText(R.string.ms_1);
							ms.setVisibility(View.VISIBLE);
							// The hint stays for 1000 ms. The delayed task hides it only if msdisp
							// is still 1, because the close button may already have hidden it and
							// reset the flag.
							handler.postDelayed(new Runnable(){public void run () {
								if (global.msdisp == 1) {
									findViewById(R.id.ms).setVisibility(View.INVISIBLE);
									global.msdisp=0;
								}
							}}, 1000);
						}
					}
				});
				break;
			case 2:
				aboutItem.setBackgroundResource(R.drawable.item1_2);
				aboutItem.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (global.selected == 13) {
							global.item1=3;
							item1.setImageResource(R.drawable.l_item1_3);
							if (global.chime)  {global.chmStart();};
							global.aboutFrame=1;
							selectRelease();
							onViewItem();
							v.setOnClickListener(null);
						}
						else if (global.msdisp == 0) {
							global.msdisp=1;
							TextView ms = findViewById(R.id.ms);
							ms.setText(R.string.ms_2);
							ms.setVisibility(View.VISIBLE);
							handler.postDelayed(new Runnable(){public void run () {
								if (global.msdisp == 1) {
									findViewById(R.id.ms).setVisibility(View.INVISIBLE);
									global.msdisp=0;
								}
							}}, 1000);
						}
					}
				});
				break;
			case 3:
				aboutItem.setBackgroundResource(R.drawable.item1_3);
				aboutItem.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (global.selected == 2) {
							global.item1=4;
							// Using item 2 consumes it. Its state becomes -1 and its slot returns
							// to the empty base image, so the slot listener's check for 1 or more
							// ignores it from then on.
							global.item2=-1;
							item1.setImageResource(R.drawable.l_item1_4);
							item2.setImageResource(R.drawable.c_item_base);
							if (global.chime)  {global.chmStart();};
							global.aboutFrame=1;
							selectRelease();
							onViewItem();
							v.setOnClickListener(null);
						}
						else if (global.msdisp == 0) {
							global.msdisp=1;
							TextView ms = findViewById(R.id.ms);
							ms.setText(R.string.ms_3);
							ms.setVisibility(View.VISIBLE);
							handler.postDelayed(new Runnable(){public void run () {
								if (global.msdisp == 1) {
									findViewById(R.id.ms).setVisibility(View.INVISIBLE);
									global.msdisp=0;
								}
							}}, 1000);
						}
					}
				});
				break;
			case 4:
				aboutItem.setBackgroundResource(R.drawable.item1_4);
				aboutItem.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Same pattern as the previous step, this time consuming item 3: state -1
						// and the empty base image in its slot.
						if (global.selected == 3) {
							global.item1=5;
							global.item3=-1;
							item1.setImageResource(R.drawable.l_item1_5);
							item3.setImageResource(R.drawable.c_item_base);
							if (global.chime)  {global.chmStart();};
							global.aboutFrame=1;
							selectRelease();
							onViewItem();
							v.setOnClickListener(null);
						}
						else if (global.msdisp == 0) {
							global.msdisp=1;
							TextView ms = findViewById(R.id.ms);
							ms.setText(R.string.ms_4);
							ms.setVisibility(View.VISIBLE);
							handler.postDelayed(new Runnable(){public void run () {
								if (global.msdisp == 1) {
									findViewById(R.id.ms).setVisibility(View.INVISIBLE);
									global.msdisp=0;
								}
							}}, 1000);
						}
					}
				});
				break;
			case 5:
				aboutItem.setBackgroundResource(R.drawable.item1_5);
				aboutItem.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Both the selection and item 4's state are checked. Selecting item 4
						// while it is still at state 1 falls through to the hint branch.
						if (global.selected == 4 && global.item4==2) {
							global.item1=6;
							global.item4=-1;
							item1.setImageResource(R.drawable.l_item1_6);
							item4.setImageResource(R.drawable.c_item_base);
							if (global.chime)  {global.chmStart();};
							global.aboutFrame=1;
							selectRelease();
							onViewItem();
							v.setOnClickListener(null);
						}
						else if (global.msdisp == 0) {
							global.msdisp=1;
							TextView ms = findViewById(R.id.ms);
							// The hint depends on the cause: ms_6 when item 4 is selected but not
							// yet at state 2, and ms_5 for any other selection or for none.
							if (global.selected == 4) {
								ms.setText(R.string.ms_6);
							}
							else {
								ms.setText(R.string.ms_5);
							}
							ms.setVisibility(View.VISIBLE);
							handler.postDelayed(new Runnable(){public void run () {
								if (global.msdisp == 1) {
									findViewById(R.id.ms).setVisibility(View.INVISIBLE);
									global.msdisp=0;
								}
							}}, 1000);
						}
					}
				});
				break;
			case 6:
				aboutItem.setBackgroundResource(R.drawable.item1_6);
				aboutItem.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Needs item 9 at state 4. Unlike the other steps, no chime plays and the
						// bar icon is not changed here; state 7 is drawn with the same art as
						// state 6.
						if (global.selected == 9 && global.item9==4) {
							global.item1=7;
							// The close button is hidden for the whole frame sequence, so the
							// panel cannot be closed while the delayed frame changes are still
							// pending.
							findViewById(R.id.about_x).setVisibility(View.INVISIBLE);
							findViewById(R.id.about_item).setBackgroundResource(R.drawable.item1_11);
							// Frames change at 800, 1600 and 2400 ms after the tap. Each task
							// looks its view up by id when it runs. The last task restores the
							// close button, clears the selection and redraws the panel at state 7.
							handler.postDelayed(new Runnable() {public void run() {
								findViewById(R.id.about_item).setBackgroundResource(R.drawable.item1_12);
							}}, 800);
							handler.postDelayed(new Runnable() {public void run() {
								findViewById(R.id.about_item).setBackgroundResource(R.drawable.item1_13);
							}}, 1600);
							handler.postDelayed(new Runnable() {public void run() {
								findViewById(R.id.about_item).setBackgroundResource(R.drawable.item1_6);
								findViewById(R.id.about_x).setVisibility(View.VISIBLE);
								global.aboutFrame=1;
								selectRelease();
								onViewItem();
							}}, 2400);
							v.setOnClickListener(null);
						}
						else if (global.msdisp == 0) {
							global.msdisp=1;
							TextView ms = findViewById(R.id.ms);
							ms.setText(R.string.ms_7);
							ms.setVisibility(View.VISIBLE);
							handler.postDelayed(new Runnable(){public void run () {
								if (global.msdisp == 1) {
									findViewById(R.id.ms).setVisibility(View.INVISIBLE);
									global.msdisp=0;
								}
							}}, 1000);
						}
					}
				});
				break;
			case 7:
				aboutItem.setBackgroundResource(R.drawable.item1_6);
				aboutItem.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Item 8 must be at state 2. This state has no hint branch, so any other
						// tap does nothing.
						if (global.selected == 8 && global.item8==2) {
							global.item1=8;
							item1.setImageResource(R.drawable.l_item1_7);
							if (global.chime)  {global.chmStart();};
							global.aboutFrame=1;
							selectRelease();
							onViewItem();
							v.setOnClickListener(null);
						}
					}
				});
				break;
			case 8:
				// State 8 ends the chain. A tap only shows hint ms_8, again guarded by msdisp.
				aboutItem.setBackgroundResource(R.drawable.item1_7);
				aboutItem = findViewById(R.id.about_item);
				aboutItem.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (global.msdisp == 0) {
							global.msdisp=1;
							TextView ms = findViewById(R.id.ms);
							ms.setText(R.string.ms_8);
							ms.setVisibility(View.VISIBLE);
							handler.postDelayed(new Runnable(){public void run () {
								if (global.msdisp == 1) {
									findViewById(R.id.ms).setVisibility(View.INVISIBLE);
									global.msdisp=0;
								}
							}}, 1000);
						}
					}
				});
			}
			break;
		case 2:
			// Items 2, 3, 6, 10, 11, 12, 13, 15 and 16 only inflate their about layout here. They
			// have no per-state art or tap action in this panel.
			getLayoutInflater().inflate(R.layout.about2, aboutFrame);
			break;
		case 3:
			getLayoutInflater().inflate(R.layout.about3, aboutFrame);
			break;
		case 4:
			getLayoutInflater().inflate(R.layout.about4, aboutFrame);
			aboutItem = findViewById(R.id.about_item);
			// Item 4 at state 1 accepts item 10; state 2 only shows its art.
			switch (global.item4) {
			case 1:
				aboutItem.setBackgroundResource(R.drawable.item4_1);
				aboutItem.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The new state is stored at once. The bar icon, the chime and the redraw
						// wait 500 ms while item4_3 is shown and the close button is hidden. Item
						// 10 is not consumed.
						if (global.selected == 10) {
							findViewById(R.id.about_x).setVisibility(View.INVISIBLE);
							global.item4=2;
							findViewById(R.id.about_item).setBackgroundResource(R.drawable.item4_3);
							handler.postDelayed(new Runnable() {public void run() {
								findViewById(R.id.about_x).setVisibility(View.VISIBLE);
								item4.setImageResource(R.drawable.l_item4_2);
								if (global.chime)  {global.chmStart();};
								global.aboutFrame=4;
								selectRelease();
								onViewItem();
							}}, 500);
							v.setOnClickListener(null);
						}
						else if (global.msdisp == 0) {
							global.msdisp=1;
							TextView ms = findViewById(R.id.ms);
							ms.setText(R.string.ms_9);
							ms.setVisibility(View.VISIBLE);
							handler.postDelayed(new Runnable(){public void run () {
								if (global.msdisp == 1) {
									findViewById(R.id.ms).setVisibility(View.INVISIBLE);
									global.msdisp=0;
								}
							}}, 1000);
						}
					}
				});
				break;
			case 2:
				aboutItem.setBackgroundResource(R.drawable.item4_2);
			break;
			}
			break;
		case 5:
			getLayoutInflater().inflate(R.layout.about5, aboutFrame);
			aboutItem = findViewById(R.id.about_item);
			// Items 5, 7 and 8 only switch their art by state here. Their state changes happen in
			// the scene methods.
			switch (global.item5) {
			case 1:
				aboutItem.setBackgroundResource(R.drawable.item5_1);
				break;
			case 2:
				aboutItem.setBackgroundResource(R.drawable.item5_2);
			break;
			}
			break;
		case 6:
			getLayoutInflater().inflate(R.layout.about6, aboutFrame);
			break;
		case 7:
			getLayoutInflater().inflate(R.layout.about7, aboutFrame);
			aboutItem = findViewById(R.id.about_item);
			switch (global.item7) {
			case 1:
				aboutItem.setBackgroundResource(R.drawable.item7_1);
				break;
			case 2:
				aboutItem.setBackgroundResource(R.drawable.item7_2);
			break;
			}
			break;
		case 8:
			getLayoutInflater().inflate(R.layout.about8, aboutFrame);
			aboutItem = findViewById(R.id.about_item);
			switch (global.item8) {
			case 1:
				aboutItem.setBackgroundResource(R.drawable.item8_1);
				break;
			case 2:
				aboutItem.setBackgroundResource(R.drawable.item8_2);
			break;
			}
			break;
		case 9:
			getLayoutInflater().inflate(R.layout.about9, aboutFrame);
			aboutItem = findViewById(R.id.about_item);
			switch (global.item9) {
			// State 1 only shows art. State 2 needs no selected item: any tap plays a 500 ms
			// frame, then sets item 9 to state 3, gives item 2 at state 1 and opens item 2's
			// panel.
			case 1:
				aboutItem.setBackgroundResource(R.drawable.item9_1);
				break;
			case 2:
				aboutItem.setBackgroundResource(R.drawable.item9_2);
				aboutItem.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The close button is hidden for the 500 ms frame so the panel stays open
						// until the delayed state change runs.
						findViewById(R.id.about_x).setVisibility(View.INVISIBLE);
						aboutItem.setBackgroundResource(R.drawable.item9_5);
						handler.postDelayed(new Runnable() {public void run() {
							findViewById(R.id.about_x).setVisibility(View.VISIBLE);
							global.item9=3;
							global.item2=1;
							item9.setImageResource(R.drawable.l_item9_3);
							item2.setImageResource(R.drawable.l_item2_1);
							if (global.chime)  {global.chmStart();};
							// The redraw targets slot 2 rather than 9, so the panel shows the
							// newly gained item.
							global.aboutFrame=2;
							selectRelease();
							onViewItem();
						}}, 500);
						v.setOnClickListener(null);
					}
				});
				break;
			case 3:
				aboutItem.setBackgroundResource(R.drawable.item9_3);
				break;
			case 4:
				aboutItem.setBackgroundResource(R.drawable.item9_4);
				break;
			}
			break;
		case 10:
			getLayoutInflater().inflate(R.layout.about10, aboutFrame);
			break;
		case 11:
			getLayoutInflater().inflate(R.layout.about11, aboutFrame);
			break;
		case 12:
			getLayoutInflater().inflate(R.layout.about12, aboutFrame);
			break;
		case 13:
			getLayoutInflater().inflate(R.layout.about13, aboutFrame);
			break;
		case 14:
			getLayoutInflater().inflate(R.layout.about14, aboutFrame);
			aboutItem = findViewById(R.id.about_item);
			switch (global.item14) {
			case 1:
				aboutItem.setBackgroundResource(R.drawable.item14_1);
				aboutItem.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Item 9 at state 1 is used up here, becoming -1 with an empty slot, to
						// move item 14 to state 2. r1drop later treats item9 at -1 as the cue to
						// hand item 9 back at state 2.
						if (global.selected==9 && global.item9==1) {
							global.item14=2;
							global.item9=-1;
							item14.setImageResource(R.drawable.l_item14_2);
							item9.setImageResource(R.drawable.c_item_base);
							if (global.chime)  {global.chmStart();};
							global.aboutFrame=14;
							selectRelease();
							onViewItem();
							v.setOnClickListener(null);
						}
					}
				});
				break;
			case 2:
				aboutItem.setBackgroundResource(R.drawable.item14_2);
				break;
			case 3:
				// State 3 uses global.kaba as a two-step toggle. With kaba 0 the art is item14_3,
				// and a tap while item 15 is still 0 sets kaba to 1 and redraws with item14_4. The
				// next tap resets kaba, gives item 15 at state 1 and opens its panel. Once item 15
				// is no longer 0, a tap only swaps the art to item14_6.
				if (global.kaba == 1) {
					aboutItem.setBackgroundResource(R.drawable.item14_4);
					aboutItem.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							global.kaba=0;
							global.item15=1;
							item15.setImageResource(R.drawable.l_item15_1);
							if (global.chime)  {global.chmStart();};
							global.aboutFrame=15;
							selectRelease();
							onViewItem();
							v.setOnClickListener(null);
						}
					});
					break;
				}
				else {
					aboutItem.setBackgroundResource(R.drawable.item14_3);
					aboutItem.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// Only possible while item 15 has not been given. The redraw goes back
							// through slot 14, so the kaba 1 branch above supplies the next
							// handler.
							if (global.item15 == 0) {
								global.kaba=1;
								global.aboutFrame=14;
								selectRelease();
								onViewItem();
							}
							else {
								// After item 15 has been taken, this tap changes only the picture;
								// no state changes.
								aboutItem.setBackgroundResource(R.drawable.item14_6);
							}
						}
					});
				}
			}
			break;
		case 15:
			getLayoutInflater().inflate(R.layout.about15, aboutFrame);
			break;
		case 16:
			getLayoutInflater().inflate(R.layout.about16, aboutFrame);
			break;
		}
		// The close button is bound after every branch, so each about layout inflated above needs
		// an about_x view for this lookup to succeed.
		closeBtn = findViewById(R.id.about_x);
		closeBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing hides a pending hint at once and resets msdisp, so the next wrong tap
				// can show a hint again.
				if (global.msdisp == 1) {
					global.msdisp=0;
					findViewById(R.id.ms).setVisibility(View.INVISIBLE);
				}
				// Closing ends any selection: both the stored value and the slot highlights are
				// cleared.
				global.selected=0;
				selectRelease();
				// Emptying the frame is what hides the panel. The aboutFrame field still refers to
				// the container, which onViewItem finds again on its next call.
				aboutFrame.removeAllViews();
			}
		});
	}

/**
 * Runs the whole game in one activity by swapping layouts inside mStage. Each scene layout has a
 * setup method that wires its views, chosen by resource id in onChange.
 */
    // Replaces the stage content with the given layout and sets up its scene
    private void onChange(int resourceID) {

        // Emptying first leaves only one scene in the view tree. The ids every scene shares (cp1,
        // back, scene1 and so on) then resolve to the layout just inflated when the scene method
        // looks them up.
        mStage.removeAllViews();
        getLayoutInflater().inflate(resourceID, mStage);

        // Dispatches on the same id that was just inflated. A layout id with no case here is still
        // shown but gets no listeners.
        switch (resourceID) {

            //opening
            case R.layout.opening:
                opening();
                break;
            case R.layout.opening2:
                opening2();
                break;

            //ending
            case R.layout.end0:
                end0();
                break;
            case R.layout.end1:
                end1();
                break;
            case R.layout.end2:
                end2();
                break;

            // r1
            case R.layout.r1:
                r1();
                break;
            case R.layout.r1ta:
                r1ta();
                break;
            case R.layout.r1taup:
                r1taup();
                break;
            case R.layout.r1drcl:
                r1drcl();
                break;
            case R.layout.r1drclup:
                r1drclup();
                break;
            case R.layout.r1drop:
                r1drop();
                break;
            case R.layout.r1drops4:
                r1drops4();
                break;
            case R.layout.r1drops7:
                r1drops7();
                break;
            case R.layout.r1dropcd:
                r1dropcd();
                break;
            case R.layout.r1drops3cl1:
                r1drops3cl1();
                break;
            case R.layout.r1drops3cl2:
                r1drops3cl2();
                break;
            case R.layout.r1drops3op:
                r1drops3op();
                break;
            case R.layout.r1lk:
                r1lk();
                break;
            case R.layout.r1lkcc:
                r1lkcc();
                break;
            case R.layout.r1lks5cl:
                r1lks5cl();
                break;
            case R.layout.r1lks5op:
                r1lks5op();
                break;
            case R.layout.r1lks1cl:
                r1lks1cl();
                break;
            case R.layout.r1lks1op:
                r1lks1op();
                break;

            // r2
            case R.layout.r2:
                r2();
                break;
            case R.layout.r2toricl:
                r2toricl();
                break;
            case R.layout.r2toriop:
                r2toriop();
                break;
            case R.layout.r2ta:
                r2ta();
                break;
            case R.layout.r2taflw:
                r2taflw();
                break;

            // r3
            case R.layout.r3:
                r3();
                break;
            case R.layout.r3kg1cl:
                r3kg1cl();
                break;
            case R.layout.r3kg1op:
                r3kg1op();
                break;
            case R.layout.r3kg1opmv:
                r3kg1opmv();
                break;
            case R.layout.r3kg3cl:
                r3kg3cl();
                break;
            case R.layout.r3kg3op:
                r3kg3op();
                break;
            case R.layout.r3kg3opmv:
                r3kg3opmv();
                break;
            case R.layout.r3toriten:
                r3toriten();
                break;
            case R.layout.r3toriyuka:
                r3toriyuka();
                break;
            case R.layout.r3beddn:
                r3beddn();
                break;
            case R.layout.r3bedup:
                r3bedup();
                break;
            case R.layout.r3s2cl:
                r3s2cl();
                break;
            case R.layout.r3s2op:
                r3s2op();
                break;

            // r4
            case R.layout.r4:
                r4();
                break;
            case R.layout.r4dr:
                r4dr();
                break;
            case R.layout.r4s6cl:
                r4s6cl();
                break;
            case R.layout.r4s6op:
                r4s6op();
                break;
        }
    }

    // OPENING
    private void opening() {

        // Opening sequence: the layout, three captions and a scene image fade in and out on a
        // timeline, then the title and start view appear while the skip button fades. Skip jumps
        // straight to opening2.
        final View lay = findViewById(R.id.layout_opening);
        final View tle = findViewById(R.id.title);
        final View skp = findViewById(R.id.skp);
        final View sta = findViewById(R.id.sta);
        final View scene1 = findViewById(R.id.scene1);
        final View ms1 = findViewById(R.id.ms1);
        final View ms2 = findViewById(R.id.ms2);
        final View ms3 = findViewById(R.id.ms3);

        // Everything except skp starts fully transparent and is revealed by the set below. skp
        // stays visible so it can be tapped from the first frame.
        lay.setAlpha(0);
        tle.setAlpha(0);
        sta.setAlpha(0);
        scene1.setAlpha(0);
        ms1.setAlpha(0);
        ms2.setAlpha(0);
        ms3.setAlpha(0);

        // Each caption gets a fade-in and a fade-out animator. scene1 fades in after ms1 has gone
        // and fades out after ms3.
        ObjectAnimator Animation1 = ObjectAnimator.ofFloat(lay, "alpha", 0, 1);
        ObjectAnimator Animation2 = ObjectAnimator.ofFloat(ms1, "alpha", 0, 1);
        ObjectAnimator Animation3 = ObjectAnimator.ofFloat(ms1, "alpha", 1, 0);
        ObjectAnimator Animation4 = ObjectAnimator.ofFloat(scene1, "alpha", 0, 1);
        ObjectAnimator Animation5 = ObjectAnimator.ofFloat(ms2, "alpha", 0, 1);
        ObjectAnimator Animation6 = ObjectAnimator.ofFloat(ms2, "alpha", 1, 0);
        ObjectAnimator Animation7 = ObjectAnimator.ofFloat(ms3, "alpha", 0, 1);
        ObjectAnimator Animation8 = ObjectAnimator.ofFloat(ms3, "alpha", 1, 0);
        ObjectAnimator Animation9 = ObjectAnimator.ofFloat(scene1, "alpha", 1, 0);
        ObjectAnimator Animation10 = ObjectAnimator.ofFloat(tle, "alpha", 0, 1);

        // Skip fading out and the start view fading in share the title's start delay, so all three
        // change together at the end.
        ObjectAnimator Animation11 = ObjectAnimator.ofFloat(skp, "alpha", 1, 0);
        ObjectAnimator Animation12 = ObjectAnimator.ofFloat(sta, "alpha", 0, 1);

        Animation1.setDuration(2000);
        Animation1.setStartDelay(500);
        Animation2.setDuration(1000);
        Animation2.setStartDelay(500);
        Animation3.setDuration(1000);
        Animation3.setStartDelay(4500);
        Animation4.setDuration(1000);
        Animation4.setStartDelay(6000);
        Animation5.setDuration(1000);
        Animation5.setStartDelay(11000);
        Animation6.setDuration(1000);
        Animation6.setStartDelay(15000);
        Animation7.setDuration(1000);
        Animation7.setStartDelay(16500);
        Animation8.setDuration(1000);
        Animation8.setStartDelay(20500);
        Animation9.setDuration(1000);
        Animation9.setStartDelay(22500);
        Animation10.setDuration(1000);
        Animation10.setStartDelay(24000);
        Animation11.setDuration(500);
        Animation11.setStartDelay(24000);
        Animation12.setDuration(500);
        Animation12.setStartDelay(24000);

        // Every before() call hangs off the play() builder, so Animation1 runs first and all the
        // others start when it ends, each after its own delay. Example: lay fades in from 500 to
        // 2500 ms; ms1 appears from 3000 to 4000 ms and fades from 7000 ms; the title, the skip
        // fade-out and the start fade-in all begin at 26500 ms.
        openingAnimation.play(Animation1).before(Animation2).before(Animation3).before(Animation4).before(Animation5)
                        .before(Animation6).before(Animation7).before(Animation8).before(Animation9)
                        .before(Animation10).before(Animation11).before(Animation12);
        openingAnimation.start();

        // SKIP
        skp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancelling stops the remaining fades before opening2 replaces the layout; after
                // this the field holds null.
                openingAnimation.cancel();
                openingAnimation = null;
                onChange(R.layout.opening2);
            }
        });
    }

    private void opening2() {

        // opening2 shows its layout for one second, then inflates the first room, r1. The method
        // wires no buttons.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                onChange(R.layout.r1);
            }
        }, 1000);
    }

    private void end0() {

        // end0 bridges to the endings. It fades in end0_21, locks the inventory bar, then picks
        // the ending when the fade is done.
        final View scene1 = findViewById(R.id.end0_21);
        scene1.setAlpha(0);

        // The selection is cleared before the bar is disabled, so no slot stays highlighted under
        // the ending.
        selectRelease();

        // The slots are looked up by id rather than through the item fields. Disabling all 16
        // keeps them from opening panels during the endings; nothing in this file enables them
        // again.
        findViewById(R.id.item1).setEnabled(false);
        findViewById(R.id.item2).setEnabled(false);
        findViewById(R.id.item3).setEnabled(false);
        findViewById(R.id.item4).setEnabled(false);
        findViewById(R.id.item5).setEnabled(false);
        findViewById(R.id.item6).setEnabled(false);
        findViewById(R.id.item7).setEnabled(false);
        findViewById(R.id.item8).setEnabled(false);
        findViewById(R.id.item9).setEnabled(false);
        findViewById(R.id.item10).setEnabled(false);
        findViewById(R.id.item11).setEnabled(false);
        findViewById(R.id.item12).setEnabled(false);
        findViewById(R.id.item13).setEnabled(false);
        findViewById(R.id.item14).setEnabled(false);
        findViewById(R.id.item15).setEnabled(false);
        findViewById(R.id.item16).setEnabled(false);

        // A single fade: 500 ms delay, then 2000 ms, so the ending is chosen about 2.5 s after the
        // door is used.
        ObjectAnimator Animation1 = ObjectAnimator.ofFloat(scene1, "alpha", 0, 1);

        Animation1.setDuration(2000);
        Animation1.setStartDelay(500);
        Animation1.start();

        Animation1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                mStage.removeAllViews();

                // When the fade ends: end2 if item 16 is at state 1, end1 for any other value.
                if (global.item16 == 1) {
                    onChange(R.layout.end2);
                } else {
                    onChange(R.layout.end1);
                }
            }
        });
    }

    private void end1() {

        // Sets global.interstitialAd to 1 as soon as this ending starts; end2 sets the same flag.
        global.interstitialAd = 1;

        final View lay = findViewById(R.id.layout_end1);
        final View res = findViewById(R.id.res);
        final View scene1 = findViewById(R.id.scene1);
        final View ms1 = findViewById(R.id.ms1);
        final View ms2 = findViewById(R.id.ms2);
        final View ms3 = findViewById(R.id.ms3);
        final View ms4 = findViewById(R.id.ms4);
        final View ms5 = findViewById(R.id.ms5);
        final View ms6 = findViewById(R.id.ms6);

        lay.setAlpha(0);
        scene1.setAlpha(0);
        ms1.setAlpha(0);
        ms2.setAlpha(0);
        ms3.setAlpha(0);
        ms4.setAlpha(0);
        ms5.setAlpha(0);
        ms6.setAlpha(0);

        // Staged like the opening. Animation1 fades the layout in over 2500 ms counting its delay,
        // and every other fade starts when it ends, after its own delay.
        ObjectAnimator Animation1 = ObjectAnimator.ofFloat(lay, "alpha", 0, 1);
        ObjectAnimator Animation2 = ObjectAnimator.ofFloat(ms1, "alpha", 0, 1);
        ObjectAnimator Animation3 = ObjectAnimator.ofFloat(ms1, "alpha", 1, 0);
        ObjectAnimator Animation4 = ObjectAnimator.ofFloat(ms2, "alpha", 0, 1);
        ObjectAnimator Animation5 = ObjectAnimator.ofFloat(ms2, "alpha", 1, 0);
        ObjectAnimator Animation6 = ObjectAnimator.ofFloat(ms3, "alpha", 0, 1);
        ObjectAnimator Animation7 = ObjectAnimator.ofFloat(ms3, "alpha", 1, 0);
        ObjectAnimator Animation8 = ObjectAnimator.ofFloat(scene1, "alpha", 0, 1);
        ObjectAnimator Animation9 = ObjectAnimator.ofFloat(ms4, "alpha", 0, 1);
        ObjectAnimator Animation10 = ObjectAnimator.ofFloat(ms4, "alpha", 1, 0);
        ObjectAnimator Animation11 = ObjectAnimator.ofFloat(ms5, "alpha", 0, 1);
        ObjectAnimator Animation12 = ObjectAnimator.ofFloat(ms5, "alpha", 1, 0);
        ObjectAnimator Animation13 = ObjectAnimator.ofFloat(ms6, "alpha", 0, 1);

        // Six captions alternate with one scene image. Captions fade in for 1000 ms and hold about
        // three seconds before fading out.
        Animation1.setDuration(2000);
        Animation1.setStartDelay(500);
        Animation2.setDuration(1000);
        Animation2.setStartDelay(500);
        Animation3.setDuration(1000);
        Animation3.setStartDelay(4500);
        Animation4.setDuration(1000);
        Animation4.setStartDelay(6000);
        Animation5.setDuration(1000);
        Animation5.setStartDelay(10000);
        Animation6.setDuration(1000);
        Animation6.setStartDelay(11500);
        Animation7.setDuration(1000);
        Animation7.setStartDelay(15500);
        Animation8.setDuration(1000);
        Animation8.setStartDelay(17500);
        Animation9.setDuration(1000);
        Animation9.setStartDelay(19500);
        Animation10.setDuration(1000);
        Animation10.setStartDelay(23500);
        Animation11.setDuration(1000);
        Animation11.setStartDelay(25500);
        Animation12.setDuration(1000);
        Animation12.setStartDelay(29500);
        // ms6 is the last caption and never fades out. Example: it appears from 2500 + 31000 =
        // 33500 ms to 34500 ms and stays visible.
        Animation13.setDuration(1000);
        Animation13.setStartDelay(31000);

        // All children hang off the play() builder, so each starts when Animation1 ends and then
        // waits its own delay.
        end1Animation.play(Animation1).before(Animation2).before(Animation3).before(Animation4).before(Animation5)
                        .before(Animation6).before(Animation7).before(Animation8).before(Animation9)
                        .before(Animation10).before(Animation11).before(Animation12).before(Animation13);
        end1Animation.start();

        // back to title
        res.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back to the title: Global is cleared through onGlobalClear, music stops if sound
                // is on, TitleActivity starts with NEW_TASK and CLEAR_TOP, the listener is removed
                // so a second tap cannot repeat this, and this activity finishes.
                global.onGlobalClear();

                if (global.sound) {
                    global.musicStop();
                }
                Intent intent = new Intent(getApplicationContext(), TitleActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                v.setOnClickListener(null);
                finish();
            }
        });
    }

    private void end2() {

        // Same flag as end1. end2 adds a second scene image, scene2, with its own caption ms5; the
        // rest of its timing mirrors end1.
        global.interstitialAd = 1;

        final View lay = findViewById(R.id.layout_end2);
        final View res = findViewById(R.id.res);
        final View scene1 = findViewById(R.id.scene1);
        final View scene2 = findViewById(R.id.scene2);
        final View ms1 = findViewById(R.id.ms1);
        final View ms2 = findViewById(R.id.ms2);
        final View ms3 = findViewById(R.id.ms3);
        final View ms4 = findViewById(R.id.ms4);
        final View ms5 = findViewById(R.id.ms5);
        final View ms6 = findViewById(R.id.ms6);

        lay.setAlpha(0);
        scene1.setAlpha(0);
        scene2.setAlpha(0);
        ms1.setAlpha(0);
        ms2.setAlpha(0);
        ms3.setAlpha(0);
        ms4.setAlpha(0);
        ms5.setAlpha(0);
        ms6.setAlpha(0);

        // Animation1 again fades the whole layout in, and the other thirteen fades are chained to
        // its end.
        ObjectAnimator Animation1 = ObjectAnimator.ofFloat(lay, "alpha", 0, 1);
        ObjectAnimator Animation2 = ObjectAnimator.ofFloat(ms1, "alpha", 0, 1);
        ObjectAnimator Animation3 = ObjectAnimator.ofFloat(ms1, "alpha", 1, 0);
        ObjectAnimator Animation4 = ObjectAnimator.ofFloat(ms2, "alpha", 0, 1);
        ObjectAnimator Animation5 = ObjectAnimator.ofFloat(ms2, "alpha", 1, 0);
        ObjectAnimator Animation6 = ObjectAnimator.ofFloat(ms3, "alpha", 0, 1);
        ObjectAnimator Animation7 = ObjectAnimator.ofFloat(ms3, "alpha", 1, 0);
        ObjectAnimator Animation8 = ObjectAnimator.ofFloat(scene1, "alpha", 0, 1);
        ObjectAnimator Animation9 = ObjectAnimator.ofFloat(ms4, "alpha", 0, 1);
        ObjectAnimator Animation10 = ObjectAnimator.ofFloat(ms4, "alpha", 1, 0);
        ObjectAnimator Animation11 = ObjectAnimator.ofFloat(scene2, "alpha", 0, 1);
        ObjectAnimator Animation12 = ObjectAnimator.ofFloat(ms5, "alpha", 0, 1);
        ObjectAnimator Animation13 = ObjectAnimator.ofFloat(ms5, "alpha", 1, 0);
        ObjectAnimator Animation14 = ObjectAnimator.ofFloat(ms6, "alpha", 0, 1);

        Animation1.setDuration(2000);
        Animation1.setStartDelay(500);
        Animation2.setDuration(1000);
        Animation2.setStartDelay(500);
        Animation3.setDuration(1000);
        Animation3.setStartDelay(4500);
        Animation4.setDuration(1000);
        Animation4.setStartDelay(6000);
        Animation5.setDuration(1000);
        Animation5.setStartDelay(10000);
        Animation6.setDuration(1000);
        Animation6.setStartDelay(11500);
        Animation7.setDuration(1000);
        Animation7.setStartDelay(15500);
        Animation8.setDuration(1000);
        Animation8.setStartDelay(16500);
        Animation9.setDuration(1000);
        Animation9.setStartDelay(18500);
        Animation10.setDuration(1000);
        Animation10.setStartDelay(22500);
        Animation11.setDuration(1000);
        Animation11.setStartDelay(24500);
        Animation12.setDuration(1000);
        Animation12.setStartDelay(26000);
        Animation13.setDuration(1000);
        Animation13.setStartDelay(30000);
        Animation14.setDuration(1000);
        Animation14.setStartDelay(31500);

        // Example of the chained timing: scene2 fades in from 2500 + 24500 = 27000 ms, and the
        // last caption, ms6, appears at 34000 ms and stays.
        end2Animation.play(Animation1).before(Animation2).before(Animation3).before(Animation4).before(Animation5)
                        .before(Animation6).before(Animation7).before(Animation8).before(Animation9)
                        .before(Animation10).before(Animation11).before(Animation12).before(Animation13).before(Animation14);
        end2Animation.start();

        // back to title
        res.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same return path as end1's button: clear Global, stop music if sound is on,
                // start TitleActivity and finish.
                global.onGlobalClear();

                if (global.sound) {
                    global.musicStop();
                }
                Intent intent = new Intent(getApplicationContext(), TitleActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                v.setOnClickListener(null);
                finish();
            }
        });
    }

    // R1
    private void r1() {

        // Room r1 is one of four rooms joined in a ring by the left and right buttons. cp1 opens
        // r1ta, cp2 opens r1drcl and cp3 opens r1lk.
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton left = findViewById(R.id.left);
        ImageButton right = findViewById(R.id.right);

        // Each scene change clears the tapped button's listener, so a repeated tap on the replaced
        // layout cannot start a second change.
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1ta);
                v.setOnClickListener(null);
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1drcl);
                v.setOnClickListener(null);
            }
        });

        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1lk);
                v.setOnClickListener(null);
            }
        });

        // Left leads to r2 and right to r4. Both store the destination in global.sceneBack, which
        // shared scenes such as r1ta use for their back button.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack = "r2";
                onChange(R.layout.r2);
                v.setOnClickListener(null);
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack = "r4";
                onChange(R.layout.r4);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1ta() {
        // r1ta is reachable from r1 and r4, so its back button returns through global.sceneBack
        // rather than to a fixed room.
        final ImageButton cp1 = findViewById(R.id.cp1);
        final ImageButton cp2 = findViewById(R.id.cp2);
        final ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton back = findViewById(R.id.back);

        //중앙 메모
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // global.book marks the zoomed view. The background becomes r1ta_12, cp1 and cp2
                // hide, and cp3 appears. Back undoes this before it will leave the scene.
                global.book = 1;
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1ta_12);
                findViewById(R.id.cp1).setVisibility(View.INVISIBLE);
                findViewById(R.id.cp2).setVisibility(View.INVISIBLE);
                findViewById(R.id.cp3).setVisibility(View.VISIBLE);
            }
        });

        //책 3개
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1taup);
                v.setOnClickListener(null);
            }
        });

        //백조 입뭉치
        cp3.setOnClickListener(new View.OnClickListener() {
            // cp3 only swaps the art to r1ta_13 and hides itself. book stays 1, so the next back
            // still restores r1ta_11 and the original buttons.
            @Override
            public void onClick(View v) {
                findViewById(R.id.cp3).setVisibility(View.INVISIBLE);
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1ta_13);
            }
        });

        //뒤로가기
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While book is 1, back resets the zoom and stays in the scene. The listener is
                // kept so the next back can leave.
                if(global.book == 1) {
                    global.book = 0;
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1ta_11);
                    findViewById(R.id.cp1).setVisibility(View.VISIBLE);
                    findViewById(R.id.cp2).setVisibility(View.VISIBLE);
                    findViewById(R.id.cp3).setVisibility(View.INVISIBLE);
                }else{
                    // Returns to the room named in sceneBack, which holds the last room entered
                    // through a left or right button.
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

    private void r1taup() {
        // Display-only scene whose back button returns to r1ta.
        ImageButton back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1ta);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1drcl() {
        // Overlay scene1 appears once global.totte is 2, the state r1drclup sets after both parts
        // are fitted.
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        if(global.totte == 2){
            scene1.setVisibility(View.VISIBLE);
        }

        //서랍 체크
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // totte 0 leads to the close-up r1drclup, and totte 2 opens r1drop and drops this
                // listener. totte 1 cannot be present here, because r1drclup's back button resets
                // 1 to 0 before that scene can be left.
                switch (global.totte) {
                    case 0:
                        onChange(R.layout.r1drclup);
                        break;
                    case 2:
                        onChange(R.layout.r1drop);
                        v.setOnClickListener(null);
                        break;
                }
            }
        });

        //뒤로가기
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves to r1 directly; this scene is only entered from r1.
                onChange(R.layout.r1);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1drclup() {
        // Two-step fitting scene driven by global.totte and the selected item.
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        //꽂기
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Step one needs item 14 at state 2: totte becomes 1 and item 14 leaves the bar
                // (state -1). Step two needs item 12: totte becomes 2 and the art changes. Item 12
                // stays in the bar.
                switch (global.totte) {
                    case 0:
                        // Any other selection, or item 14 in another state, does nothing, because
                        // the inner checks have no else branch.
                        if (global.selected == 14 && global.item14 == 2) {
                            global.totte = 1;
                            global.item14 = -1;
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1drclup_11);
                            findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                            item14.setImageResource(R.drawable.c_item_base);
                            selectRelease();
                        }
                        break;
                    case 1:
                        // Only item 12 is checked here, without a state test; selectRelease is not
                        // called, so item 12 stays highlighted.
                        if (global.selected == 12) {
                            global.totte = 2;
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1drclup_12);
                        }
                        break;
                }
            }
        });

        //뒤로가기
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While only step one is done, back undoes it: totte returns to 0 and item 14 goes
                // back to state 2 with its icon. Nothing is lost by leaving half way, and the next
                // back leaves.
                if (global.totte == 1) {
                    global.totte = 0;
                    global.item14 = 2;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    item14.setImageResource(R.drawable.l_item14_2);
                } else {
                    onChange(R.layout.r1drcl);
                    v.setOnClickListener(null);
                }
            }
        });
    }

    private void r1drop(){
        // Open-drawer scene: it shows what r1drops4 recorded and gives access to the three
        // compartments and the card view.
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene7 = findViewById(R.id.scene7);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton cp4 = findViewById(R.id.cp4);
        ImageButton back = findViewById(R.id.back);

        //서랍 상태 체크
        switch (global.s4){
            // scene1's art follows global.s4, which r1drops4 derives from the placed items; values
            // from 1 to 7 each have their own picture.
            case 1:
                scene1.setBackgroundResource(R.drawable.r1drop_11);
                break;
            case 2:
                scene1.setBackgroundResource(R.drawable.r1drop_12);
                break;
            case 3:
                scene1.setBackgroundResource(R.drawable.r1drop_13);
                break;
            case 4:
                scene1.setBackgroundResource(R.drawable.r1drop_14);
                break;
            case 5:
                scene1.setBackgroundResource(R.drawable.r1drop_15);
                break;
            case 6:
                scene1.setBackgroundResource(R.drawable.r1drop_16);
                break;
            case 7:
                scene1.setBackgroundResource(R.drawable.r1drop_17);
                break;

        }

        // Values below 1 leave scene1 as the layout defines it.
        if(global.s4 >= 1){
            scene1.setVisibility(View.VISIBLE);
        }

        //3칸 서랍에 아이템이 남아 있는지
        if(global.item9 == -1){
            // item9 at -1 is the state set when item 9 is used on item 14's panel. Here it shows
            // scene7 and makes cp3 hand item 9 back at state 2.
            scene7.setVisibility(View.VISIBLE);
        }

        //1칸 서랍
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1drops4);
                v.setOnClickListener(null);
            }
        });

        //2칸 서랍
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1drops7);
                v.setOnClickListener(null);
            }
        });

        //3칸 서랍
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taking item 9 comes before opening the compartment, and the listener is kept so
                // a later tap on cp3 opens it.
                if(global.item9 == -1){
                    global.item9 = 2;
                    findViewById(R.id.scene7).setVisibility(View.INVISIBLE);
                    item9.setImageResource(R.drawable.l_item9_2);

                    if(global.chime) {
                        global.chmStart();
                    }
                    global.aboutFrame =9;
                    selectRelease();
                    onViewItem();
                }else {
                    // s3 stays 0 until r1drops3cl1 accepts item 7. After that, cp3 goes straight
                    // to the second lock stage, r1drops3cl2.
                    if(global.s3 == 0) {
                        onChange(R.layout.r1drops3cl1);
                    }else{
                        onChange(R.layout.r1drops3cl2);
                    }
                    v.setOnClickListener(null);
                }
            }
        });

        //딱딱하게생긴카드 위치
        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1dropcd);
                v.setOnClickListener(null);
            }
        });

        //뒤로가기
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1drcl);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1drops4(){
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton back = findViewById(R.id.back);

        //상자에 아이템이 있는지 체크
        switch (global.s4up){
            // global.s4up records the order items were placed, as digits: item 6 adds 1, item 8
            // adds 2 and item 7 adds 3. Each order has its own art, and global.s4 is derived for
            // r1drop: 1, 2 or 3 for a single item; 4 for items 1 and 2; 5 for 1 and 3; 6 for 2 and
            // 3; 7 for all three. Example: item 8 then item 6 gives "21" and s4 4.
            case "1":
                scene2.setBackgroundResource(R.drawable.r1drops4_a1);
                global.s4 = 1;
                break;
            case "12":
                scene2.setBackgroundResource(R.drawable.r1drops4_a12);
                global.s4 = 4;
                break;
            case "123":
                scene2.setBackgroundResource(R.drawable.r1drops4_a123);
                global.s4 = 7;
                // With all three placed, cp1 hides. While global.match is 0, scene1 and cp2 appear
                // so item 8 can be picked up again at state 2.
                cp1.setVisibility(View.INVISIBLE);
                if(global.match == 0) {
                    scene1.setVisibility(View.VISIBLE);
                    cp2.setVisibility(View.VISIBLE);
                }
                break;
            case "13":
                scene2.setBackgroundResource(R.drawable.r1drops4_a13);
                global.s4 = 5;
                break;
            case "132":
                scene2.setBackgroundResource(R.drawable.r1drops4_a132);
                global.s4 = 7;
                cp1.setVisibility(View.INVISIBLE);
                if(global.match == 0) {
                    scene1.setVisibility(View.VISIBLE);
                    cp2.setVisibility(View.VISIBLE);
                }
                break;
            case "2":
                scene2.setBackgroundResource(R.drawable.r1drops4_a2);
                global.s4 = 2;
                break;
            case "21":
                scene2.setBackgroundResource(R.drawable.r1drops4_a21);
                global.s4 = 4;
                break;
            case "213":
                scene2.setBackgroundResource(R.drawable.r1drops4_a213);
                global.s4 = 7;
                cp1.setVisibility(View.INVISIBLE);
                if(global.match == 0) {
                    scene1.setVisibility(View.VISIBLE);
                    cp2.setVisibility(View.VISIBLE);
                }
                break;
            case "23":
                scene2.setBackgroundResource(R.drawable.r1drops4_a23);
                global.s4 = 6;
                break;
            case "231":
                scene2.setBackgroundResource(R.drawable.r1drops4_a231);
                global.s4 = 7;
                cp1.setVisibility(View.INVISIBLE);
                if(global.match == 0) {
                    scene1.setVisibility(View.VISIBLE);
                    cp2.setVisibility(View.VISIBLE);
                }
                break;
            case "3":
                scene2.setBackgroundResource(R.drawable.r1drops4_a3);
                global.s4 = 3;
                break;
            case "31":
                scene2.setBackgroundResource(R.drawable.r1drops4_a31);
                global.s4 = 5;
                break;
            case "312":
                scene2.setBackgroundResource(R.drawable.r1drops4_a312);
                global.s4 = 7;
                cp1.setVisibility(View.INVISIBLE);
                if(global.match == 0) {
                    scene1.setVisibility(View.VISIBLE);
                    cp2.setVisibility(View.VISIBLE);
                }
                break;
            case "32":
                scene2.setBackgroundResource(R.drawable.r1drops4_a32);
                global.s4 = 6;
                break;
            case "321":
                scene2.setBackgroundResource(R.drawable.r1drops4_a321);
                global.s4 = 7;
                cp1.setVisibility(View.INVISIBLE);
                if(global.match == 0) {
                    scene1.setVisibility(View.VISIBLE);
                    cp2.setVisibility(View.VISIBLE);
                }
                break;
        }

        // When no placement has been recorded, no case above matches, s4 keeps its previous value
        // and scene2 is hidden.
        if(global.s4up.equals("")){
            scene2.setVisibility(View.INVISIBLE);
        }else{
            scene2.setVisibility(View.VISIBLE);
        }

        //물건 놓기
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Placing accepts item 6 without a state check, item 7 only at state 2 and item 8
                // only at state 1. Each placed item leaves the bar, then the scene reinflates
                // itself to redraw from s4up.
                switch (global.selected) {
                    case 6:
                        // Appending keeps the order of placement, which is why every permutation
                        // of the three digits has its own case above.
                        global.s4up = global.s4up + "1";
                        global.item6 = -1;
                        item6.setImageResource(R.drawable.c_item_base);
                        selectRelease();
                        onChange(R.layout.r1drops4);
                        v.setOnClickListener(null);
                        break;
                    case 7:
                        // Item 7 at any state other than 2, or item 8 at any state other than 1,
                        // is ignored and the listener is kept.
                        if(global.item7 == 2) {
                            global.s4up = global.s4up + "3";
                            global.item7 = -1;
                            item7.setImageResource(R.drawable.c_item_base);
                            selectRelease();
                            onChange(R.layout.r1drops4);
                            v.setOnClickListener(null);
                        }
                        break;
                    case 8:
                        if(global.item8 == 1) {
                            global.s4up = global.s4up + "2";
                            global.item8 = -1;
                            item8.setImageResource(R.drawable.c_item_base);
                            selectRelease();
                            onChange(R.layout.r1drops4);
                            v.setOnClickListener(null);
                        }
                        break;
                }
            }
        });

        //물건 집기
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking up sets item 8 to state 2 and global.match to 1, so reinflating this
                // scene no longer shows the pickup.
                global.item8 = 2;
                global.match = 1;
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                item8.setImageResource(R.drawable.l_item8_2);

                if(global.chime) {
                    global.chmStart();
                }
                global.aboutFrame =8;
                selectRelease();
                onViewItem();
                v.setOnClickListener(null);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1drop);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1drops7(){
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton back = findViewById(R.id.back);

        // The three digits live in s7a, s7b and s7c and are shown on inflation. This scene only
        // changes them; nothing here checks them.
        TextView passA = findViewById(R.id.s7upa);
        passA.setText(String.valueOf(global.s7a));
        TextView passB = findViewById(R.id.s7upb);
        passB.setText(String.valueOf(global.s7b));
        TextView passC = findViewById(R.id.s7upc);
        passC.setText(String.valueOf(global.s7c));

        //숫자 올리GO
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each digit wraps from 9 to 0 and skips one value: s7a jumps 6 to 8, s7b 4 to 6
                // and s7c 3 to 5. Example: s7a at 5 needs three taps to reach 9 (5, 6, 8, 9).
                if(global.s7a == 9 ){
                    global.s7a = 0;
                }else if(global.s7a == 6){
                    global.s7a = 8;
                }else{
                    global.s7a++;
                }

                TextView passA = findViewById(R.id.s7upa);
                passA.setText(String.valueOf(global.s7a));
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same wrap rule for the second digit, which skips 5; the third digit below skips
                // 4.
                if(global.s7b == 9 ){
                    global.s7b = 0;
                }else if(global.s7b == 4){
                    global.s7b = 6;
                }else{
                    global.s7b++;
                }

                TextView passB = findViewById(R.id.s7upb);
                passB.setText(String.valueOf(global.s7b));
            }
        });
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(global.s7c == 9 ){
                    global.s7c = 0;
                }else if(global.s7c == 3){
                    global.s7c = 5;
                }else{
                    global.s7c++;
                }

                TextView passC = findViewById(R.id.s7upc);
                passC.setText(String.valueOf(global.s7c));
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1drop);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1drops3cl1(){
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton back = findViewById(R.id.back);

        //자물쇠 체크
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cp1 flashes scene1 for 200 ms as feedback and changes no state.
                final View scene1 = findViewById(R.id.scene1);
                scene1.setVisibility(View.VISIBLE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scene1.setVisibility(View.INVISIBLE);
                    }
                }, 200);
            }
        });

        //드라이버3 열쇠 구멍
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Item 7 at state 1 is inserted: s3 becomes 1 and item 7 becomes -2. r1drops3op
                // later turns -2 back into a held item at state 2.
                if(global.selected == 7 && global.item7 == 1){
                    global.s3 = 1;
                    global.item7 = -2;
                    item7.setImageResource(R.drawable.c_item_base);
                    selectRelease();
                    onChange(R.layout.r1drops3cl2);
                    v.setOnClickListener(null);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1drop);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1drops3cl2(){
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageView scene3 = findViewById(R.id.scene3);
        ImageView scene4 = findViewById(R.id.scene4);

        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton cp4 = findViewById(R.id.cp4);
        ImageButton cp5 = findViewById(R.id.cp5);

        ImageButton back = findViewById(R.id.back);

        //突っ込んだ部品がどこまで入ってるのか
        switch(global.s3a) {
            // Four rotating parts, s3a to s3d, each showing art for 1 to 4. Other values, such as
            // 0 before the first turn, leave the layout's default art.
            case  1 : scene1.setBackgroundResource(R.drawable.r1drops3cl2_11); break;
            case  2 : scene1.setBackgroundResource(R.drawable.r1drops3cl2_12); break;
            case  3 : scene1.setBackgroundResource(R.drawable.r1drops3cl2_13); break;
            case  4 : scene1.setBackgroundResource(R.drawable.r1drops3cl2_14); break;
            default : break;
        }
        switch(global.s3b) {
            case  1 : scene2.setBackgroundResource(R.drawable.r1drops3cl2_21); break;
            case  2 : scene2.setBackgroundResource(R.drawable.r1drops3cl2_22); break;
            case  3 : scene2.setBackgroundResource(R.drawable.r1drops3cl2_23); break;
            case  4 : scene2.setBackgroundResource(R.drawable.r1drops3cl2_24); break;
            default : break;
        }
        switch(global.s3c) {
            case  1 : scene3.setBackgroundResource(R.drawable.r1drops3cl2_31); break;
            case  2 : scene3.setBackgroundResource(R.drawable.r1drops3cl2_32); break;
            case  3 : scene3.setBackgroundResource(R.drawable.r1drops3cl2_33); break;
            case  4 : scene3.setBackgroundResource(R.drawable.r1drops3cl2_34); break;
            default : break;
        }
        switch(global.s3d) {
            case  1 : scene4.setBackgroundResource(R.drawable.r1drops3cl2_41); break;
            case  2 : scene4.setBackgroundResource(R.drawable.r1drops3cl2_42); break;
            case  3 : scene4.setBackgroundResource(R.drawable.r1drops3cl2_43); break;
            case  4 : scene4.setBackgroundResource(R.drawable.r1drops3cl2_44); break;
            default : break;
        }

        cp1.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                // Each tap cycles 1, 2, 3, 4 and back to 1. A part at 0 becomes 1 on its first
                // tap, because only 4 wraps.
                if(global.s3a == 4){global.s3a = 1;}
                else                 {global.s3a++;}
                switch(global.s3a) {
                    case  1 : findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1drops3cl2_11); break;
                    case  2 : findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1drops3cl2_12); break;
                    case  3 : findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1drops3cl2_13); break;
                    case  4 : findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1drops3cl2_14); break;
                    default : break;
                }
            }
        });
        cp2.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                if(global.s3b == 4){global.s3b = 1;}
                else                 {global.s3b++;}
                switch(global.s3b) {
                    case  1 : findViewById(R.id.scene2).setBackgroundResource(R.drawable.r1drops3cl2_21); break;
                    case  2 : findViewById(R.id.scene2).setBackgroundResource(R.drawable.r1drops3cl2_22); break;
                    case  3 : findViewById(R.id.scene2).setBackgroundResource(R.drawable.r1drops3cl2_23); break;
                    case  4 : findViewById(R.id.scene2).setBackgroundResource(R.drawable.r1drops3cl2_24); break;
                    default : break;
                }
            }
        });
        cp3.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                if(global.s3c == 4){global.s3c = 1;}
                else                 {global.s3c++;}
                switch(global.s3c) {
                    case  1 : findViewById(R.id.scene3).setBackgroundResource(R.drawable.r1drops3cl2_31); break;
                    case  2 : findViewById(R.id.scene3).setBackgroundResource(R.drawable.r1drops3cl2_32); break;
                    case  3 : findViewById(R.id.scene3).setBackgroundResource(R.drawable.r1drops3cl2_33); break;
                    case  4 : findViewById(R.id.scene3).setBackgroundResource(R.drawable.r1drops3cl2_34); break;
                    default : break;
                }
            }
        });
        cp4.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                if(global.s3d == 4){global.s3d = 1;}
                else                 {global.s3d++;}
                switch(global.s3d) {
                    case  1 : findViewById(R.id.scene4).setBackgroundResource(R.drawable.r1drops3cl2_41); break;
                    case  2 : findViewById(R.id.scene4).setBackgroundResource(R.drawable.r1drops3cl2_42); break;
                    case  3 : findViewById(R.id.scene4).setBackgroundResource(R.drawable.r1drops3cl2_43); break;
                    case  4 : findViewById(R.id.scene4).setBackgroundResource(R.drawable.r1drops3cl2_44); break;
                    default : break;
                }
            }
        });
        cp5.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                // cp5 tries the lock. scene5 flashes for 200 ms, and the combination 1, 2, 4, 3
                // opens r1drops3op when the flash ends.
                final View scene5 = findViewById(R.id.scene5);
                scene5.setVisibility(ImageView.VISIBLE);

                // On a correct combination the listener is dropped at once, so a second tap within
                // the 200 ms cannot queue another scene change.
                if(global.s3a == 1 && global.s3b == 2 && global.s3c == 4 && global.s3d == 3){
                    v.setOnClickListener(null);
                }
                // The delayed task checks the combination again, using the values at the moment it
                // runs.
                handler.postDelayed(new Runnable(){
                    @Override public void run(){
                        scene5.setVisibility(ImageView.INVISIBLE);
                        if(global.s3a == 1 && global.s3b == 2 && global.s3c == 4 && global.s3d == 3){
                            onChange(R.layout.r1drops3op);
                        }
                    }
                },200);
            }
        });

        back.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                onChange(R.layout.r1drop);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1drops3op(){
        ImageView scene1  = findViewById(R.id.scene1);
        ImageButton cp1   = findViewById(R.id.cp1);
        ImageButton back  = findViewById(R.id.back);

        // Two things come out, in order: first item 7 (state -2 becomes 2), then item 5 (state 0
        // becomes 1).
        if(global.item7 == -2){
            scene1.setBackgroundResource(R.drawable.r1drops3op_11);
            scene1.setVisibility(ImageView.VISIBLE);
        }else if(global.item5 == 0){
            scene1.setBackgroundResource(R.drawable.r1drops3op_12);
            scene1.setVisibility(ImageView.VISIBLE);
        }else{
            // With neither left, cp1 is hidden and the scene is display only.
            cp1.setVisibility(ImageButton.INVISIBLE);
        }

        cp1.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                // The first pickup keeps the listener and switches the art to r1drops3op_12, so
                // the next tap takes item 5.
                if(global.item7 == -2){
                    global.item7 = 2;
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1drops3op_12);
                    item7.setImageResource(R.drawable.l_item7_2);
                    if(global.chime)global.chmStart();
                    global.aboutFrame = 7;
                    selectRelease();
                    onViewItem();
                }else if(global.item5 == 0){
                    global.item5 = 1;
                    findViewById(R.id.scene1).setVisibility(ImageView.INVISIBLE);
                    item5.setImageResource(R.drawable.l_item5_1);
                    if(global.chime)global.chmStart();
                    global.aboutFrame = 5;
                    selectRelease();
                    onViewItem();
                    v.setOnClickListener(null);
                }
            }
        });

        back.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                onChange(R.layout.r1drops3cl2);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1dropcd(){
        // Display-only scene; back returns to r1drop.
        ImageButton back = findViewById(R.id.back);
        back.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                onChange(R.layout.r1drop);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1lk(){
        // Hub scene: cp1 opens r1lkcc, cp2 the dial r1lks5cl and cp3 the dial r1lks1cl.
        ImageButton cp1  = findViewById(R.id.cp1);
        ImageButton cp2  = findViewById(R.id.cp2);
        ImageButton cp3  = findViewById(R.id.cp3);
        ImageButton back = findViewById(R.id.back);
        cp1.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                onChange(R.layout.r1lkcc);
                v.setOnClickListener(null);
            }
        });
        cp2.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                onChange(R.layout.r1lks5cl);
                v.setOnClickListener(null);
            }
        });
        cp3.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                onChange(R.layout.r1lks1cl);
                v.setOnClickListener(null);
            }
        });
        back.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                onChange(R.layout.r1);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1lkcc() {
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);
        cp1.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                // global.tokei toggles this close-up. From 0, a tap sets 1 and shows r1lkcc_12
                // while item 10 is still 0, otherwise r1lkcc_13. From 1, a tap takes item 10 if it
                // is still 0 and stays at 1; otherwise it resets to 0 and shows r1lkcc_11.
                switch(global.tokei){
                    case 0 :
                        global.tokei = 1;
                        if(global.item10 == 0){findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1lkcc_12);break;}
                        else{findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1lkcc_13);}
                        break;
                    case 1 :
                        // Taking item 10 sets it to state 1 and opens its panel; the tokei value
                        // stays 1, so r1lkcc_13 stays shown.
                        if(global.item10 == 0) {
                            global.item10 = 1;
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1lkcc_13);
                            item10.setImageResource(R.drawable.l_item10_1);
                            if(global.chime)global.chmStart();
                            global.aboutFrame = 10;
                            selectRelease();
                            onViewItem();
                            break;
                        }else{
                            global.tokei =0;
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1lkcc_11);
                            break;
                        }
                    default : break;
                }
            }
        });
        back.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                // While tokei is 1, back resets the view instead of leaving; the next back then
                // returns to r1lk.
                if(global.tokei == 1){
                    global.tokei=0;
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1lkcc_11);
                }else{
                    onChange(R.layout.r1lk);
                    v.setOnClickListener(null);
                }
            }
        });
    }

    private void r1lks5cl(){
        ImageButton cp1  = findViewById(R.id.cp1);
        ImageButton cp2  = findViewById(R.id.cp2);
        ImageButton cp3  = findViewById(R.id.cp3);
        ImageButton cp4  = findViewById(R.id.cp4);
        ImageButton back = findViewById(R.id.back);

        // Plain 0 to 9 dials in s5a, s5b and s5c, shown from Global on inflation so the digits
        // persist between visits.
        TextView passA = findViewById(R.id.s5a);
        passA.setText(String.valueOf(global.s5a));
        TextView passB = findViewById(R.id.s5b);
        passB.setText(String.valueOf(global.s5b));
        TextView passC = findViewById(R.id.s5c);
        passC.setText(String.valueOf(global.s5c));

        cp1.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                // Each digit wraps from 9 to 0 with no skipped values.
                if(global.s5a == 9){global.s5a = 0;}
                else                {global.s5a += 1;}
                TextView passA = findViewById(R.id.s5a);
                passA.setText(String.valueOf(global.s5a));
            }
        });

        cp2.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                if(global.s5b == 9){global.s5b = 0;}
                else                {global.s5b += 1;}
                TextView passB = findViewById(R.id.s5b);
                passB.setText(String.valueOf(global.s5b));
            }
        });

        cp3.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                if(global.s5c == 9){global.s5c = 0;}
                else                {global.s5c += 1;}
                TextView passC = findViewById(R.id.s5c);
                passC.setText(String.valueOf(global.s5c));
            }
        });

        // cp4 tries the code. scene1 flashes for 200 ms, and 8, 5, 3 opens r1lks5op once the flash
        // ends.
        cp4.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                final View scene1 = findViewById(R.id.scene1);
                scene1.setVisibility(ImageView.VISIBLE);
                // The listener is cleared at once on the right code, so repeated taps cannot post
                // a second scene change.
                if(global.s5a == 8 && global.s5b == 5 && global.s5c == 3){v.setOnClickListener(null);}
                handler.postDelayed(new Runnable(){
                    @Override public void run(){
                        scene1.setVisibility(ImageView.INVISIBLE);
                        if(global.s5a == 8 && global.s5b == 5 && global.s5c == 3){onChange(R.layout.r1lks5op);}
                    }
                },200);
            }
        });
        back.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                onChange(R.layout.r1lk);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1lks5op(){
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1  = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);
        // Item 3 at 0 is still here and is offered; any other state hides both the image and the
        // button.
        if(global.item3 == 0){
            scene1.setVisibility(ImageView.VISIBLE);
            cp1.setVisibility(ImageButton.VISIBLE);
        }else{
            scene1.setVisibility(ImageView.INVISIBLE);
            cp1.setVisibility(ImageButton.INVISIBLE);
        }

        cp1.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                // Taking item 3 sets state 1 and opens its detail panel.
                global.item3 = 1;
                findViewById(R.id.scene1).setVisibility(ImageView.INVISIBLE);
                item3.setImageResource(R.drawable.l_item3_1);
                if(global.chime)global.chmStart();
                global.aboutFrame = 3;
                selectRelease();
                onViewItem();
                v.setOnClickListener(null);
            }
        });
        back.setOnClickListener(new OnClickListener(){
            @Override public void onClick(View v){
                onChange(R.layout.r1lks5cl);
                v.setOnClickListener(null);
            }
        });
    }

/**
 * Each method below wires one layout's views; scene and dial state lives in global, so it survives
 * leaving and re-entering a layout.
 */
    //r1---------------------------------------------------------------------

    // three-digit dial, confirmed with cp4
    private void r1lks1cl() {
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton cp4 = findViewById(R.id.cp4);
        ImageButton back = findViewById(R.id.back);

        // Digits s1a, s1b and s1c are shown from Global on inflation and wrap from 9 to 0 like the
        // other plain dials.
        TextView passA = findViewById(R.id.s1a);
        passA.setText(String.valueOf(global.s1a));

        TextView passB = findViewById(R.id.s1b);
        passB.setText(String.valueOf(global.s1b));

        TextView passC = findViewById(R.id.s1c);
        passC.setText(String.valueOf(global.s1c));

        cp1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.s1a == 9) {
                    global.s1a = 0;
                } else {
                    global.s1a++;
                }
                TextView passA = findViewById(R.id.s1a);
                passA.setText(String.valueOf(global.s1a));
            }//onclick
        });//click listener

        cp2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.s1b == 9) {
                    global.s1b = 0;
                } else {
                    global.s1b++;
                }
                TextView passB = findViewById(R.id.s1b);
                passB.setText(String.valueOf(global.s1b));

            }//onclick
        });//click listener

        cp3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.s1c == 9) {
                    global.s1c = 0;
                } else {
                    global.s1c++;
                }
                TextView passC = findViewById(R.id.s1c);
                passC.setText(String.valueOf(global.s1c));
            }//onclick
        });//click listener

        cp4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every try flashes scene1 for 200 ms, whether or not the code is right.
                final View scene1 = findViewById(R.id.scene1);
                scene1.setVisibility(View.VISIBLE);
                // Two codes are accepted, depending on progress: 2, 9, 6 while item 15 is 0, and
                // 8, 3, 0 once item 15 is 1 and item 16 is 0 or -1.
                if (global.s1a == 2 && global.s1b == 9 && global.s1c == 6&&global.item15==0) {

                    v.setOnClickListener(null);
                }else if(global.s1a == 8 && global.s1b == 3 && global.s1c == 0&&global.item15==1&&(global.item16==0||global.item16==-1)){
                    v.setOnClickListener(null);
                }
                // The codes are checked again when the flash ends, using the values at that
                // moment.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        scene1.setVisibility(View.INVISIBLE);
                        if (global.s1a == 2 && global.s1b == 9 && global.s1c == 6&&global.item15==0) {
                            onChange(R.layout.r1lks1op);


                        }else if(global.s1a == 8 && global.s1b == 3 && global.s1c == 0&&global.item15==1&&(global.item16==0||global.item16==-1)){


                            // The second code sets item 16 to -1 before opening, which is what
                            // makes r1lks1op offer item 16.
                            global.item16=-1;
                            onChange(R.layout.r1lks1op);

                        }
                    }
                }, 200);//handler
            }//onclick
        });//click listener

        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1lk);
                v.setOnClickListener(null);
            }//onclick
        });//click listener
    }//r1lks1cl

    private void r1lks1op() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        // Contents are handed out in priority order: item 14 (0 to 1), then item 7 (0 to 1), then
        // item 16 (-1 to 1).
        if (global.item14 == 0) {
            scene1.setBackgroundResource(R.drawable.r1lks1op_11);
            scene1.setVisibility(View.VISIBLE);
        }else if(global.item7==0){
            scene1.setBackgroundResource(R.drawable.r1lks1op_12);
            scene1.setVisibility(View.VISIBLE);
        }else if(global.item16==-1){
            scene1.setBackgroundResource(R.drawable.r1lks1op_13);
            scene1.setVisibility(View.VISIBLE);
        } else {
            scene1.setVisibility(View.INVISIBLE);
        }
        cp1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taking item 14 keeps the listener and shows r1lks1op_12, so item 7 is offered on
                // the next tap.
                if (global.item14 == 0) {
                    global.item14 = 1;
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1lks1op_12);
                    item14.setImageResource(R.drawable.l_item14_1);
                    if (global.chime) global.chmStart();
                    global.aboutFrame = 14;
                    selectRelease();
                    onViewItem();
                }else if(global.item7==0){
                    global.item7=1;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    item7.setImageResource(R.drawable.l_item7_1);
                    if (global.chime) global.chmStart();
                    global.aboutFrame = 7;
                    selectRelease();
                    onViewItem();
                    v.setOnClickListener(null);
                }else if(global.item16==-1){
                    global.item16=1;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    item16.setImageResource(R.drawable.l_item16_1);
                    if (global.chime) global.chmStart();
                    global.aboutFrame = 16;
                    selectRelease();
                    onViewItem();
                    v.setOnClickListener(null);
                }
            }
        });

        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1lks1cl);
                v.setOnClickListener(null);
            }//onclick
        });//back click
    }//r1lks1op

    //r1---------------------------------------------------------------------

    //r2---------------------------------------------------------------------
    private void r2() {
        // Room r2: scene1 shows once the r2toricl dials have matched.
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton left = findViewById(R.id.left);
        ImageButton right = findViewById(R.id.right);

        // global.tori is set to 1 by r2toricl on a match; this also sends cp1 to the open version
        // of the scene.
        if(global.tori==1){
            scene1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses between the solved and unsolved scene from tori, so the dials are not
                // shown again after a match.
                if(global.tori==1) {
                    onChange(R.layout.r2toriop); //종이안열림
                }else {
                    onChange(R.layout.r2toricl); //종이닫힘
                }
                v.setOnClickListener(null);
            }//onclick
        });//click listener

        cp2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2ta); //테이블
                v.setOnClickListener(null);
            }//onclick
        });//click listener

        // Left leads to r3 and right to r1; both store the destination in sceneBack.
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack="r3";
                onChange(R.layout.r3);
                v.setOnClickListener(null);
            }//onclick
        });//click listener

        right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack="r1";
                onChange(R.layout.r1);
                v.setOnClickListener(null);
            }//onclick
        });//click listener
    }

    private void r2toricl() {

        final ImageView scene1 = findViewById(R.id.scene1);
        final ImageView scene2 = findViewById(R.id.scene2);
        final ImageView scene3 = findViewById(R.id.scene3);

        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton back = findViewById(R.id.back);

        // Three dials, tori1 to tori3, cycle 1 to 4. State 1 hides a dial's overlay and 2 to 4
        // show per-state art; values outside 1 to 4 show the overlay with the layout's own art.
        switch (global.tori1){  //tori1
            case 2:
                scene1.setBackgroundResource(R.drawable.r2toricl_12);
                break;
            case 3:
                scene1.setBackgroundResource(R.drawable.r2toricl_13);
                break;
            case 4:
                scene1.setBackgroundResource(R.drawable.r2toricl_14);
                break;
        }
        // Visibility is set separately from the art, so state 1 hides the overlay whatever picture
        // it last had.
        if(global.tori1==1){
            scene1.setVisibility(View.INVISIBLE);
        }else{
            scene1.setVisibility(View.VISIBLE);
        }

        switch (global.tori2){ //tori2
            case 2:
                scene2.setBackgroundResource(R.drawable.r2toricl_22);
                break;
            case 3:
                scene2.setBackgroundResource(R.drawable.r2toricl_23);
                break;
            case 4:
                scene2.setBackgroundResource(R.drawable.r2toricl_24);
                break;
        }
        if(global.tori2==1){
            scene2.setVisibility(View.INVISIBLE);
        }else{
            scene2.setVisibility(View.VISIBLE);
        }

        switch (global.tori3){ //tori3
            case 2:
                scene3.setBackgroundResource(R.drawable.r2toricl_32);
                break;
            case 3:
                scene3.setBackgroundResource(R.drawable.r2toricl_33);
                break;
            case 4:
                scene3.setBackgroundResource(R.drawable.r2toricl_34);
                break;
        }
        if(global.tori3==1){
            scene3.setVisibility(View.INVISIBLE);
        }else{
            scene3.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap advances the dial and wraps 4 back to 1.
                if (global.tori1 == 4) {
                    global.tori1 = 1;
                } else {
                    global.tori1++;
                }
                // The match is checked after every turn of any dial. 2, 2, 2 sets tori to 1 and
                // opens r2toriop. Example: from 1, 1, 1, one tap on each dial reaches it.
                if (global.tori1 == 2 && global.tori2 == 2 && global.tori3 == 2) {   //222일치
                    global.tori = 1;
                    onChange(R.layout.r2toriop);
                    v.setOnClickListener(null);
                } else {//아닐경우 그림바뀜
                    switch (global.tori1) {
                        case 2:
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2toricl_12);
                            break;
                        case 3:
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2toricl_13);
                            break;
                        case 4:
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2toricl_14);
                            break;
                    }
                    if (global.tori1 == 1) {
                        findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    }else{
                        findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                    }
                }
            }

        });//click listener


        // Same logic for the second dial; the third dial below follows it too.
        cp2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.tori2 == 4) {
                    global.tori2 = 1;
                } else {
                    global.tori2++;
                }
                if (global.tori1 == 2 && global.tori2 == 2 && global.tori3 == 2) {   //222일치
                    global.tori = 1;
                    onChange(R.layout.r2toriop);
                    v.setOnClickListener(null);
                } else {
                    switch (global.tori2){
                        case 2:
                            findViewById(R.id.scene2).setBackgroundResource(R.drawable.r2toricl_22);
                            break;
                        case 3:
                            findViewById(R.id.scene2).setBackgroundResource(R.drawable.r2toricl_23);
                            break;
                        case 4:
                            findViewById(R.id.scene2).setBackgroundResource(R.drawable.r2toricl_24);
                            break;
                    }
                    if (global.tori2 == 1) {
                        findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
                    }else{
                        findViewById(R.id.scene2).setVisibility(View.VISIBLE);
                    }
                }
            }
        });//click listener


        cp3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.tori3 == 4) {
                    global.tori3 = 1;
                } else {
                    global.tori3++;
                }
                if (global.tori1 == 2 && global.tori2 == 2 && global.tori3 == 2) {   //222일치
                    global.tori = 1;
                    onChange(R.layout.r2toriop);
                    v.setOnClickListener(null);
                } else {
                    switch (global.tori3){
                        case 2:
                            findViewById(R.id.scene3).setBackgroundResource(R.drawable.r2toricl_32);
                            break;
                        case 3:
                            findViewById(R.id.scene3).setBackgroundResource(R.drawable.r2toricl_33);
                            break;
                        case 4:
                            findViewById(R.id.scene3).setBackgroundResource(R.drawable.r2toricl_34);
                            break;
                    }
                    if (global.tori3 == 1) {
                        findViewById(R.id.scene3).setVisibility(View.INVISIBLE);
                    }else{
                        findViewById(R.id.scene3).setVisibility(View.VISIBLE);
                    }
                }
            }
        });//click listener

        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2);
                v.setOnClickListener(null);
            }//onclick
        });//back click
    }

    private void r2toriop() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);
        // Item 12 at 0 is shown and offered; otherwise both the image and the button are hidden.
        if (global.item12 == 0) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }else{
            scene1.setVisibility(View.INVISIBLE);
            cp1.setVisibility(View.INVISIBLE);
        }



       cp1.setOnClickListener(new OnClickListener() {
           @Override
           public void onClick(View v) {
               // Taking item 12 sets state 1, hides the image and opens its panel.
               global.item12 = 1;
               findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
               item12.setImageResource(R.drawable.l_item12_1);
               if (global.chime) global.chmStart();
               global.aboutFrame = 12;
               selectRelease();
               onViewItem();
               v.setOnClickListener(null);
           }
       });


        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back first collects item 12 if it is still there and stays in the scene; the
                // next back returns to r2.
                if(global.item12==0){
                    global.item12 = 1;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    item12.setImageResource(R.drawable.l_item12_1);
                    if (global.chime) global.chmStart();
                    global.aboutFrame = 12;
                    selectRelease();
                    onViewItem();
                }else{
                    onChange(R.layout.r2);
                    v.setOnClickListener(null);
                }

            }
        });
    }

    private void r2ta() {

        // Scene reachable from r2 and r3; cp1 opens r2taflw.
        ImageButton cp1 = findViewById(R.id.cp1);

        ImageButton back = findViewById(R.id.back);


        cp1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2taflw);
                v.setOnClickListener(null);
            }//onclick
        });//click listener

        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares r1ta's book handling. With book 1, back resets book and sets r1ta_11 and
                // the cp1 to cp3 visibility by id, then stays; the next back leaves.
                if (global.book==1){
                    global.book=0;

                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1ta_11);
                    findViewById(R.id.cp1).setVisibility(View.VISIBLE);
                    findViewById(R.id.cp2).setVisibility(View.VISIBLE);
                    findViewById(R.id.cp3).setVisibility(View.INVISIBLE);

                }else{
                    // sceneBack is first mapped to a room number. A name outside r1 to r4 gives -1
                    // and loads no room.
                    int prepaBackScene=0;
                    switch(global.sceneBack){
                        case "r1": prepaBackScene = 1; break;
                        case "r2": prepaBackScene = 2; break;
                        case "r3": prepaBackScene = 3; break;
                        case "r4": prepaBackScene = 4; break;
                        default: prepaBackScene = -1; break;
                    }
                    switch(prepaBackScene){
                        case 1: onChange(R.layout.r1); break;
                        case 2: onChange(R.layout.r2); break;
                        case 3: onChange(R.layout.r3); break;
                        case 4: onChange(R.layout.r4); break;
                        default: break;
                    }
                    v.setOnClickListener(null);
                }
            }
        });

    }

    private void r2taflw() {

        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);


        // Item 4 at 0 is shown and offered; otherwise both the image and the button are hidden.
        if (global.item4 == 0) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }else{
            scene1.setVisibility(View.INVISIBLE);
            cp1.setVisibility(View.INVISIBLE);
        }

       cp1.setOnClickListener(new OnClickListener() {
           @Override
           public void onClick(View v) {
               // Taking item 4 sets state 1 and opens its panel, where item 10 can then be used on
               // it.
               global.item4 = 1;
               findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
               item4.setImageResource(R.drawable.l_item4_1);
               if (global.chime) global.chmStart();
               global.aboutFrame = 4;
               selectRelease();
               onViewItem();
              v.setOnClickListener(null);
           }
       });

        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2ta);
                v.setOnClickListener(null);
            }//onclick
        });//back click
    }

/*
 * Room-scene setup methods (r3 and its sub-scenes) that wire up click
 * handlers and visibility or background changes based on the game's global state.
 */
	private void r3() {
		// Room r3: the overlay and two of its buttons depend on global.kabaroom, and scene2 on
		// global.s2.
		final ImageView scene1 = findViewById(R.id.scene1);
		ImageView scene2 = findViewById(R.id.scene2);

		final ImageButton cp1 = findViewById(R.id.cp1);
		final ImageButton cp2 = findViewById(R.id.cp2);
		final ImageButton cp3 = findViewById(R.id.cp3);
		final ImageButton cp4 = findViewById(R.id.cp4);
		final ImageButton cp5 = findViewById(R.id.cp5);
		final ImageButton cp6 = findViewById(R.id.cp6);
		final ImageButton cp7 = findViewById(R.id.cp7);

		final ImageButton left = findViewById(R.id.left);
		final ImageButton right = findViewById(R.id.right);

		// kabaroom -1 hides the overlay and both cp6 and cp7. 0 shows r3_11 with cp6 leading to
		// r3toriten. 1 shows r3_12 with cp7 leading to r3toriyuka. r3kg3op sets 1 and r3toriyuka
		// sets -1.
		switch (global.kabaroom) {
		case -1:
			scene1.setVisibility(View.INVISIBLE);
			cp6.setVisibility(View.INVISIBLE);
			cp7.setVisibility(View.INVISIBLE);

			break;
		case 0:
			scene1.setBackgroundResource(R.drawable.r3_11);
			scene1.setVisibility(View.VISIBLE);
			cp6.setVisibility(View.VISIBLE);
			cp7.setVisibility(View.INVISIBLE);
			break;
		case 1:
			scene1.setBackgroundResource(R.drawable.r3_12);
			scene1.setVisibility(View.VISIBLE);
			cp6.setVisibility(View.INVISIBLE);
			cp7.setVisibility(View.VISIBLE);
			break;
		}
		// s2 is set to 1 in r3s2cl; r4 shows the same state with its own scene1.
		if (global.s2 == 1) {
			scene2.setVisibility(View.VISIBLE);
		} else {
			scene2.setVisibility(View.INVISIBLE);
		}

		// cp1 leads to r2ta, which r2 also opens; r2ta's back returns through sceneBack.
		cp1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r2ta);
				v.setOnClickListener(null);
			}
		});
		cp2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r3kg1cl);
				v.setOnClickListener(null);
			}
		});
		cp3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r3kg3cl);
				v.setOnClickListener(null);
			}
		});
		cp4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r3beddn);
				v.setOnClickListener(null);
			}
		});
		// cp5 here and r4's cp2 both choose r3s2cl or r3s2op from s2, so the same scenes serve
		// both rooms.
		cp5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (global.s2 == 0) {
					onChange(R.layout.r3s2cl);
				} else {
					onChange(R.layout.r3s2op);
				}
				v.setOnClickListener(null);
			}
		});
		cp6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r3toriten);
				v.setOnClickListener(null);
			}
		});
		cp7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r3toriyuka);
				v.setOnClickListener(null);
			}
		});

		// Left leads to r4 and right to r2; both store the destination in sceneBack.
		left.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				global.sceneBack = "r4";
				onChange(R.layout.r4);
				v.setOnClickListener(null);
			}
		});
		right.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				global.sceneBack = "r2";
				onChange(R.layout.r2);
				v.setOnClickListener(null);
			}
		});
	}

	private void r3kg1cl() {
		// Keypad scene: cp1 to cp4 enter digits and cp5 appears after the code has been accepted.
		final ImageButton cp1 = findViewById(R.id.cp1);
		final ImageButton cp2 = findViewById(R.id.cp2);
		final ImageButton cp3 = findViewById(R.id.cp3);
		final ImageButton cp4 = findViewById(R.id.cp4);
		final ImageButton cp5 = findViewById(R.id.cp5);
		final ImageButton back = findViewById(R.id.back);

		// Once kg1 is 1 the keypad buttons hide and cp5 goes straight to r3kg1op.
		if (global.kg1 == 0) {
			cp1.setVisibility(View.VISIBLE);
			cp2.setVisibility(View.VISIBLE);
			cp3.setVisibility(View.VISIBLE);
			cp4.setVisibility(View.VISIBLE);
			cp5.setVisibility(View.INVISIBLE);
		} else {
			cp1.setVisibility(View.INVISIBLE);
			cp2.setVisibility(View.INVISIBLE);
			cp3.setVisibility(View.INVISIBLE);
			cp4.setVisibility(View.INVISIBLE);
			cp5.setVisibility(View.VISIBLE);
		}

		// Keypad input builds global.kg1pass: cp4 restarts it as "4", and cp1, cp2 and cp3 append
		// 1, 2 and 3. The accepted code "4211233" is entered as cp4, cp2, cp1, cp1, cp2, cp3, cp3.
		cp1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				findViewById(R.id.base).setBackgroundResource(
						R.drawable.r3kg1cl_2);
				// All keys and back are disabled for 200 ms with a pressed image, then enabled
				// again, so presses are spaced at least 200 ms apart.
				findViewById(R.id.back).setEnabled(false);
				findViewById(R.id.cp1).setEnabled(false);
				findViewById(R.id.cp2).setEnabled(false);
				findViewById(R.id.cp3).setEnabled(false);
				findViewById(R.id.cp4).setEnabled(false);
				// Appending never resets; a wrong entry has to start over with cp4, which replaces
				// the whole string.
				global.kg1pass = global.kg1pass
						+ "1";
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						findViewById(R.id.back).setEnabled(true);
						findViewById(R.id.cp1).setEnabled(true);
						findViewById(R.id.cp2).setEnabled(true);
						findViewById(R.id.cp3).setEnabled(true);
						findViewById(R.id.cp4).setEnabled(true);
						findViewById(R.id.base).setBackgroundResource(
								R.drawable.r3kg1cl_1);
					}
				}, 200);
			}
		});
		// Same press handling as cp1, appending 2; cp2 and cp3 share the r3kg1cl_3 pressed image.
		cp2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				findViewById(R.id.base).setBackgroundResource(
						R.drawable.r3kg1cl_3);
				findViewById(R.id.back).setEnabled(false);
				findViewById(R.id.cp1).setEnabled(false);
				findViewById(R.id.cp2).setEnabled(false);
				findViewById(R.id.cp3).setEnabled(false);
				findViewById(R.id.cp4).setEnabled(false);
				global.kg1pass = global.kg1pass
						+ "2";
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						findViewById(R.id.back).setEnabled(true);
						findViewById(R.id.cp1).setEnabled(true);
						findViewById(R.id.cp2).setEnabled(true);
						findViewById(R.id.cp3).setEnabled(true);
						findViewById(R.id.cp4).setEnabled(true);
						findViewById(R.id.base).setBackgroundResource(
								R.drawable.r3kg1cl_1);
					}
				}, 200);
			}
		});
		cp3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				findViewById(R.id.base).setBackgroundResource(
						R.drawable.r3kg1cl_3);
				findViewById(R.id.back).setEnabled(false);
				findViewById(R.id.cp1).setEnabled(false);
				findViewById(R.id.cp2).setEnabled(false);
				findViewById(R.id.cp3).setEnabled(false);
				findViewById(R.id.cp4).setEnabled(false);
				global.kg1pass = global.kg1pass
						+ "3";
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						findViewById(R.id.back).setEnabled(true);
						findViewById(R.id.cp1).setEnabled(true);
						findViewById(R.id.cp2).setEnabled(true);
						findViewById(R.id.cp3).setEnabled(true);
						findViewById(R.id.cp4).setEnabled(true);
						findViewById(R.id.base).setBackgroundResource(
								R.drawable.r3kg1cl_1);
					}
				}, 200);
				// The code is checked only after a 3 press, the code's last digit. Posted after the
				// 200 ms re-enable and image reset with the same delay, it runs right after them,
				// before the next press can add a digit and post a re-enable into r3kg1op.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (global.kg1pass.equals("4211233")) {
							global.kg1 = 1;
							global.kg1pass = "";
							onChange(R.layout.r3kg1op);
						}
					}
				}, 200);
			}
		});
		cp4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				findViewById(R.id.base).setBackgroundResource(
						R.drawable.r3kg1cl_2);
				findViewById(R.id.back).setEnabled(false);
				findViewById(R.id.cp1).setEnabled(false);
				findViewById(R.id.cp2).setEnabled(false);
				findViewById(R.id.cp3).setEnabled(false);
				findViewById(R.id.cp4).setEnabled(false);
				// Assigning rather than appending makes cp4 the start of every entry and discards
				// anything typed before.
				global.kg1pass = "4";
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						findViewById(R.id.back).setEnabled(true);
						findViewById(R.id.cp1).setEnabled(true);
						findViewById(R.id.cp2).setEnabled(true);
						findViewById(R.id.cp3).setEnabled(true);
						findViewById(R.id.cp4).setEnabled(true);
						findViewById(R.id.base).setBackgroundResource(
								R.drawable.r3kg1cl_1);
					}
				}, 200);
			}
		});
		// Shown only once kg1 is 1, so reopening skips the keypad.
		cp5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r3kg1op);
				v.setOnClickListener(null);
			}
		});
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// If the full code is stored when back is pressed, the scene opens instead of
				// leaving; otherwise the partial entry is discarded on leaving.
				if (global.kg1pass.equals("4211233")) {
					global.kg1 = 1;
					onChange(R.layout.r3kg1op);
				} else {
					global.kg1pass = "";
					onChange(R.layout.r3);
					v.setOnClickListener(null);
				}
			}
		});
	}

	private void r3kg1op() {
		// Compartment opened by the keypad: items are taken in a fixed order and then item 5 is
		// placed here.
		final ImageView scene1 = findViewById(R.id.scene1);
		final ImageButton cp1 = findViewById(R.id.cp1);
		final ImageButton back = findViewById(R.id.back);

		// Items come out in priority order: item 6 (0 to 1), then item 1 (0 to 1). After that, the
		// slot takes item 5 at state 2. Once it is placed (item 5 at -1), another tap sets -2 and
		// plays r3kg1opmv.
		if (global.item6 == 0) {
			scene1.setVisibility(View.VISIBLE);
			scene1.setBackgroundResource(R.drawable.r3kg1op_11);
		} else if (global.item1 == 0) {
			scene1.setVisibility(View.VISIBLE);
			scene1.setBackgroundResource(R.drawable.r3kg1op_12);
		} else if (global.item5 == -1) {
			scene1.setVisibility(View.VISIBLE);
			scene1.setBackgroundResource(R.drawable.r3kg1op_13);
		} else if (global.item5 == -2) {
			scene1.setVisibility(View.VISIBLE);
			scene1.setBackgroundResource(R.drawable.r3kg1op_14);
		} else {
			scene1.setVisibility(View.INVISIBLE);
		}

		cp1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Taking item 6 keeps the listener and switches to r3kg1op_12, so item 1 is
				// offered on the next tap.
				if (global.item6 == 0) {
					global.item6 = 1;
					findViewById(R.id.scene1).setBackgroundResource(
							R.drawable.r3kg1op_12);
					item6.setImageResource(R.drawable.l_item6_1);
					if (global.chime) {
						global.chmStart();
					}
					global.aboutFrame = 6;
					selectRelease();
					onViewItem();
				} else if (global.item1 == 0) {
					global.item1 = 1;
					findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					item1.setImageResource(R.drawable.l_item1_1);
					if (global.chime) {
						global.chmStart();
					}
					global.aboutFrame = 1;
					selectRelease();
					onViewItem();
				} else if (global.selected == 5 && global.item5 == 2) {
					global.item5 = -1;
					findViewById(R.id.scene1).setBackgroundResource(
							R.drawable.r3kg1op_13);
					findViewById(R.id.scene1).setVisibility(View.VISIBLE);
					item5.setImageResource(R.drawable.c_item_base);
					selectRelease();
				} else if (global.item5 == -1) {
					// back is disabled for the 800 ms before r3kg1opmv, so the scene cannot be
					// left while that change is pending.
					findViewById(R.id.back).setEnabled(false);
					global.item5 = -2;
					findViewById(R.id.scene1).setBackgroundResource(
							R.drawable.r3kg1op_14);
					// The state is already -2 when this task runs, so the reloaded r3kg1op shows
					// r3kg1op_14.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							findViewById(R.id.back).setEnabled(true);
							onChange(R.layout.r3kg1opmv);
						}
					}, 800);
					v.setOnClickListener(null);
				}
			}
		});
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r3kg1cl);
				v.setOnClickListener(null);
			}
		});
	}

	private void r3kg1opmv() {
		// Frame sequence with no buttons wired: scene1 appears at 800 ms, changes art at 1800 and
		// 2900 ms, and at 3800 ms r3kg1op is inflated again, now showing r3kg1op_14 because item 5
		// is -2.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setVisibility(View.VISIBLE);
			}
		}, 800);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(
						R.drawable.r3kg3op_13);
			}
		}, 1800);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(
						R.drawable.r3kg3op_14);
			}
		}, 2900);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onChange(R.layout.r3kg1op);
			}
		}, 3800);
	}

	private void r3kg3cl() {
		// Locked-door scene: cp1 either opens it or flashes scene1 for 200 ms.
		final ImageButton cp1 = findViewById(R.id.cp1);
		final ImageButton back = findViewById(R.id.back);

		cp1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens when kg3 is already 1 or when item 5 at state 1 is selected. Opening
				// stores kg3 as 1 so later visits open without the item, and item 5 stays in the
				// bar.
				if (global.kg3 == 1
						|| (global.selected == 5 && global.item5 == 1)) {
					global.kg3 = 1;
					onChange(R.layout.r3kg3op);
					v.setOnClickListener(null);
				} else {
					// A failed try only flashes scene1 for 200 ms and keeps the listener.
					final View scene1 = findViewById(R.id.scene1);
					scene1.setVisibility(View.VISIBLE);
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							scene1.setVisibility(
									View.INVISIBLE);
						}
					}, 200);
				}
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

	private void r3kg3op() {
		// Scene behind the kg3 lock: holds item 5 and later receives items 9 and 1.
		final ImageView scene1 = findViewById(R.id.scene1);
		final ImageButton cp1 = findViewById(R.id.cp1);
		final ImageButton back = findViewById(R.id.back);

		// Item 5 at state 1 is shown for pickup. At -2 the art depends on whether item 1 has been
		// used here (state -1). Other states leave scene1 as the layout has it.
		if (global.item5 == 1) {
			scene1.setVisibility(View.VISIBLE);
		} else if (global.item5 == -2) {
			if (global.item1 == -1) {
				scene1.setBackgroundResource(R.drawable.r3kg3op_22);
				scene1.setVisibility(View.VISIBLE);
			} 
			else {
				scene1.setBackgroundResource(R.drawable.r3kg3op_21);
				scene1.setVisibility(View.VISIBLE);
			}
		}

		cp1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (global.item5 == 1) {
					// Taking item 5 moves it from 1 to 2, the state r3kg1op needs before it can be
					// placed there.
					global.item5 = 2;
					findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					item5.setImageResource(R.drawable.l_item5_2);
					if (global.chime) {
						global.chmStart();
					}
					global.aboutFrame = 5;
					selectRelease();
					onViewItem();
					v.setOnClickListener(null);
				} else if (global.selected == 9 && global.item9 == 3) {
					global.item9 = 4;
					item9.setImageResource(R.drawable.l_item9_4);
					if (global.chime) {
						global.chmStart();
					}
					global.aboutFrame = 9;
					selectRelease();
					onViewItem();
				} else if (global.item5 == -2 && global.selected == 1
						&& global.item1 == 8) {
					// Final use here: with item 5 at -2, selected item 1 at state 8 is used up
					// (state -1), kabaroom becomes 1, and r3kg3opmv plays.
					global.item1 = -1;
					item1.setImageResource(R.drawable.c_item_base);
					global.kabaroom = 1;
					onChange(R.layout.r3kg3opmv);
					v.setOnClickListener(null);
				}
			}
		});
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r3kg3cl);
				v.setOnClickListener(null);
			}
		});
	}

	private void r3kg3opmv() {
		// Timed sequence with no buttons: frames at 800, 1600 and 2400 ms, base and overlay
		// switched to the r3toriten art at 3200 ms, scene1 hidden at 4000 ms.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setVisibility(View.VISIBLE);
			}
		}, 800);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(
						R.drawable.r3kg3opmv_12);
			}
		}, 1600);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(
						R.drawable.r3kg3opmv_13);
			}
		}, 2400);
		// This step also changes base, so the last frames draw over the r3toriten background
		// instead of this layout's own.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(
						R.drawable.r3toriten_11);
				findViewById(R.id.base).setBackgroundResource(
						R.drawable.r3toriten_1);
			}
		}, 3200);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
			}
		}, 4000);
		// At 4800 ms r3 is inflated again, and kabaroom 1 now shows r3_12 with cp7.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onChange(R.layout.r3);
			}
		}, 4800);
	}

	private void r3toriten() {
		final ImageView scene1 = findViewById(R.id.scene1);
		final ImageButton back = findViewById(R.id.back);
		// scene1 shows only while kabaroom is 0, that is, before r3kg3op has set it to 1.
		if (global.kabaroom == 0) {
			scene1.setVisibility(View.VISIBLE);
		} else {
			scene1.setVisibility(View.INVISIBLE);
		}
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r3);
				v.setOnClickListener(null);
			}
		});
	}

	private void r3toriyuka(){
		ImageButton cp1, back;
		cp1= findViewById(R.id.cp1);
		back= findViewById(R.id.back);

		cp1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taking this sets kabaroom to -1, which hides r3's overlay and both its buttons,
				// and gives item 14 at state 3, whose panel runs the kaba toggle.
				global.kabaroom = -1;
				global.item14 = 3;
				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
				item14.setImageResource(R.drawable.l_item14_3);
				if(global.chime){
					global.chmStart();
				}
				global.aboutFrame = 14;
				selectRelease();
				onViewItem();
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
		// Reachable from r3 and r4, so back returns through sceneBack; cp1 opens r3bedup.
		ImageButton cp1, back;
		cp1= findViewById(R.id.cp1);
		back= findViewById(R.id.back);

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
				// Same book rollback as r1ta's back, acting on views with those ids in this
				// layout, before it will leave.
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
	/*ベット*/
	private void r3bedup(){
		ImageView scene1 = findViewById(R.id.scene1);
		ImageButton cp1, back;
		cp1= findViewById(R.id.cp1);
		back= findViewById(R.id.back);

		// Item 8 at 0 is shown; any other state hides it.
		if(global.item8 == 0){
			scene1.setVisibility(View.VISIBLE);
		}else {
			scene1.setVisibility(View.INVISIBLE);
		}
		cp1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first tap takes item 8 (state 1, panel opened). After that, cp1 returns to
				// r3beddn like back does.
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
		cp1= findViewById(R.id.cp1);
		back= findViewById(R.id.back);

		cp1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens only with item 12 selected, without a state check. s2 becomes 1 and item
				// 12 stays in the bar.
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
		ImageView scene1 = findViewById(R.id.scene1);
		ImageButton cp1, back;
		cp1= findViewById(R.id.cp1);
		back= findViewById(R.id.back);

		// Item 11 (0 to 1) comes first, then item 9 (0 to 1). The first pickup keeps the listener
		// and switches to r3s2op_12; with both taken, cp1 is hidden.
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
		// Room r4 reuses scenes from the other rooms and holds the r4s6cl dial and r4dr.
		ImageView scene1 = findViewById(R.id.scene1);
		ImageButton cp1, cp2, cp3, cp4, cp5, left, right;
		cp1= findViewById(R.id.cp1);
		cp2= findViewById(R.id.cp2);
		cp3= findViewById(R.id.cp3);
		cp4= findViewById(R.id.cp4);
		cp5= findViewById(R.id.cp5);
		left= findViewById(R.id.left);
		right= findViewById(R.id.right);

		// scene1 mirrors global.s2, like scene2 in r3.
		if(global.s2 == 1){
			scene1.setVisibility(View.VISIBLE);
		}else {
			scene1.setVisibility(View.INVISIBLE);
		}
		// cp1 opens r3beddn, cp2 the s2 scenes, cp4 r1ta, cp3 r4s6cl and cp5 r4dr. The shared
		// scenes return here through sceneBack.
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
		// Left leads to r1 and right to r3; both store the destination in sceneBack.
		left.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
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
		cp1= findViewById(R.id.cp1);
		cp2= findViewById(R.id.cp2);
		cp3= findViewById(R.id.cp3);
		cp4= findViewById(R.id.cp4);
		back= findViewById(R.id.back);
		// Plain 0 to 9 dials in s6a, s6b and s6c, shown from Global on inflation and wrapping from
		// 9 to 0.
		TextView passA = findViewById(R.id.s6a);
		passA.setText(String.valueOf(global.s6a));
		TextView passB = findViewById(R.id.s6b);
		passB.setText(String.valueOf(global.s6b));
		TextView passC = findViewById(R.id.s6c);
		passC.setText(String.valueOf(global.s6c));

		// The tapped dial's TextView is looked up again inside the listener, so the update goes to
		// the view in the layout shown at that moment.
		cp1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(global.s6a == 9) {
					global.s6a = 0;
				}else {
					global.s6a++;
				}
				TextView passA = findViewById(R.id.s6a);
				passA.setText(String.valueOf(global.s6a));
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
				TextView passB = findViewById(R.id.s6b);
				passB.setText(String.valueOf(global.s6b));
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
				TextView passC = findViewById(R.id.s6c);
				passC.setText(String.valueOf(global.s6c));
			}
		});
		cp4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike the other dials, the code 7, 5, 4 opens r4s6op at once. A wrong code
				// flashes scene1 for 200 ms.
				if(global.s6a == 7 && global.s6b == 5 && global.s6c == 4) {
					onChange(R.layout.r4s6op);
					v.setOnClickListener(null);
				}else{
					final View scene1 = findViewById(R.id.scene1);
					scene1.setVisibility(View.VISIBLE);
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							scene1.setVisibility(View.INVISIBLE);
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
		ImageView scene1 = findViewById(R.id.scene1);
		ImageButton cp1, back;
		cp1= findViewById(R.id.cp1);
		back= findViewById(R.id.back);

		// Item 13 at 0 is shown and offered once; taking it sets state 1 and opens its panel.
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
		cp1= findViewById(R.id.cp1);
		back= findViewById(R.id.back);

		cp1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// global.dr drives the door. 0 needs item 15 selected to reach 2 (r4dr_12 shown);
				// otherwise r4dr_11 flashes for 200 ms. 2 means the next tap starts end0. Item 15
				// is not consumed.
				switch (global.dr) {
					case 0:
						// Item 15 is checked only by selection, with no state test, and
						// selectRelease is not called, so it stays highlighted.
						if(global.selected == 15){
							global.dr = 2;
							findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4dr_12);
							findViewById(R.id.scene1).setVisibility(View.VISIBLE);
						}else{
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
					// State 1 comes from backing out of state 2. A tap returns to 2 without
					// needing item 15 again.
					case 1:
						global.dr = 2;
						findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4dr_12);
						findViewById(R.id.scene1).setVisibility(View.VISIBLE);
						break;
					// The only path into the endings: end0 fades and then chooses end1 or end2
					// from item 16.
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
				// Back from 2 steps down to 1 and stays in the scene; from 0 or 1 it leaves to r4.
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
		// Clears the selection: selected becomes 0 and every slot background returns to
		// c_item_base, while the item icons are untouched. It is called before a slot is selected
		// and after item uses, so at most one slot is highlighted at a time.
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
		// Saving on each stop covers leaving for the title-bar activities and sending the app to
		// the background.
		save.onSaveonStop();
	}

	/**
	 * Left empty, so the system back key neither finishes the activity nor changes the scene; only
	 * the on-screen back buttons move between scenes.
	 */
	@Override
	public void onBackPressed() {}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// References to views, animators, Global, the handler and the intent are set to null once
		// the activity is destroyed.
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
