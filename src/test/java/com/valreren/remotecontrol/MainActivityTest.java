/*
 * Starts the remote screen through Robolectric and checks its buttons, menu, vibration setting and
 * market link, with helpers that the other test classes import too. Each remote button should
 * vibrate unless the key_vibrate preference is off. Each should also send a command equal to its
 * own id name, which lastCommand reads back as the last line of the file named by the
 * REMOTECTRL_DEVICE environment variable. The settings screen is built from the intent its menu
 * item starts, so its checkbox and the activity share one preference.
 */
package com.valreren.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Vibrator;
import android.preference.CheckBoxPreference;
import android.view.Menu;
import android.widget.Button;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import net.mobu.remotectrl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Starts the remote screen as its launcher would and presses its buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The eleven remote buttons the layout must inflate as Button views.
	 */
	static final int[] BUTTONS = {R.id.btn_power, R.id.btn_channel_add, R.id.btn_channel_min,
			R.id.btn_volume_add, R.id.btn_volume_min, R.id.btn_home, R.id.btn_3d, R.id.btn_plug,
			R.id.btn_fav, R.id.btn_num, R.id.btn_channel};

	static MainActivity start() {
		// setup() takes the activity through create, start and resume until it is visible, as a
		// launch would.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static void press(AlertDialog dialog, int which) {
		// Idling the main looper runs whatever the click handler posted, so its effects can be
		// asserted right after.
		dialog.getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	static String lastCommand() throws Exception {
		// Reads the whole file on each call; an empty file would make get(-1) throw, so a command
		// must already have been sent.
		List<String> lines = Files.readAllLines(Paths.get(System.getenv("REMOTECTRL_DEVICE")));
		return lines.get(lines.size() - 1);
	}

	static boolean vibrating(MainActivity activity) {
		return shadowOf(activity.getSystemService(Vibrator.class)).isVibrating();
	}

	@Test
	public void opensWithElevenButtonsAndItsMenu() {
		MainActivity activity = start();
		for (int id : BUTTONS)
			assertTrue(activity.findViewById(id) instanceof Button);
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals("Games", menu.findItem(R.id.action_games).getTitle().toString());
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
	}

	@Test
	public void buttonVibratesAndSendsItsOwnCommand() throws Exception {
		MainActivity activity = start();
		activity.findViewById(R.id.btn_power).performClick();
		assertTrue(vibrating(activity));
		// 200 ms is the vibration length each button press is expected to use.
		assertEquals(200, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
		assertEquals("btn_power", lastCommand());
		activity.findViewById(R.id.btn_channel).performClick();
		assertEquals("btn_channel", lastCommand());
	}

	@Test
	public void settingsCheckboxTurnsVibrationOffAndOn() throws Exception {
		MainActivity activity = start();
		shadowOf(activity).clickMenuItem(R.id.action_settings);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(RemoteSettings.class.getName(), intent.getComponent().getClassName());
		RemoteSettings settings = Robolectric.buildActivity(RemoteSettings.class, intent).setup().get();
		CheckBoxPreference box = (CheckBoxPreference) settings.findPreference("key_vibrate");
		assertTrue(box.isChecked());

		clickRow(settings);
		assertFalse(box.isChecked());
		activity.findViewById(R.id.btn_volume_add).performClick();
		assertFalse(vibrating(activity));
		// The command still goes out while vibration is off.
		assertEquals("btn_volume_add", lastCommand());

		clickRow(settings);
		activity.findViewById(R.id.btn_volume_min).performClick();
		assertTrue(vibrating(activity));
	}

	static void clickRow(RemoteSettings settings) {
		// Idling first lets the preference list lay out its rows, so row 0, the vibrate checkbox,
		// exists to be clicked; each click toggles it.
		ShadowLooper.idleMainLooper();
		settings.getListView().performItemClick(settings.getListView().getChildAt(0), 0, 0);
	}

	@Test
	public void gamesMenuShowsTheNetworksGames() {
		MainActivity activity = start();
		// Starting may already have shown a "Games" toast, so clearing it makes the next check
		// depend on the menu click alone.
		ShadowToast.reset();
		shadowOf(activity).clickMenuItem(R.id.action_games);
		assertEquals("Games", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void publisherPageOpensTheMarketSearch() {
		MainActivity activity = start();
		activity.adGuard.openPublisherPage();
		assertEquals("market://search?q=pub:ExamplePublisher",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
