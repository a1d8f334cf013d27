/*
 * Runs every inventory panel and every scene layout through the real game code, so a view id a
 * layout lacks, or a cast that does not fit, fails here. Panels are opened through their slots.
 * Scenes are forced through the private onChange by reflection.
 */
package com.cyraren.nsroomescape;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;

/** Every layout the game code names holds the views that its code looks up, with the types it casts to. */
public class ResourcesTest extends GameTestCase {

	@Test
	public void everyPanelAndSceneLayoutHoldsItsViews() throws Exception {
		GameActivity game = play();
		for (int item = 1; item <= 16; item++) {
			// The field is set by reflection to stage 1 for items 1 to 16. Each panel must then be
			// the layout named about plus the item number.
			Global.class.getDeclaredField("item" + item).setInt(global, 1);
			openItem(item);
			assertEquals(R.layout.class.getField("about" + item).getInt(null), panel());
			tap(R.id.about_x);
		}
		// Each scene goes through onChange, the way the game reaches it, and runs its own timers.
		Method onChange = GameActivity.class.getDeclaredMethod("onChange", int.class);
		onChange.setAccessible(true);
		for (Field field : R.layout.class.getFields()) {
			String name = field.getName();
			// Every other layout counts as a scene, so activity screens and about panels are
			// skipped.
			if (!name.startsWith("activity_") && !name.startsWith("about")) {
				onChange.invoke(game, field.getInt(null));
				assertEquals(name, field.getInt(null), scene());
				// Five seconds let each scene's timers fire while that scene is still shown.
				idle(5000);
			}
		}
	}
}
