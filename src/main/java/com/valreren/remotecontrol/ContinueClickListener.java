/*
 * Handles the exit dialog's "Continue" button. It closes the dialog, appends the promoted package
 * to the "AlreadyShowedApp" list so that onBackPressed won't offer it again, and opens its store
 * page.
 */
package com.valreren.remotecontrol;

import android.content.DialogInterface;

final class ContinueClickListener implements DialogInterface.OnClickListener
{

	final MainActivity activity;

	ContinueClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		activity.exitDialog.dismiss();

		String already=AppUtils.getStringPref(activity, "AlreadyShowedApp", "");
		              already=already+";"+activity.lockScreenPackage;
		
		AppUtils.putStringPref(activity,"AlreadyShowedApp",already);
		AppUtils.openMarketPage(activity, activity.lockScreenPackage);
	}
}
