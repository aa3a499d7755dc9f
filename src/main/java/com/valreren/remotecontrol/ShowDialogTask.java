/*
 * Runnable that MainActivity.onBackPressed posts. It builds and shows the exit dialog, stores it
 * in the activity's exitDialog for the button listeners to dismiss, then tints the Continue button
 * green.
 */
package com.valreren.remotecontrol;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.Button;

final class ShowDialogTask
    implements Runnable
{

    ShowDialogTask(MainActivity activity, AlertDialog.Builder builder)
    {
        this.activity = activity;
        this.builder = builder;
    }

    public final void run()
    {
        activity.exitDialog = builder.create();
        activity.exitDialog.show();
        // The positive button is "Continue". getButton returns buttons only after show(), so this
        // must follow it.
        Button continueButton = activity.exitDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // MULTIPLY blends green into the button's existing background instead of replacing it.
        continueButton.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
    }

    final MainActivity activity;
    private final AlertDialog.Builder builder;
}
