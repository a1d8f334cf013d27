package com.cyraren.nsroomescape;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/*
 * Room-scene setup methods (r3 and its sub-scenes) that wire up click
 * handlers and visibility or background changes based on the game's global state.
 */
public class GameActivity extends Activity {

	Global global;

	private ImageButton item5, item9, item1, item6;
	private RelativeLayout aboutFrame;

	Handler handler = new Handler();

	private void r3() {
		final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		ImageView scene2 = (ImageView) findViewById(R.id.scene2);

		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
		final ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
		final ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
		final ImageButton cp5 = (ImageButton) findViewById(R.id.cp5);
		final ImageButton cp6 = (ImageButton) findViewById(R.id.cp6);
		final ImageButton cp7 = (ImageButton) findViewById(R.id.cp7);

		final ImageButton left = (ImageButton) findViewById(R.id.left);
		final ImageButton right = (ImageButton) findViewById(R.id.right);

		// Only -1, 0 and 1 are handled. Any other kabaroom value leaves scene1, cp6 and cp7 as the
		// layout declares them.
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
		// scene2 shows only when s2 is exactly 1. cp5 below tests s2 == 0 instead, so any other
		// value also leads to the open layout.
		if (global.s2 == 1) {
			scene2.setVisibility(View.VISIBLE);
		} else {
			scene2.setVisibility(View.INVISIBLE);
		}

		// Each navigation listener removes itself after calling onChange, so a quick second tap on
		// the same view cannot start a second scene change.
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

		left.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// sceneBack is set before onChange so it already names the scene being entered.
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

	/**
	 * Four-button code lock. Each press appends a digit to global.kg1pass, and the lock opens on
	 * "4211233".
	 */
	private void r3kg1cl() {
		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
		final ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
		final ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
		final ImageButton cp5 = (ImageButton) findViewById(R.id.cp5);
		final ImageButton back = (ImageButton) findViewById(R.id.back);

		// kg1 == 0 means the lock is still shut: show the four keys and hide cp5, the button into
		// the open scene.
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

		cp1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				findViewById(R.id.base).setBackgroundResource(
						R.drawable.r3kg1cl_2);
				// All keys and back are disabled while the pressed image shows for 200 ms. This
				// keeps exactly one digit per visible press.
				findViewById(R.id.back).setEnabled(false);
				findViewById(R.id.cp1).setEnabled(false);
				findViewById(R.id.cp2).setEnabled(false);
				findViewById(R.id.cp3).setEnabled(false);
				findViewById(R.id.cp4).setEnabled(false);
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
				// The code is checked only after a 3 press, the code's last digit. The 300 ms
				// delay lets the 200 ms re-enable and image reset run first.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (global.kg1pass.equals("4211233")) {
							global.kg1 = 1;
							global.kg1pass = "";
							onChange(R.layout.r3kg1op);
						}
					}
				}, 300);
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
				// cp4 replaces the entry instead of appending, so every attempt restarts at "4".
				// Example: "42" then 4 gives "4", and "4211233" can only be built starting with
				// cp4.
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
				// Leaving with the full code entered still opens the lock. Any other entry is
				// discarded on the way out.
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

	/**
	 * Items in this compartment are handled strictly in order: item6, then item1, then placing
	 * item5, then the item5 = -2 step that plays r3kg1opmv. The background chosen here follows the
	 * same order.
	 */
	private void r3kg1op() {
		final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton back = (ImageButton) findViewById(R.id.back);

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

		// Only the final branch removes this listener. The earlier branches keep cp1 live so the
		// next step can be taken in the same scene.
		cp1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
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
					// back stays disabled for the 800 ms before r3kg1opmv starts, and is
					// re-enabled just before the layout change.
					findViewById(R.id.back).setEnabled(false);
					global.item5 = -2;
					findViewById(R.id.scene1).setBackgroundResource(
							R.drawable.r3kg1op_14);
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

	/**
	 * Timed sequence from the moment this scene is set up: show at 800 ms, change frames at 1800
	 * and 2900 ms, then return to r3kg1op at 3800 ms, where item5 == -2 selects r3kg1op_14.
	 */
	private void r3kg1opmv() {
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

	/**
	 * This opens on the first use of item5 while it is selected in state 1. Setting kg3 = 1 means
	 * later visits open without it. Any other tap flashes scene1 for 200 ms.
	 */
	private void r3kg3cl() {
		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton back = (ImageButton) findViewById(R.id.back);

		cp1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (global.kg3 == 1
						|| (global.selected == 5 && global.item5 == 1)) {
					global.kg3 = 1;
					onChange(R.layout.r3kg3op);
					v.setOnClickListener(null);
				} else {
					findViewById(R.id.scene1).setVisibility(View.VISIBLE);
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							findViewById(R.id.scene1).setVisibility(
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
		final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton back = (ImageButton) findViewById(R.id.back);

		// scene1 is set here only for item5 states 1 and -2. Any other state keeps the layout's
		// default for scene1.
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
				// Taking item5 moves it to state 2, which is the state r3kg1op requires before it
				// can be placed.
				if (global.item5 == 1) {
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

	/**
	 * Runs in 800 ms steps: show, two frame changes, switch scene1 and base to the r3toriten
	 * images, hide, then return to r3 at 4800 ms.
	 */
	private void r3kg3opmv() {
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
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onChange(R.layout.r3);
			}
		}, 4800);
	}

	private void r3toriten() {
		final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		final ImageButton back = (ImageButton) findViewById(R.id.back);
		// scene1 is shown only while kabaroom is 0. After r3kg3opmv sets it to 1, it stays hidden.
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

}
