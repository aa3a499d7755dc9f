/*
 * Checks the rating prompt that appears when the remote screen starts online. Its positive button
 * is the refusal and its negative button the acceptance. Both set the dontshowagain preference,
 * and only acceptance opens the app's market page. Later starts and offline starts build no
 * prompt, yet still show the stub's "Games" toast.
 */
package com.valreren.remotecontrol;

import static com.valreren.remotecontrol.MainActivityTest.press;
import static com.valreren.remotecontrol.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest {

	/**
	 * Takes the newest dialog Robolectric has recorded and fails unless it is the rating prompt
	 * and is showing.
	 */
	static AlertDialog shownPrompt() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Help us. Give us 5 stars", shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void noStopsThePromptForGood() {
		start();
		AlertDialog dialog = shownPrompt();
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertTrue(AppUtils.getBooleanPref(RuntimeEnvironment.getApplication(), "dontshowagain", false));

		start();
		// The latest dialog is still the first one, so the second start built no new prompt.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Games", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sureStopsThePromptAndOpensTheMarketPage() {
		MainActivity activity = start();
		press(shownPrompt(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(AppUtils.getBooleanPref(activity, "dontshowagain", false));
		assertEquals("market://details?id=net.mobu.remotectrl",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	static void goOffline() {
		Context app = RuntimeEnvironment.getApplication();
		ShadowConnectivityManager cm = shadowOf(app.getSystemService(ConnectivityManager.class));
		// Null network info for both Wi-Fi and mobile leaves the app with no connection to see.
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
	}

	@Test
	public void offlineBuildsNoPrompt() {
		goOffline();
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Games", ShadowToast.getTextOfLatestToast());
	}
}
