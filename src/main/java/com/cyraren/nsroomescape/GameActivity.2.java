package com.cyraren.nsroomescape;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Game screen. The item fields are inventory buttons whose images are updated here when an item
 * changes stage, while the stage numbers themselves live in global.
 */
public class GameActivity extends Activity {
	Global global;
	private ImageButton aboutItem;
	private RelativeLayout aboutFrame;
	private ImageButton item1;
	private ImageButton item14;
	private ImageButton item15;
	private ImageButton item2;
	private ImageButton item3;
	private ImageButton item4;
	private ImageButton item5;
	private ImageButton item7;
	private ImageButton item8;
	private ImageButton item9;
	Handler handler = new Handler();
	ImageButton closeBtn;
	/**
	 * Rebuilds the detail panel from global state. It clears the panel, inflates the layout chosen
	 * by global.aboutFrame, then sets the picture and tap handler from that item's stage. Every
	 * successful use changes a stage and calls this again, so the panel follows the current stage.
	 * A frame value outside 1 to 16 inflates nothing.
	 */
	private void onViewItem() {
		aboutFrame = (RelativeLayout)findViewById(R.id.game_about_frame);
		// Clearing first keeps exactly one detail layout in the frame, so the about_item lookups
		// below find the newly inflated button.
		aboutFrame.removeAllViews();
		switch (global.aboutFrame) {
		case 1:
			getLayoutInflater().inflate(R.layout.about1, aboutFrame);
			aboutItem = (ImageButton)findViewById(R.id.about_item);
			switch (global.item1) {
			case 1:
				aboutItem.setBackgroundResource(R.drawable.item1_1);
				aboutItem.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (global.selected == 11) {
							global.item1=2;
							item1.setImageResource(R.drawable.l_item1_2);
							if (global.chime)  {global.chmStart();};
							// Setting the frame to the same item reopens this panel in its new
							// stage.
							global.aboutFrame=1;
							selectRelease();
							onViewItem();
							// v is the button the rebuild just removed. Clearing its listener
							// keeps a queued second tap from repeating the step.
							v.setOnClickListener(null);
						}
						else if (global.msdisp == 0) {
							global.msdisp=1;
							TextView ms = (TextView)findViewById(R.id.ms);
							ms.setText(R.string.ms_1);
							ms.setVisibility(View.VISIBLE);
							handler.postDelayed(new Runnable(){public void run () {
								// The check skips the hide when the close button has already
								// hidden the hint and reset msdisp.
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
							TextView ms = (TextView)findViewById(R.id.ms);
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
							// Using an item consumes it. Its stage becomes -1 and its inventory
							// slot goes back to the empty base image.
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
							TextView ms = (TextView)findViewById(R.id.ms);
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
							TextView ms = (TextView)findViewById(R.id.ms);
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
						// Item 4 must first reach stage 2 through its own panel. Selecting it
						// before then shows ms_6 instead of ms_5.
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
							TextView ms = (TextView)findViewById(R.id.ms);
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
						// This stage also needs item 9 at stage 4. item1 moves to 7 at once, so
						// the rebuild after the animation already shows stage 7.
						if (global.selected == 9 && global.item9==4) {
							global.item1=7;
							// The close button stays hidden for the whole animation, with frames
							// at 0, 800 and 1600 ms and the restore at 2400 ms. This keeps the
							// panel from being closed while delayed frames still target
							// about_item.
							findViewById(R.id.about_x).setVisibility(View.INVISIBLE);
							findViewById(R.id.about_item).setBackgroundResource(R.drawable.item1_11);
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
								onViewItem();
							}}, 2400);
							// The listener is cleared at once so a second tap during the animation
							// cannot start it again.
							v.setOnClickListener(null);
						}
						else if (global.msdisp == 0) {
							global.msdisp=1;
							TextView ms = (TextView)findViewById(R.id.ms);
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
						// At this stage a wrong tap does nothing, and no hint is shown.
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
				aboutItem.setBackgroundResource(R.drawable.item1_7);
				aboutItem = (ImageButton)findViewById(R.id.about_item);
				aboutItem.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (global.msdisp == 0) {
							global.msdisp=1;
							TextView ms = (TextView)findViewById(R.id.ms);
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
			getLayoutInflater().inflate(R.layout.about2, aboutFrame);
			break;
		case 3:
			getLayoutInflater().inflate(R.layout.about3, aboutFrame);
			break;
		case 4:
			getLayoutInflater().inflate(R.layout.about4, aboutFrame);
			aboutItem = (ImageButton)findViewById(R.id.about_item);
			switch (global.item4) {
			case 1:
				aboutItem.setBackgroundResource(R.drawable.item4_1);
				aboutItem.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// item4 moves to 2 before the 500 ms delay. The close button is hidden
						// until the rebuild so the panel cannot be closed in between.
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
							TextView ms = (TextView)findViewById(R.id.ms);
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
			aboutItem = (ImageButton)findViewById(R.id.about_item);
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
			aboutItem = (ImageButton)findViewById(R.id.about_item);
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
			aboutItem = (ImageButton)findViewById(R.id.about_item);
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
			aboutItem = (ImageButton)findViewById(R.id.about_item);
			switch (global.item9) {
			case 1:
				aboutItem.setBackgroundResource(R.drawable.item9_1);
				break;
			case 2:
				aboutItem.setBackgroundResource(R.drawable.item9_2);
				aboutItem.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						findViewById(R.id.about_x).setVisibility(View.INVISIBLE);
						aboutItem.setBackgroundResource(R.drawable.item9_5);
						handler.postDelayed(new Runnable() {public void run() {
							findViewById(R.id.about_x).setVisibility(View.VISIBLE);
							global.item9=3;
							global.item2=1;
							item9.setImageResource(R.drawable.l_item9_3);
							item2.setImageResource(R.drawable.l_item2_1);
							if (global.chime)  {global.chmStart();};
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
			aboutItem = (ImageButton)findViewById(R.id.about_item);
			switch (global.item14) {
			case 1:
				aboutItem.setBackgroundResource(R.drawable.item14_1);
				aboutItem.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Needs item 9 at stage 1, and item 9 is consumed.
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
				// kaba is a toggle inside stage 3. With kaba 0, a tap sets it to 1 and rebuilds to
				// show item14_4. Tapping that gives item 15, resets kaba to 0 and opens frame 15.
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
							// Once item 15 has been taken, a tap only changes the picture and
							// leaves the state unchanged.
							if (global.item15 == 0) {
								global.kaba=1;
								global.aboutFrame=14;
								selectRelease();
								onViewItem();
							}
							else {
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
		closeBtn = (ImageButton)findViewById(R.id.about_x);
		closeBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing hides any visible hint, drops the current selection and empties the
				// frame without changing aboutFrame.
				if (global.msdisp == 1) {
					global.msdisp=0;
					findViewById(R.id.ms).setVisibility(View.INVISIBLE);
				}
				global.selected=0;
				selectRelease();
				aboutFrame.removeAllViews();
			}
		});
	}
}
