/*
 * Covers the three side screens the game opens, and what the setup screen does to global and to
 * the preferences file. After each next the test calls show with the game again, because screen
 * would otherwise stay on the newer activity.
 */
package com.cyraren.nsroomescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Switch;

import org.junit.Test;

/** The screens the game screen opens, and the setup screen's save, load, delete and switches. */
public class ScreensTest extends GameTestCase {

	@Test
	public void gameScreenControlsOpenTheirScreens() throws Exception {
		GameActivity game = play();
		tap(R.id.game_setup);
		assertTrue(next() instanceof SetupActivity);
		// Points screen back at the game, so the next tap reaches the game's controls.
		show(game);
		tap(R.id.game_Pesimari);
		assertTrue(next() instanceof PesimariActivity);
		show(game);
		tap(R.id.game_Line);
		assertTrue(next() instanceof LineActivity);
		// The back key closes the screen, back to the game.
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void saveThenLoadBringsBackTheSavedGame() throws Exception {
		open(TitleActivity.class);
		tap(R.id.title_start);
		next();
		// Skip ends the opening, and after one second the game is on r1.
		tap(R.id.skp);
		idle(1000);
		// Set after the opening, so save writes them. They are overwritten before load.
		global.item4 = 2;
		global.s4up = "21";
		tap(R.id.game_setup);
		next();
		tap(R.id.setup_save);
		global.item4 = -1;
		global.s4up = "";
		tap(R.id.setup_load);
		// Load finishes the setup screen and starts a new game screen, which next builds.
		assertTrue(screen.isFinishing());
		next();
		assertEquals(R.layout.r1, scene());
		assertEquals(R.drawable.l_item4_2, slotImage(4));
		assertEquals("21", global.s4up);
	}

	@Test
	public void deleteDataRemovesTheSlotAndTheResumeCopy() {
		// One key from the save slot and one from the resume copy. Delete leaves the whole file
		// empty.
		prefs().edit().putInt("item1", 3).putInt("item1onStop", 3).apply();
		open(SetupActivity.class);
		tap(R.id.setup_delete);
		assertTrue(prefs().getAll().isEmpty());
	}

	@Test
	public void bgmSwitchStopsAndStartsTheMusic() {
		global.musicStart();
		open(SetupActivity.class);
		assertTrue(((Switch)screen.findViewById(R.id.setup_bgm)).isChecked());
		// Each tap toggles the switch and runs its listener. Off clears sound and bgm, and on
		// starts the music playing again.
		tap(R.id.setup_bgm);
		assertFalse(global.sound);
		assertNull(global.bgm);
		tap(R.id.setup_bgm);
		assertTrue(global.sound);
		assertTrue(global.bgm.isPlaying());
	}

	@Test
	public void chimeOffSavesWithoutAChime() {
		open(SetupActivity.class);
		tap(R.id.setup_chime);
		tap(R.id.setup_save);
		// With the chime off no chime player exists afterwards, yet save still writes the slot key
		// item1.
		assertFalse(global.chime);
		assertNull(global.chm);
		assertTrue(prefs().contains("item1"));
	}
}
