/*
 * Opens the game without setting reshantei, as a new process would. The game then reads the resume
 * copy, starts itself again and finishes, and next takes the restarted screen. The tests check the
 * copy when a value is at its last stage or missing.
 */
package com.cyraren.nsroomescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Resuming in a new process, where GameActivity loads the resume copy itself. */
public class ResumeSlipTest extends GameTestCase {

	void resume() throws Exception {
		show(open(GameActivity.class));
		next();
	}

	@Test
	public void itemOneAtItsLastStageKeepsItsSlotPicture() throws Exception {
		prefs().edit().putInt("item1onStop", 8).apply();
		resume();
		assertEquals(R.drawable.l_item1_7, slotImage(1));
	}

	@Test
	public void birdDialsWithNoSavedKeysStartEmpty() throws Exception {
		resume();
		tap(R.id.left, R.id.cp1);
		assertEquals(R.layout.r2toricl, scene());
		assertFalse(shown(R.id.scene1));
		tap(R.id.cp1);
		assertEquals(2, global.tori1);
		assertTrue(shown(R.id.scene1));
	}
}
