package com.valreren.remotecontrol;

import android.app.Activity;
import android.content.DialogInterface;

final class RateClickListener implements android.content.DialogInterface.OnClickListener
{
    RateClickListener(Activity activity1)
    {
        activity = activity1;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    	AppUtils.rateDialog.dismiss();
        // Rating also sets "dontshowagain", so either choice stops the prompt from being built
        // again.
        AppUtils.putBooleanPref(activity, "dontshowagain", true);
        AppUtils.rateApp(activity);
    }

    private final Activity activity;
}
