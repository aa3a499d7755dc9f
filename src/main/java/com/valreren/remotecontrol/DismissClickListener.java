/*
 * Handles the exit dialog's "No" button. It records the promoted package as already shown, just as
 * Continue does, then calls showAd, which shows an interstitial or finishes the activity.
 */
package com.valreren.remotecontrol;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;

	DismissClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		activity.exitDialog.dismiss();
		
		String already=AppUtils.getStringPref(activity, "AlreadyShowedApp", "");
         already=already+";"+activity.lockScreenPackage;
		
		AppUtils.putStringPref(activity,"AlreadyShowedApp",already);
		activity.adGuard.showAd("ad1");
	}
}
