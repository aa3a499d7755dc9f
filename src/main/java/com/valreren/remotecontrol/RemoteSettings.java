/*
 * Settings screen built from R.xml.remote_settings inside a custom layout. It copies the vibrate
 * checkbox's state under "key_vibrate" into the "__" preferences file that MainActivity.onClick
 * reads. It also holds its own AdGuard, whose busy flag is cleared on resume.
 */
package com.valreren.remotecontrol;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import net.mobu.remotectrl.R;

public class RemoteSettings extends PreferenceActivity {
	private AdGuard adGuard;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.loadAppInfo(this);
		
		setContentView(R.layout.settings_layout);
		addPreferencesFromResource(R.xml.remote_settings);
		
		findViewById(R.id.adviewll);
		
		this.adGuard = new AdGuard(this);
	}

	
	@Override
    protected void onResume(){
	   super.onResume();
		  
	   adGuard.onResume();
	}	
	protected void onDestroy(){
		
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {

		// The checkbox is looked up by key on each click. The explicit put mirrors its checked
		// state into the "__" file, where MainActivity reads it with a default of true.
		if (preference == findPreference("key_vibrate")) {
			if (((CheckBoxPreference) preference).isChecked()){
				AppUtils.putBooleanPref(this, "key_vibrate", true);              
			}
			else{
				AppUtils.putBooleanPref(this, "key_vibrate", false);
			}
		}

		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}

}
