package mcore;

import android.app.Activity;
import android.widget.Toast;

/**
 * Stand-in for the "mcore" ad network, which can't be had here: a short toast shows where the
 * network would show its interstitial ad or its games.
 */
public final class McoreAds {

	public static void showInterstitial(Activity activity) {
		Toast.makeText(activity, "Ad", Toast.LENGTH_SHORT).show();
	}

	public static void showGames(Activity activity) {
		Toast.makeText(activity, "Games", Toast.LENGTH_SHORT).show();
	}
}
