package com.valreren.remotecontrol;

import android.graphics.Color;

final class ShowDialogTask
    implements Runnable
{

    ShowDialogTask(MainActivity mainactivity, android.app.AlertDialog.Builder builder1)
    {
        activity = mainactivity;
        builder = builder1;
    }

    public final void run()
    {
        // Assigned before show() so the button listeners find exitDialog set.
        activity.exitDialog = builder.create();
        activity.exitDialog.show();
        // -1 is DialogInterface.BUTTON_POSITIVE, the "Continue" button. getButton returns buttons
        // only after show(), so this must follow it.
        android.widget.Button button1 = activity.exitDialog.getButton(-1);
        button1.getBackground().setColorFilter(Color.GREEN, android.graphics.PorterDuff.Mode.MULTIPLY);
    }

    final MainActivity activity;
    private final android.app.AlertDialog.Builder builder;
}
