/*
 * Checks both ways the splash screen can end: when its ad fails it opens BleeperButtonActivity and
 * finishes, and Back before that answer arrives closes it without opening anything.
 */
package com.dradenix.panicbuttonsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void failedAdOpensMainScreenAndFinishes() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

		assertEquals(BleeperButtonActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backClosesSplashWithoutMainScreen() {
		// Resumed, with the ad's answer still queued on the main looper.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class)
				.create().start().resume().get();
		// Not yet finishing, as the queued ad answer has not run.
		assertFalse(splash.isFinishing());
		splash.onBackPressed();

		assertTrue(splash.isFinishing());
		// Back finished the splash without starting the main screen.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
