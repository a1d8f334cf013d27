/*
 * Plays the puzzles of the first wall from r1, one test each, with their prerequisites preset in
 * global rather than played through. Taps follow the player's route through close-ups. Each test
 * checks global fields, the scene layout and the pictures drawn on the scene overlays. It idles
 * through the 200 ms checks the screen posts before reading the result.
 */
package com.cyraren.nsroomescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The puzzles of the first wall: desk, drawer and its box, dials and slots, clock and the two locks. */
public class Room1Test extends GameTestCase {

	@Test
	public void deskMemoOpensAndBackClosesItBeforeLeaving() {
		play();
		// Two cp1 taps open the desk close-up and then its memo. book becomes 1, and cp2 hides
		// while the memo is up.
		tap(R.id.cp1, R.id.cp1);
		assertEquals(1, global.book);
		assertEquals(R.drawable.r1ta_12, background(R.id.scene1));
		assertFalse(shown(R.id.cp2));
		tap(R.id.cp3);
		assertEquals(R.drawable.r1ta_13, background(R.id.scene1));
		// The first back only closes the memo and leaves r1ta showing r1ta_11. Leaving takes more
		// backs.
		tap(R.id.back);
		assertEquals(R.layout.r1ta, scene());
		assertEquals(R.drawable.r1ta_11, background(R.id.scene1));
		tap(R.id.cp2);
		assertEquals(R.layout.r1taup, scene());
		tap(R.id.back, R.id.back);
		assertEquals(R.layout.r1, scene());
	}

	@Test
	public void drawerTakesItemFourteenThenItemTwelveAndOpens() {
		global.item14 = 2;
		global.item12 = 1;
		play();
		tap(R.id.cp2, R.id.cp1, R.id.cp1);
		// Before any item, totte is 0. Item 14 at stage 2 raises it to 1 and empties the slot.
		assertEquals(0, global.totte);
		tapItem(14);
		tap(R.id.cp1);
		assertEquals(1, global.totte);
		assertEquals(R.drawable.c_item_base, slotImage(14));
		assertEquals(R.drawable.r1drclup_11, background(R.id.scene1));
		// Back takes item 14 out again.
		tap(R.id.back);
		assertEquals(2, global.item14);
		assertEquals(R.drawable.l_item14_2, slotImage(14));
		assertFalse(shown(R.id.scene1));
		// Item 14 and then item 12 raise totte to 2. After that, back keeps the overlay and cp1
		// opens r1drop.
		tapItem(14);
		tap(R.id.cp1);
		tapItem(12);
		tap(R.id.cp1);
		assertEquals(2, global.totte);
		assertEquals(R.drawable.r1drclup_12, background(R.id.scene1));
		tap(R.id.back);
		assertTrue(shown(R.id.scene1));
		tap(R.id.cp1);
		assertEquals(R.layout.r1drop, scene());
	}

	@Test
	public void boxTakesThreeThingsInAnyOrderAndGivesItemEightOnce() {
		// With totte at 2, the drawer opens directly at cp1.
		global.totte = 2;
		global.item6 = 1;
		global.item7 = 1;
		global.item8 = 1;
		play();
		tap(R.id.cp2, R.id.cp1, R.id.cp1);
		assertFalse(shown(R.id.scene2));
		tapItem(7);
		tap(R.id.cp1);
		// Item 7 at stage 1 is not taken, so s4up stays empty.
		assertEquals("", global.s4up);
		tapItem(8);
		tap(R.id.cp1);
		assertEquals(R.drawable.r1drops4_a2, background(R.id.scene2));
		assertEquals(R.drawable.c_item_base, slotImage(8));
		tapItem(6);
		tap(R.id.cp1);
		// Item 7 is moved to stage 2 between taps. After items 8, 6 and 7, s4up reads 213, s4 is 7
		// and cp1 hides.
		global.item7 = 2;
		tapItem(7);
		tap(R.id.cp1);
		assertEquals("213", global.s4up);
		assertEquals(7, global.s4);
		assertFalse(shown(R.id.cp1));
		// cp2 then gives item 8 at stage 2 and opens its panel. On return cp2 is gone, so the box
		// gives it only once.
		tap(R.id.cp2);
		assertEquals(2, global.item8);
		assertEquals(R.drawable.l_item8_2, slotImage(8));
		assertEquals(R.layout.about8, panel());
		tap(R.id.back);
		assertEquals(R.drawable.r1drop_17, background(R.id.scene1));
		tap(R.id.cp1);
		assertFalse(shown(R.id.cp2));
	}

	@Test
	public void threeDialsSkipTheirMissingDigitsAndKeepThem() {
		global.totte = 2;
		play();
		tap(R.id.cp2, R.id.cp1, R.id.cp2);
		assertEquals("0", text(R.id.s7upa));
		// Every dial starts at 0. Seven presses read 8, five read 6 and four read 5, so one digit
		// is passed over on the way.
		press(R.id.cp1, 7);
		press(R.id.cp2, 5);
		press(R.id.cp3, 4);
		assertEquals("8", text(R.id.s7upa));
		assertEquals("6", text(R.id.s7upb));
		assertEquals("5", text(R.id.s7upc));
		// Two more presses bring the first dial to 0. Leaving and coming back keep both values.
		press(R.id.cp1, 2);
		tap(R.id.back, R.id.cp2);
		assertEquals("0", text(R.id.s7upa));
		assertEquals("6", text(R.id.s7upb));
	}

	@Test
	public void keyholeAndFourSlotsOpenTheCompartment() {
		global.totte = 2;
		global.item7 = 1;
		// With item9 at -1, the keyhole hands out item 9 at stage 2 and opens its panel, while
		// scene7 stays hidden.
		global.item9 = -1;
		play();
		tap(R.id.cp2, R.id.cp1, R.id.cp3);
		assertEquals(2, global.item9);
		assertFalse(shown(R.id.scene7));
		assertEquals(R.layout.r1drop, scene());
		// After the panel closes, cp3 then cp1 flash scene1 for 200 ms.
		tap(R.id.about_x, R.id.cp3, R.id.cp1);
		assertTrue(shown(R.id.scene1));
		idle(200);
		assertFalse(shown(R.id.scene1));
		tap(R.id.cp2);
		tapItem(7);
		// Item 7 used on cp2 moves the scene to r1drops3cl2 and sets item 7 to -2.
		tap(R.id.cp2);
		assertEquals(R.layout.r1drops3cl2, scene());
		assertEquals(-2, global.item7);
		// cp5 with the slots unset leaves the scene as it is after its 200 ms check.
		tap(R.id.cp5);
		idle(200);
		assertEquals(R.layout.r1drops3cl2, scene());
		// cp2 once, cp3 three times and cp4 twice set the slots. scene3 then shows r1drops3cl2_34,
		// and cp5 opens the compartment.
		tap(R.id.cp2, R.id.cp3, R.id.cp3, R.id.cp3, R.id.cp4, R.id.cp4);
		assertEquals(R.drawable.r1drops3cl2_34, background(R.id.scene3));
		tap(R.id.cp5);
		idle(200);
		assertEquals(R.layout.r1drops3op, scene());
		// Two cp1 taps give item 7 back at stage 2 and then give item 5.
		tap(R.id.cp1);
		assertEquals(R.drawable.l_item7_2, slotImage(7));
		tap(R.id.cp1);
		assertEquals(1, global.item5);
		assertEquals(R.drawable.l_item5_1, slotImage(5));
		// Leaving and coming back shows the closed layout again.
		tap(R.id.back, R.id.back, R.id.cp3);
		assertEquals(R.layout.r1drops3cl2, scene());
	}

	@Test
	public void clockOpensGivesItemTenAndCloses() {
		play();
		// The third cp1 opens the clock. The next gives item 10, and the one after closes it.
		tap(R.id.cp3, R.id.cp1, R.id.cp1);
		assertEquals(R.drawable.r1lkcc_12, background(R.id.scene1));
		tap(R.id.cp1);
		assertEquals(R.drawable.l_item10_1, slotImage(10));
		assertEquals(R.drawable.r1lkcc_13, background(R.id.scene1));
		tap(R.id.cp1);
		assertEquals(R.drawable.r1lkcc_11, background(R.id.scene1));
		tap(R.id.cp1, R.id.back);
		// tokei is still 0 after opening and closing, and back goes from r1lkcc to r1lk.
		assertEquals(0, global.tokei);
		assertEquals(R.layout.r1lkcc, scene());
		tap(R.id.back);
		assertEquals(R.layout.r1lk, scene());
	}

	@Test
	public void lockOpensOnEightFiveThreeForItemThree() {
		play();
		tap(R.id.cp3, R.id.cp2, R.id.cp4);
		// cp4 with every dial at 0 flashes scene1.
		assertTrue(shown(R.id.scene1));
		// Back within the flash's 200 ms: the wrong code opens nothing on the wall either.
		tap(R.id.back);
		idle(200);
		assertEquals(R.layout.r1lk, scene());
		tap(R.id.cp2);
		// Presses of 8, 5 and 3 from 0, then cp4, open r1lks5op after the 200 ms check, and cp1
		// there gives item 3.
		press(R.id.cp1, 8);
		press(R.id.cp2, 5);
		press(R.id.cp3, 3);
		tap(R.id.cp4);
		idle(200);
		assertEquals(R.layout.r1lks5op, scene());
		tap(R.id.cp1);
		assertEquals(R.drawable.l_item3_1, slotImage(3));
		tap(R.id.back);
		// The dial keeps 8 after leaving. Opening again shows no cp1, so item 3 is given only
		// once.
		assertEquals("8", text(R.id.s5a));
		tap(R.id.cp4);
		idle(200);
		assertFalse(shown(R.id.cp1));
	}

	@Test
	public void boxLockGivesItemsFourteenAndSevenThenItemSixteen() {
		play();
		tap(R.id.cp3, R.id.cp3);
		// Presses of 2, 9 and 6, then cp4, open the box. cp1 gives item 14 and then item 7.
		press(R.id.cp1, 2);
		press(R.id.cp2, 9);
		press(R.id.cp3, 6);
		tap(R.id.cp4);
		idle(200);
		assertEquals(R.drawable.r1lks1op_11, background(R.id.scene1));
		tap(R.id.cp1);
		assertEquals(R.drawable.l_item14_1, slotImage(14));
		tap(R.id.cp1);
		assertEquals(R.drawable.l_item7_1, slotImage(7));
		tap(R.id.back);
		// With item 15 the old code opens nothing, and 8-3-0 opens the box for item 16.
		global.item15 = 1;
		// With item 15 held, the same dials stay on r1lks1cl.
		tap(R.id.cp4);
		idle(200);
		assertEquals(R.layout.r1lks1cl, scene());
		// Six, four and four more presses move each dial on from its last value. cp4 then shows
		// r1lks1op_13, and cp1 gives item 16.
		press(R.id.cp1, 6);
		press(R.id.cp2, 4);
		press(R.id.cp3, 4);
		tap(R.id.cp4);
		idle(200);
		assertEquals(R.drawable.r1lks1op_13, background(R.id.scene1));
		tap(R.id.cp1);
		assertEquals(1, global.item16);
		assertEquals(R.drawable.l_item16_1, slotImage(16));
	}
}
