/*
 * Drives the back-press exit path of MainActivity under Robolectric and checks what each choice
 * leaves behind. The first back offers a promotion dialog for PROMOTED unless that package is
 * installed or the device is offline. Either dialog button records the package in the
 * AlreadyShowedApp preference. The ad stub's "Ad" toast marks where the interstitial runs. Whether
 * the activity then finishes depends on the path: a second back, an ad shown under another id, or
 * an offline back all end it.
 */
package com.valreren.remotecontrol;

import static com.valreren.remotecontrol.MainActivityTest.press;
import static com.valreren.remotecontrol.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.widget.TextView;

import net.mobu.remotectrl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackTest {

	static final String PROMOTED = "com.example.firefly.lock.screen";

	/**
	 * Idling the main looper lets work posted by onBackPressed run before exitDialog is read; the
	 * field stays null when no promotion dialog was built.
	 */
	static AlertDialog back(MainActivity activity) {
		activity.onBackPressed();
		ShadowLooper.idleMainLooper();
		return activity.exitDialog;
	}

	@Test
	public void continueRecordsThePromotionAndOpensItsMarketPage() {
		MainActivity activity = start();
		AlertDialog dialog = back(activity);
		assertTrue(dialog.isShowing());
		assertEquals("Feature Apps", shadowOf(dialog).getTitle().toString());
		assertEquals(activity.promoText,
				((TextView) dialog.findViewById(R.id.ad_description)).getText().toString());
		LayerDrawable background = (LayerDrawable) dialog.getButton(AlertDialog.BUTTON_POSITIVE).getBackground();
		assertEquals(new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY),
				background.getDrawable(0).getColorFilter());

		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertTrue(AppUtils.getStringPref(activity, "AlreadyShowedApp", "").contains(PROMOTED));
		assertEquals("market://details?id=" + PROMOTED,
				shadowOf(activity).getNextStartedActivity().getDataString());

		// A second back leaves exitDialog pointing at the same dialog object and shows the ad
		// toast.
		assertSame(dialog, back(activity));
		assertEquals("Ad", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noStoreAppLeavesTheAppRunning() {
		// With activity checking on, starting an intent that no activity resolves throws, as on a
		// device without a store app. The rating prompt's market button, the publisher page and
		// the promotion's button all start such intents here, and the app must still keep running.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		MainActivity activity = start();
		press(RatingPromptTest.shownPrompt(), AlertDialog.BUTTON_NEGATIVE);
		activity.adGuard.openPublisherPage();
		press(back(activity), AlertDialog.BUTTON_POSITIVE);
		assertTrue(AppUtils.getStringPref(activity, "AlreadyShowedApp", "").contains(PROMOTED));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void noRecordsThePromotionAndGoesOnToTheAd() {
		MainActivity activity = start();
		press(back(activity), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(AppUtils.getStringPref(activity, "AlreadyShowedApp", "").contains(PROMOTED));
		assertEquals("Ad", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		back(activity);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void installedPackageGetsNoPromotion() {
		MainActivity activity = start();
		PackageInfo info = new PackageInfo();
		info.packageName = PROMOTED;
		shadowOf(activity.getPackageManager()).installPackage(info);
		assertNull(back(activity));
		assertEquals("Ad", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void exitPathFinishesOfflineOrForAnotherId() {
		MainActivity other = start();
		// Showing the ad under the id "ad3" finishes the activity straight away.
		other.adGuard.showAd("ad3");
		assertTrue(other.isFinishing());

		RatingPromptTest.goOffline();
		MainActivity offline = start();
		// Offline, back builds no dialog and finishes at once.
		assertNull(back(offline));
		assertTrue(offline.isFinishing());
	}
}
