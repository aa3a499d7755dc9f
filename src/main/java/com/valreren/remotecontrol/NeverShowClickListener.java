package com.valreren.remotecontrol;

import android.app.Activity;
import android.content.DialogInterface;

final class NeverShowClickListener implements android.content.DialogInterface.OnClickListener
{

    NeverShowClickListener(Activity activity1)
    {
        activity = activity1;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    	// rateDialog must be the dialog built by showRatingPrompt, or dismiss() has nothing valid
    	// to act on.
    	AppUtils.putBooleanPref(activity, "dontshowagain", true);
    	AppUtils.rateDialog.dismiss();
    }

    private final Activity activity;
}
