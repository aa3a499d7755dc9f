/*
 * Static helpers shared by the activities and the dialog listeners. One private preferences file
 * named "__" backs the string and boolean getters and setters. Play Store intents open app, search
 * and publisher pages. The rating prompt is built around the shared rateDialog field, which its
 * button listeners dismiss. loadAppInfo must run before rateApp, so that packageName holds the
 * running package instead of the placeholder.
 */
package com.valreren.remotecontrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.util.Random;

import net.mobu.remotectrl.R;

public final class AppUtils {	
	
	/**
	 * These are placeholders until loadAppInfo overwrites them from the app_name resource and the
	 * running package.
	 */
	public static String appName = "YOUR-APP-NAME";
	public static String packageName = "YOUR-PACKAGE-NAME";
	
	static Random random = new Random();

	/**
	 * Holds the last rating prompt so that NeverShowClickListener and RateClickListener can
	 * dismiss it. It is null until showRatingPrompt first builds one.
	 */
	static AlertDialog rateDialog = null;
	
	
	public static String getStringPref(Context context, String key,String defVal) {
		// The file name "__" must match getBooleanPref and getPrefsEditor, so that reads see what
		// the put methods wrote.
		SharedPreferences prefs = context.getSharedPreferences("__", Context.MODE_PRIVATE);
		if(prefs.contains(key))
		      return prefs.getString(key, defVal);
		else
			 return defVal;
	}
	
	public static void loadAppInfo(Activity activity) {
		appName = activity.getResources().getString(R.string.app_name);
		packageName = activity.getPackageName();
	}
	
	public static void rateApp(Context context){
		 // The market: scheme needs an installed store app. Without one, startActivity throws
		 // ActivityNotFoundException, which is caught below.
		 Intent i=new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+AppUtils.packageName));
		 try {
			 context.startActivity(i);
		 } catch (ActivityNotFoundException e) {
			 // No app store on the device: the page is not opened.
		 }
	}

	 public static void openMarketPage(Context context,String id){
		 Intent intent = new Intent(Intent.ACTION_VIEW);
         intent.setData(Uri.parse("market://details?id="+id));
         try {
             context.startActivity(intent);
         } catch (ActivityNotFoundException e) {
             // No app store on the device: the page is not opened.
         }
	}

	public static void putBooleanPref(Context context, String key, boolean value) {
		SharedPreferences.Editor editor = getPrefsEditor(context);
		editor.putBoolean(key, value);
		// commit blocks until the change is stored, so a read that follows sees the new value.
		editor.commit();
	}
	
	public static void openPublisherPage(Context context){
		Intent i=new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:"+MainActivity.publisherName));
		try {
			context.startActivity(i);
		} catch (ActivityNotFoundException e) {
			// No app store on the device: the page is not opened.
		}
	}
	
	public static void putStringPref(Context context, String key, String value) {
		SharedPreferences.Editor editor = getPrefsEditor(context);
		editor.putString(key, value);
		editor.commit();
	}


	/**
	 * Returns true when a prompt has been built into rateDialog and shown. Returns false when the
	 * user has opted out or there is no network.
	 */
	public static boolean showRatingPrompt(Activity activity){
		
        // Either button of the prompt sets "dontshowagain" to true, so once the user answers with
        // a button, the prompt never returns.
        boolean dontShow = AppUtils.getBooleanPref(activity, "dontshowagain", false);
        boolean showPrompt = false;
		
		if(!dontShow && isNetworkAvailable(activity)){
			AlertDialog.Builder ab = new AlertDialog.Builder(activity);
			
			ab.setTitle("");
			ab.setMessage("Help us. Give us 5 stars");
			// The positive button is labelled "No" and wired to NeverShowClickListener. The
			// negative button is "Sure" and wired to RateClickListener.
			ab.setPositiveButton("No", new NeverShowClickListener(activity));
			ab.setNegativeButton("Sure", new RateClickListener(activity));
			
			rateDialog = ab.create();
			// A touch outside cannot close the dialog, but the back key can still cancel it. That
			// leaves the flag unset, so the prompt returns on the next resume.
			rateDialog.setCanceledOnTouchOutside(false);
			rateDialog.show();

			showPrompt = true;
		}
			
		return showPrompt;
	}


	public static boolean isPackageInstalled(Context context,String strPackageName) { 

		// Starts true and is cleared only when the package manager reports no such package. Any
		// other exception propagates to the caller.
		boolean installed = true;
		PackageManager pm = context.getPackageManager();
 
		try { 
			 pm.getPackageInfo(strPackageName, PackageManager.GET_ACTIVITIES); 
		} 
		catch (PackageManager.NameNotFoundException e) { 
			 installed = false; 
		}
 
		return installed; 
	} 

	public static boolean getBooleanPref(Context context, String key,boolean defVal) {
		SharedPreferences prefs = context.getSharedPreferences("__", Context.MODE_PRIVATE);
		if (prefs.contains(key))
			return prefs.getBoolean(key, defVal);
		else
			return defVal;

	}
	
	public static boolean isNetworkAvailable(Context context) {
		// return true if network (wifi or data) is enabled, false otherwise

		boolean result = false;

		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
				Context.CONNECTIVITY_SERVICE);

		// Either the wifi or the mobile network, when CONNECTED or CONNECTING, counts as
		// available, so a link still being set up returns true. A null info, for a type the device
		// lacks, is skipped.
		NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		NetworkInfo ni2 = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		if (ni != null) {
			if (ni.getState() == NetworkInfo.State.CONNECTED
					|| ni.getState() == NetworkInfo.State.CONNECTING) {
				result = true;
			}
		}

		if (ni2 != null) {
			if (ni2.getState() == NetworkInfo.State.CONNECTED
					|| ni2.getState() == NetworkInfo.State.CONNECTING) {
				result = true;
			}
		}

		return result;
	}

	
	/**
	 * The returned editor's changes take effect only when the caller commits them.
	 */
	private static SharedPreferences.Editor getPrefsEditor(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("__", Context.MODE_PRIVATE);
		return prefs.edit();
	}

}
