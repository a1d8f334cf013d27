/*
 * Base class for the Robolectric game tests. Every helper acts on the current activity kept in
 * screen, which open, show and next update, so taps and lookups reach the screen a player would
 * see. tap asserts that a view is shown and enabled before it clicks, so a test fails where a real
 * finger could not reach. Time moves only when idle advances the paused main looper, so animations
 * and posted delays run exactly where a test asks. The readers turn views back into resource ids,
 * so assertions compare against R constants.
 */
package com.cyraren.nsroomescape;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Plays the game as a player would: taps on shown views, with time advanced on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {

	/**
	 * The process-wide application object; tests set its fields directly to stage a game state
	 * before they open a screen.
	 */
	Global global;
	/**
	 * The screen that all helpers search. It must be updated each time a test moves to another
	 * activity, or taps go to the old one.
	 */
	Activity screen;

	@Before
	public void setUpHost() {
		// The host's part: Robolectric's MediaPlayer.create returns null until media info is known.
		// An hour-long track: a looping short one never lets the looper idle while animations run.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		global = (Global)RuntimeEnvironment.getApplication();
	}

	/** The game screen of a game under way (room r1, slots from global), as after Start and the opening. */
	GameActivity play() {
		// With only reshantei set, the screen shows the opening instead (see PlayTest). Setting
		// first_stage to 1 as well lands on r1.
		global.reshantei = 1;
		global.first_stage = 1;
		return open(GameActivity.class);
	}

	<T extends Activity> T open(Class<T> type) {
		// setup() runs create, start, resume and visible, so the layout is attached and views can
		// report isShown.
		return show(Robolectric.buildActivity(type).setup().get());
	}

	<T extends Activity> T show(T activity) {
		screen = activity;
		return activity;
	}

	/** Builds the activity that the current screen started last, with the intent it was given. */
	Activity next() throws ClassNotFoundException {
		// Takes the next intent from the current screen's record of started activities. If nothing
		// was started this is null, and the next line throws.
		Intent intent = shadowOf(screen).getNextStartedActivity();
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// The new activity is built from that same intent, so its flags and extras reach it.
		return show(Robolectric.buildActivity(type, intent).setup().get());
	}

	void tap(int... ids) {
		for (int id : ids) {
			View view = screen.findViewById(id);
			String name = screen.getResources().getResourceEntryName(id);
			// Fails with the view's resource name rather than clicking a view the player could not
			// see or use.
			assertTrue(name + " is shown", view.isShown());
			assertTrue(name + " is enabled", view.isEnabled());
			view.performClick();
		}
	}

	void press(int id, int times) {
		for (int i = 0; i < times; i++) {
			tap(id);
		}
	}

	void idle(long ms) {
		// Runs every main-looper task due within ms of the paused clock. Tasks posted with longer
		// delays stay pending.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	int slot(int item) {
		// Slot views are named item1 to item16 and are looked up by that name at run time.
		return screen.getResources().getIdentifier("item" + item, "id", screen.getPackageName());
	}

	/** Taps a held item's slot: selects it, or opens its panel when it is already selected. */
	void tapItem(int item) {
		tap(slot(item));
	}

	/** Opens a held item's panel with two taps on its slot. */
	void openItem(int item) {
		tapItem(item);
		tapItem(item);
	}

	/** Selects an item and uses it on the picture in the open panel. */
	void use(int item) {
		tapItem(item);
		tap(R.id.about_item);
	}

	/** The layout shown on the stage. */
	int scene() {
		ViewGroup stage = screen.findViewById(R.id.game_stage_layout);
		// The stage holds the current scene as its first child; getSourceLayoutResId gives the
		// layout that child was inflated from.
		return stage.getChildAt(0).getSourceLayoutResId();
	}

	/** The panel's layout, or 0 when it is closed. */
	int panel() {
		ViewGroup frame = screen.findViewById(R.id.game_about_frame);
		return frame.getChildCount() == 0 ? 0 : frame.getChildAt(0).getSourceLayoutResId();
	}

	static int drawable(Drawable drawable) {
		// Robolectric records which resource a drawable was created from. A missing drawable reads
		// as 0.
		return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
	}

	int slotImage(int item) {
		return drawable(((ImageButton)screen.findViewById(slot(item))).getDrawable());
	}

	int background(int id) {
		return drawable(screen.findViewById(id).getBackground());
	}

	String text(int id) {
		return ((TextView)screen.findViewById(id)).getText().toString();
	}

	/** The hint line, or null while it is hidden. */
	String hint() {
		return shown(R.id.ms) ? text(R.id.ms) : null;
	}

	boolean shown(int id) {
		View view = screen.findViewById(id);
		// A null check, because the current layout may not hold the id at all. isShown also
		// requires every parent to be visible.
		return view != null && view.isShown();
	}

	SharedPreferences prefs() {
		Context context = RuntimeEnvironment.getApplication();
		// The same preferences file the game writes, named by app_name. Tests seed keys in it and
		// read them back directly.
		return context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
	}
}
