/*
 * Starts the app the way the launcher does, then follows the two title buttons into the game.
 * launch checks that the manifest names TitleActivity as the launcher entry, and each test goes on
 * from there with next.
 */
package com.cyraren.nsroomescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app as a player starts it: from the manifest's launcher intent, through the title screen. */
public class LaunchTest extends GameTestCase {

	void launch() throws ClassNotFoundException {
		// The package manager builds this intent from the manifest; it is null when no launcher
		// activity is declared.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.cyraren.nsroomescape");
		Class<?> type = Class.forName(intent.getComponent().getClassName());
		assertEquals(TitleActivity.class, type);
		show(Robolectric.buildActivity(TitleActivity.class, intent).setup().get());
	}

	@Test
	public void startShowsTheOpeningWithTheMusicOn() throws Exception {
		launch();
		tap(R.id.title_start);
		next();
		assertEquals(R.layout.opening, scene());
		// Start begins the music only when global.sound is true, so the flag starts out true.
		assertTrue(global.bgm.isPlaying());
	}

	@Test
	public void continueReopensTheGameFromTheResumeCopy() throws Exception {
		// Seeds the resume copy the game writes on stop. Item keys end in onStop, and the s6a key
		// ends in Stop.
		prefs().edit().putInt("item9onStop", 4).putInt("item13onStop", 1).putInt("s6aStop", 7).apply();
		launch();
		tap(R.id.title_continue);
		next();
		// The first game screen loads the copy, starts the game again and closes itself.
		assertTrue(screen.isFinishing());
		// The second next builds the game screen that the finishing one started.
		next();
		assertEquals(R.layout.r1, scene());
		assertEquals(R.drawable.l_item9_4, slotImage(9));
		assertEquals(R.drawable.l_item13_1, slotImage(13));
		assertEquals(7, global.s6a);
		assertTrue(global.bgm.isPlaying());
	}
}
