/*
 * Tests the game screen beyond single puzzles: the timed opening, moving round the four walls,
 * both endings back to the title, and the save made on every stop. touch sends real down and up
 * events through the window, so the stacking of views decides which one gets them. tap, by
 * contrast, clicks a view directly.
 */
package com.cyraren.nsroomescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The opening, walking between the walls, the endings, and what every stop of the game screen does. */
public class PlayTest extends GameTestCase {

	/** A finger on the middle of the view, reaching whatever lies on top there. */
	void touch(int id) {
		View view = screen.findViewById(id);
		int[] at = new int[2];
		// Window coordinates, so the touch lands at the centre of the view as drawn, whatever
		// offsets its parents add.
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		View window = screen.getWindow().getDecorView();
		// A down and an up 50 ms apart with no move make a plain tap. The idle then runs the click
		// that the view posts after the up.
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle(50);
	}

	@Test
	public void openingFadesInAndStartLeadsToTheFirstRoom() {
		global.reshantei = 1;
		open(GameActivity.class);
		assertEquals(R.layout.opening, scene());
		// 28 seconds of looper time let the opening's fades finish: title and Start are fully
		// visible, and Skip is transparent.
		idle(28000);
		assertEquals(1f, screen.findViewById(R.id.title).getAlpha(), 0);
		assertEquals(1f, screen.findViewById(R.id.sta).getAlpha(), 0);
		assertEquals(0f, screen.findViewById(R.id.skp).getAlpha(), 0);
		// Start has no listener of its own: a tap on it reaches Skip, on top of it.
		touch(R.id.sta);
		assertEquals(R.layout.opening2, scene());
		// opening2 hands over to r1 after about one second.
		idle(1000);
		assertEquals(R.layout.r1, scene());
	}

	@Test
	public void walkingGoesRoundTheWallsAndBackReturnsToTheWallLeft() {
		play();
		tap(R.id.cp1, R.id.back);
		assertEquals(R.layout.r1, scene());
		// The walls form the cycle r1, r2, r3, r4. Left moves forward round it and right moves
		// back, and each back from a close-up lands on the wall it was reached from.
		tap(R.id.left, R.id.cp2, R.id.back);
		assertEquals(R.layout.r2, scene());
		tap(R.id.left, R.id.cp1, R.id.back, R.id.cp4, R.id.back, R.id.cp5, R.id.back);
		assertEquals(R.layout.r3, scene());
		// With s2 at 1, cp2 on wall r4 shows r3s2op, and back from it lands on r4.
		global.s2 = 1;
		tap(R.id.left, R.id.cp4, R.id.back, R.id.cp1, R.id.back, R.id.cp2);
		assertEquals(R.layout.r3s2op, scene());
		tap(R.id.back);
		assertEquals(R.layout.r4, scene());
		tap(R.id.left);
		assertEquals(R.layout.r1, scene());
		tap(R.id.right);
		assertEquals(R.layout.r4, scene());
		tap(R.id.right);
		assertEquals(R.layout.r3, scene());
		tap(R.id.right, R.id.right);
		assertEquals(R.layout.r1, scene());
	}

	@Test
	public void theOpenDoorLeadsToTheFirstEndingAndItsTitleButton() throws Exception {
		global.item15 = 1;
		// The music is started first, so the test can check that the ending's title button sets
		// bgm to null.
		global.musicStart();
		play();
		tap(R.id.right, R.id.cp5, R.id.cp1);
		// Without item 15 selected, cp1 shows r4dr_11, and the overlay hides after 200 ms.
		assertEquals(R.drawable.r4dr_11, background(R.id.scene1));
		idle(200);
		assertFalse(shown(R.id.scene1));
		tapItem(15);
		tap(R.id.cp1);
		// With item 15 selected, the same cp1 shows r4dr_12. After back hides it, a fresh visit
		// with cp1 twice reaches end0.
		assertEquals(R.drawable.r4dr_12, background(R.id.scene1));
		tap(R.id.back);
		assertFalse(shown(R.id.scene1));
		tap(R.id.back, R.id.cp5, R.id.cp1, R.id.cp1);
		assertEquals(R.layout.end0, scene());
		// While the ending runs, the slots are disabled.
		assertFalse(screen.findViewById(slot(15)).isEnabled());
		idle(2500);
		assertEquals(R.layout.end1, scene());
		idle(35000);
		tap(R.id.res);
		// res sets item 15 to 0, releases the music and finishes the game screen. It starts the
		// title with CLEAR_TOP, so the screens above the title are removed.
		assertEquals(0, global.item15);
		assertNull(global.bgm);
		assertTrue(screen.isFinishing());
		Intent title = shadowOf(screen).getNextStartedActivity();
		assertEquals(TitleActivity.class.getName(), title.getComponent().getClassName());
		assertTrue((title.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void holdingItemSixteenLeadsToTheSecondEnding() throws Exception {
		global.item16 = 1;
		// With item16 held and dr at 2, the same door leads to end2 instead of end1.
		global.dr = 2;
		play();
		tap(R.id.right, R.id.cp5, R.id.cp1);
		idle(2500);
		assertEquals(R.layout.end2, scene());
		idle(36000);
		tap(R.id.res);
		assertEquals(0, global.item16);
		assertTrue(next() instanceof TitleActivity);
	}

	@Test
	public void everyStopWritesTheResumeCopyAndTheBackKeyStays() {
		// A controller rather than open, so the test can drive pause and stop itself.
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class);
		global.reshantei = 1;
		game.setup();
		// These values change after setup, so they can reach the preferences only through the stop
		// below.
		global.item3 = 1;
		global.s5a = 8;
		// The back key is swallowed, and the game screen is not finishing afterwards.
		game.get().onBackPressed();
		assertFalse(game.get().isFinishing());
		game.pause().stop();
		assertEquals(1, prefs().getInt("item3onStop", 0));
		assertEquals(8, prefs().getInt("s5aStop", 0));
	}
}
