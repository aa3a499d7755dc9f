/*
 * "No" button of the rating prompt. It stores the opt-out flag so that showRatingPrompt stops
 * showing the prompt, then dismisses the shared AppUtils.rateDialog.
 */
package com.valreren.remotecontrol;

import android.app.Activity;
import android.content.DialogInterface;

final class NeverShowClickListener implements DialogInterface.OnClickListener
{

    NeverShowClickListener(Activity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    	AppUtils.putBooleanPref(activity, "dontshowagain", true);
    	AppUtils.rateDialog.dismiss();
    }

    private final Activity activity;
}
