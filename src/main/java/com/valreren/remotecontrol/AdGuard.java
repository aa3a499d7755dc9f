/*
 * Wraps the McoreAds calls that an activity uses on exit and on resume. showAd either shows an
 * interstitial or finishes the activity. A busy flag, set by showAd and cleared by onResume, marks
 * that an ad attempt is in progress.
 */
package com.valreren.remotecontrol;

import android.app.Activity;

import mcore.McoreAds;

public final class AdGuard {
	
	String tokenPart1="XX";
	String tokenPart2="XX";
	String tokenPart3="XX";
	String tokenPart4="XX";
	String tokenPart5="XX";
	String tokenPart6="XX";
	String tokenPart7="XX";
	String tokenPart8="XX";
	String tokenPart9="XX";
	String tokenPart10="XX";
	String tokenPart11="XX";
	String tokenPart12="XX";
	String tokenPart13="XX";
	String tokenPart14="XX";
	String tokenPart15="X";
	
	private Activity activity;
	private int state = -1;
	
	private boolean busy = false;
	
	
	public AdGuard(Activity mainActivity) {
		this.activity=mainActivity;
		
		state = -1;
		
		String dd=tokenPart1+tokenPart2+tokenPart3+tokenPart4+tokenPart5+tokenPart6+tokenPart7+tokenPart8+tokenPart9+tokenPart10+tokenPart11+tokenPart12+tokenPart13+tokenPart14+tokenPart15;
	}

	/**
	 * Both known ids map to the same network. Any other id leaves networkType empty, so no ad is
	 * shown and the activity is finished. Each finish() call only requests the finish, so the
	 * steps below still run.
	 */
	public final void showAd(String id){
		String networkType = "";

		if (id.equals("ad1"))
			networkType = "mcore";
		else if (id.equals("ad2"))
			networkType = "mcore";

		if(busy || !AppUtils.isNetworkAvailable(activity))
			activity.finish();
		
		if(networkType.equals("-") || networkType.equals(";"))
		  activity.finish();
		

		busy = true;
		boolean shown = false;

		// shown is set before the call, so if showInterstitial throws, the attempt still counts as
		// shown and the activity stays open.
		if (networkType.contains("mcore"))
			try {
				shown = true;
				McoreAds.showInterstitial(activity);
				
			} catch (Exception e) {
				e.printStackTrace();
			}


		if (shown == false)
			activity.finish();
	}
	
	public void showGames()
	{
		McoreAds.showGames(activity);
	}

	
	/**
	 * The host activity calls this on resume, which lets the next showAd try again.
	 */
	public final void onResume(){
		busy = false;
	}
	
	public final void openPublisherPage(){
		AppUtils.openPublisherPage(activity);
	}

 }
