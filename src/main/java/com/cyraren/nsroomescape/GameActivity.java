package com.cyraren.nsroomescape;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Main game screen. It shows the banner ad, links to the setup, Pesimari and Line screens,
 * restores the inventory slot images, and handles taps on the 16 item slots.
 */
public class GameActivity extends Activity {

	/** 各クラス・データ類*/
	Global global;
	Save save;
	Activity activity;
	String appName;
	Handler handler = new Handler();


	/**各部品・アフェクト類*/
	//ステージ
	private RelativeLayout  mStage;
	//System　演出用
	private View title_line;
	private View title_system;
	private View title_pesimari;
	private AnimatorSet openingAnimation= new AnimatorSet();

	//About　演出用
	private ImageButton aboutItem;
	private RelativeLayout aboutFrame;
	private AnimatorSet end1Animation = new AnimatorSet();
	private AnimatorSet end2Animation = new AnimatorSet();
	ImageButton closeBtn;

	//インテント
	private Intent intent;

	//アイテム
	private ImageButton item1,item2,item3,item4;
	private ImageButton item5,item6,item7,item8;
	private ImageButton item9,item10,item11,item12;
	private ImageButton item13,item14,item15,item16;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This flag is added before setContentView so the layout is measured without the status
		// bar.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_game);

		appName = getPackageName();

		activity = this;

		//全体設定
		global = (Global)getApplication();

		//各ステージ設定

		//ステージ
		mStage = (RelativeLayout)findViewById(R.id.game_stage_layout);
		//システム設定
		title_system = (View)findViewById(R.id.game_setup);
		title_pesimari = (View)findViewById(R.id.game_Pesimari);
		title_line = (View)findViewById(R.id.game_Line);
		//各アイテム設定
		item1 = (ImageButton)findViewById(R.id.item1);
		item2 = (ImageButton)findViewById(R.id.item2);
		item3 = (ImageButton)findViewById(R.id.item3);
		item4 = (ImageButton)findViewById(R.id.item4);
		item5 = (ImageButton)findViewById(R.id.item5);
		item6 = (ImageButton)findViewById(R.id.item6);
		item7 = (ImageButton)findViewById(R.id.item7);
		item8 = (ImageButton)findViewById(R.id.item8);
		item9 = (ImageButton)findViewById(R.id.item9);
		item10 = (ImageButton)findViewById(R.id.item10);
		item11 = (ImageButton)findViewById(R.id.item11);
		item12 = (ImageButton)findViewById(R.id.item12);
		item13 = (ImageButton)findViewById(R.id.item13);
		item14 = (ImageButton)findViewById(R.id.item14);
		item15 = (ImageButton)findViewById(R.id.item15);
		item16 = (ImageButton)findViewById(R.id.item16);


		//セーブデータ
		save = new Save(this);


		//広告・開始
		AdView adView = (AdView)this.findViewById(R.id.game_adView);
		// This is a default request with no extra targeting. loadAd returns at once, and the
		// banner fills in when the ad arrives.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);


		//*ボタン*//

		//設定へ
		title_system.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				// The intent is built on the application context, which is why
				// FLAG_ACTIVITY_NEW_TASK is added. CLEAR_TOP finishes any activities above an
				// existing SetupActivity and brings that one forward instead of stacking a second
				// copy.
				intent = new Intent(getApplicationContext(), SetupActivity.class);
				// インテント フラグ設定
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});

		//ペシマリ
		title_pesimari.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				// Same flags as the setup button. Repeated taps bring back one PesimariActivity
				// rather than piling up new ones.
				intent = new Intent(getApplicationContext(), PesimariActivity.class);
				// インテント フラグ設定
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});

		//ライン
		title_line.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				// Same flags as the setup button, applied to LineActivity.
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
				// Save data is loaded and music is started only when reshantei is 0. Music also
				// needs sound to be true. With any other reshantei, global is used as it already
				// stands.
				global.musicStart();
			}
		}





		//各ステージ表示
		switch(global.first_stage){
		//0:オープニング
		case 0:
			// A first_stage of 0 shows the opening. The slot images are left as the layout defines
			// them.
			onChange(R.layout.opening);
			break;
			//1:所持アイテムを表示して部屋へ
		case 1:

			// The images must be set from global before the room is shown. A value of 0 or any
			// unlisted value keeps the image from the layout. Values 6 and 7 both use l_item1_6,
			// so the player sees no difference between them.
			switch(global.item1){
			case 1:item1.setImageResource(R.drawable.l_item1_1);break;
			case 2:item1.setImageResource(R.drawable.l_item1_2);break;
			case 3:item1.setImageResource(R.drawable.l_item1_3);break;
			case 4:item1.setImageResource(R.drawable.l_item1_4);break;
			case 5:item1.setImageResource(R.drawable.l_item1_5);break;
			case 6:item1.setImageResource(R.drawable.l_item1_6);break;
			case 7:item1.setImageResource(R.drawable.l_item1_6);break;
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

			// The room layout is switched in only after every slot image has been restored.
			onChange(R.layout.r1);

			break;
		// Any other first_stage value shows neither the opening nor the room, and the slot images
		// are not restored. The item listeners below are still attached.
		default:
			break;
		}

		//アイテムを使う処理
		item1.setOnClickListener(new OnClickListener(){
			// The listeners are attached whatever first_stage was. A tap only does something once
			// global holds a value of 1 or more for that slot.
			public void onClick(View v) {
				// Values of 1 or more mean the item is held. A tap on a slot at 0 or below does
				// nothing, so an empty slot can't be selected or opened.
				if(global.item1>=1){
					// The first tap on a held slot selects it. A second tap while it is still
					// selected opens its detail view. aboutFrame is set before onViewItem so the
					// view knows which slot to show.
					switch(global.selected){
					case 1:

						global.aboutFrame = 1;
						onViewItem();
						break;

					default:

						// Called while selected still names the previously chosen slot, before it
						// is overwritten with 1 and the highlight is drawn on this button.
						selectRelease();
						global.selected = 1;
						item1.setBackgroundResource(R.drawable.c_item_selected);
						break;

					}
				}
			}
		});
		// Same select-then-open rule as slot 1, with 2 used for both selected and aboutFrame.
		// Slots 3 to 16 follow the same pattern, each with its own number.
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

}
