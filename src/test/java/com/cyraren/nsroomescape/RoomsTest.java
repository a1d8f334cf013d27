/*
 * Plays the puzzles on walls r2 to r4. Each test starts at r1, walks there with left or right, and
 * has the items it needs preset in global. Several steps wait on delays the screen posts, so the
 * tests idle through them before the next tap. Timed animations return to their starting scene
 * once their time has run.
 */
package com.cyraren.nsroomescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The puzzles of the other walls: the bird dials, the cupboard code, the cabinet, the birds, bed, chest and safe. */
public class RoomsTest extends GameTestCase {

	@Test
	public void birdDialsOpenOnTwoTwoTwoAndBackTakesItemTwelve() {
		play();
		// left and cp1 reach the bird dials. Two cp3 taps give r2toricl_33, and two more hide
		// scene3 again.
		tap(R.id.left, R.id.cp1, R.id.cp3, R.id.cp3);
		assertEquals(R.drawable.r2toricl_33, background(R.id.scene3));
		tap(R.id.cp3, R.id.cp3);
		assertFalse(shown(R.id.scene3));
		// A single tap on cp1, cp2 and cp3 then opens r2toriop.
		tap(R.id.cp1, R.id.cp2, R.id.cp3);
		assertEquals(R.layout.r2toriop, scene());
		// The first back gives item 12 and stays on r2toriop. The second back leaves, and on
		// return cp1 is gone.
		tap(R.id.back);
		assertEquals(R.drawable.l_item12_1, slotImage(12));
		assertEquals(R.layout.r2toriop, scene());
		tap(R.id.back);
		assertTrue(shown(R.id.scene1));
		tap(R.id.cp1);
		assertFalse(shown(R.id.cp1));
	}

	@Test
	public void cupboardOpensOnItsCodeAndTakesItemFiveForTheAnimation() {
		global.item5 = 2;
		play();
		// Two lefts reach r3. A try with no code typed leaves kg1pass empty and cp5 hidden.
		tap(R.id.left, R.id.left, R.id.cp2, R.id.cp1);
		idle(200);
		tap(R.id.back);
		assertEquals("", global.kg1pass);
		tap(R.id.cp2);
		assertFalse(shown(R.id.cp5));
		// Each key is off for 200 ms after a press; the code is taken as fast as they allow.
		for (int key : new int[] {R.id.cp4, R.id.cp2, R.id.cp1, R.id.cp1, R.id.cp2, R.id.cp3, R.id.cp3}) {
			tap(key);
			assertFalse(screen.findViewById(R.id.cp1).isEnabled());
			idle(200);
		}
		// The keys taken by cp number, 4 2 1 1 2 3 3, open r3kg1op and set kg1 to 1.
		assertEquals(R.layout.r3kg1op, scene());
		assertEquals(1, global.kg1);
		// cp1 gives item 6 and then item 1. After that, item 5 at stage 2 goes in and empties its
		// slot.
		tap(R.id.cp1);
		assertEquals(R.drawable.l_item6_1, slotImage(6));
		tap(R.id.cp1);
		assertEquals(R.drawable.l_item1_1, slotImage(1));
		tapItem(5);
		tap(R.id.cp1);
		assertEquals(R.drawable.r3kg1op_13, background(R.id.scene1));
		assertEquals(R.drawable.c_item_base, slotImage(5));
		tap(R.id.cp1);
		// Starting the animation disables back. At 800 ms the scene is r3kg1opmv, and 3800 ms
		// later it is back on r3kg1op with its last picture.
		assertFalse(screen.findViewById(R.id.back).isEnabled());
		idle(800);
		assertEquals(R.layout.r3kg1opmv, scene());
		idle(3800);
		assertEquals(R.layout.r3kg1op, scene());
		assertEquals(R.drawable.r3kg1op_14, background(R.id.scene1));
		tap(R.id.back);
		// Afterwards cp5 is shown and cp1 is gone.
		assertTrue(shown(R.id.cp5));
		assertFalse(shown(R.id.cp1));
	}

	@Test
	public void cabinetTakesItemFiveNineAndOneThenTheBirdComesDown() {
		global.item5 = 1;
		global.item9 = 3;
		play();
		// cp6 on r3 flashes scene1. back, cp3 and cp1 flash it again, and the 200 ms wait must
		// pass before item 5 is used.
		tap(R.id.left, R.id.left, R.id.cp6);
		assertTrue(shown(R.id.scene1));
		tap(R.id.back, R.id.cp3, R.id.cp1);
		assertTrue(shown(R.id.scene1));
		idle(200);
		tapItem(5);
		tap(R.id.cp1);
		assertEquals(R.layout.r3kg3op, scene());
		// cp1 returns item 5 at stage 2.
		tap(R.id.cp1);
		assertEquals(R.drawable.l_item5_2, slotImage(5));
		tap(R.id.back, R.id.cp1);
		// Item 9 at stage 3 goes in and comes back at stage 4.
		tapItem(9);
		tap(R.id.cp1);
		assertEquals(R.drawable.l_item9_4, slotImage(9));
		// Item 1, finished, goes in once item 5 has been placed in the cupboard.
		global.item5 = -2;
		global.item1 = 8;
		tap(R.id.back, R.id.cp1);
		// Entering the cabinet again shows r3kg3op_21 before item 1 goes in.
		assertEquals(R.drawable.r3kg3op_21, background(R.id.scene1));
		tapItem(1);
		tap(R.id.cp1);
		// Item 1 starts r3kg3opmv and leaves its slot. After 4.8 seconds the scene is r3 with
		// r3_12, and cp6 is gone.
		assertEquals(R.layout.r3kg3opmv, scene());
		assertEquals(R.drawable.c_item_base, slotImage(1));
		idle(4800);
		assertEquals(R.layout.r3, scene());
		assertEquals(R.drawable.r3_12, background(R.id.scene1));
		assertFalse(shown(R.id.cp6));
		// cp7 then cp1 give item 14 at stage 3, and cp7 hides after back.
		tap(R.id.cp7, R.id.cp1);
		assertEquals(3, global.item14);
		assertEquals(R.drawable.l_item14_3, slotImage(14));
		tap(R.id.back);
		assertFalse(shown(R.id.cp7));
	}

	@Test
	public void bedGivesItemEightAndChestOpensWithItemTwelve() {
		global.item12 = 1;
		play();
		// Two lefts, then cp4, cp1 and cp1, take item 8 from the bed. Two more cp1 taps hide
		// scene1.
		tap(R.id.left, R.id.left, R.id.cp4, R.id.cp1, R.id.cp1);
		assertEquals(R.drawable.l_item8_1, slotImage(8));
		tap(R.id.cp1, R.id.cp1);
		assertFalse(shown(R.id.scene1));
		// Two backs, then cp5 and cp1, reach the closed chest r3s2cl.
		tap(R.id.back, R.id.back, R.id.cp5, R.id.cp1);
		assertEquals(R.layout.r3s2cl, scene());
		tapItem(12);
		// Item 12 on cp1, then cp1 again, gives item 11 and shows r3s2op_12. The next cp1 gives
		// item 9.
		tap(R.id.cp1, R.id.cp1);
		assertEquals(R.drawable.l_item11_1, slotImage(11));
		assertEquals(R.drawable.r3s2op_12, background(R.id.scene1));
		tap(R.id.cp1);
		assertEquals(R.drawable.l_item9_1, slotImage(9));
		tap(R.id.back);
		// Back shows scene2, and in the reopened chest cp1 is gone.
		assertTrue(shown(R.id.scene2));
		tap(R.id.cp5);
		assertFalse(shown(R.id.cp1));
	}

	@Test
	public void safeOpensOnSevenFiveFourForItemThirteen() {
		play();
		// right to r4, then cp3 and cp4, flash scene1. After 200 ms, presses of 7, 5 and 4 with
		// cp4 open the safe, and cp1 gives item 13.
		tap(R.id.right, R.id.cp3, R.id.cp4);
		assertTrue(shown(R.id.scene1));
		idle(200);
		press(R.id.cp1, 7);
		press(R.id.cp2, 5);
		press(R.id.cp3, 4);
		tap(R.id.cp4, R.id.cp1);
		assertEquals(R.drawable.l_item13_1, slotImage(13));
		tap(R.id.back);
		// The first dial keeps 7 after back, and a second back returns to r4.
		assertEquals("7", text(R.id.s6a));
		tap(R.id.back);
		assertEquals(R.layout.r4, scene());
	}
}
