/*
 * "Sure" button of the rating prompt. It dismisses AppUtils.rateDialog, stores the opt-out flag so
 * the prompt won't return, and opens this app's store page through rateApp.
 */
package com.valreren.remotecontrol;

import android.app.Activity;
import android.content.DialogInterface;

final class RateClickListener implements DialogInterface.OnClickListener
{
    RateClickListener(Activity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    	AppUtils.rateDialog.dismiss();
        AppUtils.putBooleanPref(activity, "dontshowagain", true);
        AppUtils.rateApp(activity);
    }

    private final Activity activity;
}
