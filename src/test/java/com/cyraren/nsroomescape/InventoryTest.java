/*
 * Tests the inventory bar. It covers picking an item up, the rule that one tap on a slot selects
 * and a second opens the panel, and using a selected item on the picture in an open panel. Each
 * test presets item stages in global and opens the game at r1. It then checks global values
 * together with slot images, panel layouts and hints.
 */
package com.cyraren.nsroomescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Picking items up, selecting and opening their slots, and using one item on another's picture. */
public class InventoryTest extends GameTestCase {

	String string(int id) {
		return screen.getString(id);
	}

	@Test
	public void aPickedUpItemIsSelectedByOneTapAndOpenedBySecond() {
		play();
		tapItem(4);
		// With item 4 not yet held, a tap on its slot selects nothing, so selected stays 0.
		assertEquals(0, global.selected);
		// left, cp2 and cp1 lead to the item, and the last cp1 picks it up. The asserts below show
		// its panel then opens by itself.
		tap(R.id.left, R.id.cp2, R.id.cp1, R.id.cp1);
		assertEquals(1, global.item4);
		assertEquals(R.drawable.l_item4_1, slotImage(4));
		assertEquals(R.layout.about4, panel());
		assertEquals(R.drawable.item4_1, background(R.id.about_item));
		tap(R.id.about_x);
		assertEquals(0, panel());
		assertFalse(shown(R.id.scene1));
		tapItem(4);
		assertEquals(R.drawable.c_item_selected, background(slot(4)));
		tapItem(4);
		assertEquals(R.layout.about4, panel());
		tap(R.id.about_x);
		assertEquals(0, panel());
		// Closing the panel also clears the selection, and the slot goes back to its base
		// background.
		assertEquals(0, global.selected);
		assertEquals(R.drawable.c_item_base, background(slot(4)));
		// Two backs climb out of the close-ups to wall r2.
		tap(R.id.back, R.id.back);
		assertEquals(R.layout.r2, scene());
	}

	@Test
	public void itemOneTakesItsPartsInTurnAndHintsAtWrongOnes() {
		// Stages are preset rather than earned through play, so the test starts straight in item
		// 1's panel.
		global.item1 = 1;
		global.item2 = 1;
		global.item3 = 1;
		global.item4 = 1;
		global.item8 = 2;
		global.item9 = 4;
		global.item10 = 1;
		global.item11 = 1;
		global.item13 = 1;
		play();
		openItem(1);
		// Item 13 first is the wrong order: the hint shows, then hides after one second of looper
		// time.
		use(13);
		assertEquals(string(R.string.ms_1), hint());
		idle(1000);
		assertNull(hint());
		use(11);
		use(13);
		use(2);
		use(3);
		// Parts 11, 13, 2 and 3 take item 1 from stage 1 to 5, one stage each. Item 2 goes to -1
		// and item 3's slot empties.
		assertEquals(5, global.item1);
		assertEquals(-1, global.item2);
		assertEquals(R.drawable.c_item_base, slotImage(3));
		use(4);
		// Item 4 at stage 1 is refused with a different hint.
		assertEquals(string(R.string.ms_6), hint());
		idle(1000);
		// Item 4 comes to its stage 2 with item 10, in its own panel.
		tapItem(4);
		use(10);
		idle(500);
		assertEquals(2, global.item4);
		assertEquals(R.drawable.item4_2, background(R.id.about_item));
		openItem(1);
		use(4);
		assertEquals(6, global.item1);
		use(9);
		// Item 9 finishes only after 2.4 seconds of looper time, and then item 1 shows stage 7.
		idle(2400);
		assertEquals(7, global.item1);
		assertEquals(R.drawable.item1_6, background(R.id.about_item));
		use(8);
		assertEquals(8, global.item1);
		assertEquals(R.drawable.l_item1_7, slotImage(1));
		// A tap on the finished picture with nothing selected gives its own hint.
		tap(R.id.about_item);
		assertEquals(string(R.string.ms_8), hint());
	}

	@Test
	public void itemsNineAndFourteenChangeInTheirPanels() {
		global.item9 = 2;
		global.item14 = 3;
		play();
		openItem(9);
		// Tapped in its panel, item 9 at stage 2 reaches stage 3 after 500 ms. It also yields item
		// 2, whose panel replaces its own.
		tap(R.id.about_item);
		idle(500);
		assertEquals(3, global.item9);
		assertEquals(1, global.item2);
		assertEquals(R.drawable.l_item2_1, slotImage(2));
		assertEquals(R.layout.about2, panel());
		openItem(14);
		// From stage 3, item 14 needs two taps. The first changes the picture, and the second
		// hands out item 15 and opens item 15's panel.
		tap(R.id.about_item);
		assertEquals(R.drawable.item14_4, background(R.id.about_item));
		tap(R.id.about_item);
		assertEquals(1, global.item15);
		assertEquals(R.drawable.l_item15_1, slotImage(15));
		assertEquals(R.layout.about15, panel());
		openItem(14);
		tap(R.id.about_item);
		assertEquals(R.drawable.item14_6, background(R.id.about_item));
		// Item 14 at its first stage takes item 9 at its first stage only.
		global.item14 = 1;
		global.item9 = 1;
		openItem(14);
		use(9);
		assertEquals(2, global.item14);
		// The used item 9 drops to -1 and its slot empties.
		assertEquals(-1, global.item9);
		assertEquals(R.drawable.c_item_base, slotImage(9));
	}
}
