/*
 * Drives BleeperButtonActivity under Robolectric and checks what it shows, plays and stores. Each
 * launch() builds a fresh activity over the same default preferences, so a second launch in one
 * test stands for reopening the app and reads what the first stored under "LAST_POS" and
 * "counter". Playback is timed by the 400 ms media length set before each test, and tests advance
 * the main looper by that much to let a play complete.
 */
package com.dradenix.panicbuttonsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class BleeperButtonActivityTest {

	/**
	 * Same store the activity writes; tests read it after launches and may seed it before one.
	 */
	private final SharedPreferences prefs = PreferenceManager
			.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	/**
	 * Last MediaPlayer created anywhere; the create listener overwrites it, so a test copies it to
	 * a local before a second tap makes another.
	 */
	private MediaPlayer player;

	@Before
	public void hostPlaysSounds() {
		// Without a known length the shadow player never completes; 400 ms matches the idleFor
		// calls below.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
		ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
	}

	/**
	 * setup() runs create, start and resume, so the returned activity is visible and its views can
	 * be clicked.
	 */
	private ActivityController<BleeperButtonActivity> launch() {
		return Robolectric.buildActivity(BleeperButtonActivity.class).setup();
	}

	private static String shown(BleeperButtonActivity activity) {
		return ((TextView) activity.findViewById(R.id.soundText)).getText().toString();
	}

	private static int image(BleeperButtonActivity activity) {
		// Resource id the current drawable was loaded from, compared with panic_button_up and
		// panic_button_down.
		return shadowOf(((ImageView) activity.findViewById(R.id.hornImg)).getDrawable())
				.getCreatedFromResId();
	}

	private void playToEnd(BleeperButtonActivity activity) {
		activity.findViewById(R.id.hornImg).performClick();
		// Advancing by exactly the media length lets the completion callback run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
	}

	@Test
	public void opensOnStoredHornWithBanner() {
		BleeperButtonActivity activity = launch().get();
		TextView soundText = activity.findViewById(R.id.soundText);
		assertEquals("AIR HORN", soundText.getText().toString());
		assertEquals(Color.WHITE, soundText.getCurrentTextColor());
		RelativeLayout banner = activity.findViewById(R.id.addbanner);
		assertTrue(banner.getChildAt(0) instanceof AdView);

		// Index 6 is one past the last of six horns; the relaunch falls back to the first horn and
		// stores 0 back.
		prefs.edit().putInt("LAST_POS", 6).commit();
		assertEquals("AIR HORN", shown(launch().get()));
		assertEquals(0, prefs.getInt("LAST_POS", -1));
	}

	@Test
	public void arrowsStepAndWrapAndChoiceIsKept() {
		BleeperButtonActivity activity = launch().get();
		StringBuilder names = new StringBuilder();
		// Six steps right from index 0 visit 1 to 5 and wrap to 0.
		for (int i = 0; i < 6; i++) {
			activity.findViewById(R.id.rightArrow).performClick();
			names.append(shown(activity)).append(',');
		}
		assertEquals("ALARM,BEEP,EVACUATE,FIRE BELL,POLICE,AIR HORN,", names.toString());
		// Left from index 0 wraps to 5, then the next goes to 4.
		activity.findViewById(R.id.leftArrow).performClick();
		assertEquals("POLICE", shown(activity));
		activity.findViewById(R.id.leftArrow).performClick();
		assertEquals("FIRE BELL", shown(activity));

		// Each step is saved at once, so the relaunch opens on index 4.
		assertEquals(4, prefs.getInt("LAST_POS", -1));
		assertEquals("FIRE BELL", shown(launch().get()));
	}

	@Test
	public void hornPlaysSelectedSoundAndShowsPressedButton() {
		BleeperButtonActivity activity = launch().get();
		activity.findViewById(R.id.rightArrow).performClick();
		activity.findViewById(R.id.hornImg).performClick();

		// One step right selects index 1, so the player reads the alarm sound by its
		// android.resource URI.
		assertEquals(DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/"
				+ R.raw.alarm_sound), shadowOf(player).getDataSource());
		assertTrue(player.isPlaying());
		assertEquals(R.drawable.panic_button_down, image(activity));

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertEquals(R.drawable.panic_button_up, image(activity));
	}

	@Test
	public void tapWhilePlayingReleasesOldPlayerAndCountsOnce() {
		BleeperButtonActivity activity = launch().get();
		activity.findViewById(R.id.hornImg).performClick();
		MediaPlayer first = player;
		activity.findViewById(R.id.hornImg).performClick();

		// The first player is released (END), not just stopped, and only the second one's
		// completion is counted.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(player.isPlaying());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertEquals(R.drawable.panic_button_up, image(activity));
		assertEquals(1, prefs.getInt("counter", -1));
	}

	@Test
	public void everyThirdCompletedPlayResetsCounterAcrossLaunches() {
		BleeperButtonActivity activity = launch().get();
		playToEnd(activity);
		assertEquals(1, prefs.getInt("counter", -1));
		playToEnd(activity);
		assertEquals(2, prefs.getInt("counter", -1));

		// The third completed play, made in a new launch, takes the count to 0 instead of 3, so
		// the count carries across launches through preferences.
		playToEnd(launch().get());
		assertEquals(0, prefs.getInt("counter", -1));
	}

	@Test
	public void leavingScreenStopsPlayUncounted() {
		ActivityController<BleeperButtonActivity> controller = launch();
		controller.get().findViewById(R.id.hornImg).performClick();
		MediaPlayer playing = player;
		// Pausing stops the sound and resets the image; idling past 400 ms afterwards still adds
		// no count.
		controller.pause();

		assertFalse(playing.isPlaying());
		assertEquals(R.drawable.panic_button_up, image(controller.get()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertEquals(0, prefs.getInt("counter", 0));
	}

	@Test
	public void moreAppsOpensStoreSearchOrDoesNothing() {
		BleeperButtonActivity activity = launch().get();
		activity.findViewById(R.id.moreApps).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=pub:\"Example Studio\"", intent.getDataString());

		// From here, starting an activity that nothing resolves throws; the click must not pass
		// that on, and nothing is recorded as started.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		activity.findViewById(R.id.moreApps).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void backAsksBeforeExit() {
		BleeperButtonActivity activity = launch().get();
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Are you sure you want to exit the app?",
				shadowOf(dialog).getMessage().toString());

		// Negative closes the dialog and keeps the activity; idle() runs what the click posted.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		// Positive finishes the activity.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
