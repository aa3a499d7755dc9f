/*
 * Main screen of a remote control. Button clicks vibrate if enabled and pass a command name to
 * JniConnector, and the options menu opens games or RemoteSettings. Resume shows either the rating
 * prompt or games. Pressing back, when online and the promoted package is neither installed nor
 * recorded in "AlreadyShowedApp", posts an exit dialog whose listeners read exitDialog and
 * lockScreenPackage from this activity. Otherwise back goes straight to AdGuard.showAd, so
 * onCreate must create adGuard first.
 */
package com.valreren.remotecontrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import net.mobu.remotectrl.R;

public class MainActivity extends Activity implements View.OnClickListener{
	
	public static String publisherName="ExamplePublisher";

	AdGuard adGuard;
	Handler handler = new Handler();
	
	/**
	 * This is the package that the exit dialog promotes. ContinueClickListener and
	 * DismissClickListener append it to the stored list.
	 */
	String lockScreenPackage="com.example.firefly.lock.screen";
	String featureTitle = "Feature Apps";
    String promoText = "Recommended iOS 8 lock screen with firefly live wallpaper effect that make your phone wonderful!";
	
	/**
	 * ShowDialogTask sets this when it builds the dialog, and both listeners dismiss the dialog
	 * through it.
	 */
	AlertDialog exitDialog=null;
	
	@Override  
	public void onBackPressed(){
		// super.onBackPressed is never called, so the activity closes only when AdGuard finishes
		// it.
		if(AppUtils.isNetworkAvailable(this)){
			
			String shownApps = AppUtils.getStringPref(this, "AlreadyShowedApp","");
	    	
			// contains is a substring test on the ";"-joined list. For example, after one answer,
			// ";com.example.firefly.lock.screen" matches, and any stored entry that contains this
			// name also matches.
			if(!shownApps.contains(lockScreenPackage) && !AppUtils.isPackageInstalled(this, lockScreenPackage)){
				    	   final View layout = LayoutInflater.from(this).inflate(R.layout.exit_smalldialog, null);
				    	   
				    	   final AlertDialog.Builder builder = new AlertDialog.Builder(this);
				    	   builder.setView(layout);
				    	   builder.setTitle(featureTitle);
				    	   
							final TextView adtxt = layout.findViewById(R.id.ad_description);
							 adtxt.setText(promoText);
				    	   
				    	   builder.setPositiveButton("Continue",new ContinueClickListener(this));
				    	   builder.setNegativeButton("No", new DismissClickListener(this));
				    	   
				    	   // Posting defers creating and showing the dialog to a later turn of the
				    	   // main looper, rather than doing it inside this callback.
				    	   handler.post(new ShowDialogTask(this, builder));
				   }
		    	   else{
		    		   adGuard.showAd("ad1");
		    	   } 
	    	}
	    else{
	    	  adGuard.showAd("ad1");
	    }

	}
	
	
	@Override
	public void onClick(View view) {
		// The default of true keeps vibration on until the settings screen stores false.
		if (AppUtils.getBooleanPref(this, "key_vibrate", true)) {
			Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		    v.vibrate(200);
		}
		
		// Each case sends its button's id name as the command string. Views not listed send
		// nothing, though they still vibrate.
		switch(view.getId()){
		case R.id.btn_power:
			JniConnector.sendCommand("btn_power");
			break;
		case R.id.btn_channel_add:
			JniConnector.sendCommand("btn_channel_add");
			break;
		case R.id.btn_channel_min:
			JniConnector.sendCommand("btn_channel_min");
			break;
		case R.id.btn_volume_add:
			JniConnector.sendCommand("btn_volume_add");
			break;
		case R.id.btn_volume_min:
			JniConnector.sendCommand("btn_volume_min");
			break;
		case R.id.btn_home:
			JniConnector.sendCommand("btn_home");
			break;
		case R.id.btn_3d:
			JniConnector.sendCommand("btn_3d");
			break;
		case R.id.btn_plug:
			JniConnector.sendCommand("btn_plug");
			break;
		case R.id.btn_fav:
			JniConnector.sendCommand("btn_fav");
			break;
		case R.id.btn_num:
			JniConnector.sendCommand("btn_num");
			break;
		case R.id.btn_channel:
			JniConnector.sendCommand("btn_channel");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);	
		AppUtils.loadAppInfo(this);
		adGuard = new AdGuard(this);
			
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    	  case R.id.action_games:
	    		  //Games
	              String networkType = "mcore";
		          // networkType is fixed to "mcore", which holds no ";", so showSplAds is false
		          // and showGames runs.
		          boolean showSplAds=networkType.contains(";");

		          if(!showSplAds)
		        	  adGuard.showGames();
              
                  break;
	          case R.id.action_settings:
	              Intent intent = new Intent();                
	              intent.setClass(MainActivity.this,RemoteSettings.class);
	              startActivity(intent);
	              break;
	         default:
	              break;
	    }
	    // Handled items also fall through to the superclass, and its result is returned instead of
	    // true.
	    return super.onOptionsItemSelected(item);
	}

	
	@Override
   	protected void onPause(){
   		super.onPause();
   	}
	
	

	@Override
    protected void onResume(){
		   super.onResume();
		
		   // showRatingPrompt returns true when it has shown a rating dialog. Games are shown only
		   // when it has not.
		   if(!AppUtils.showRatingPrompt(this)){
               //Games
              String networkType = "mcore";
	          boolean showSplAds=networkType.contains(";");

	          if(!showSplAds)
	        	  adGuard.showGames();
           }
		
		  
		  // This runs after the prompt or games and clears busy, so the next back press can
		  // attempt an ad.
		  adGuard.onResume();
	}
}
