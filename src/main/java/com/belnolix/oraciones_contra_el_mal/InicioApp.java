/*
 * Splash screen shown in portrait without a title bar that, after 1.5 seconds, reads the stored
 * POLITICAS choice and opens either the main menu or the policies screen, then finishes itself. A
 * Timer runs the routing task on its own thread. onDestroy cancels that timer so the task does not
 * fire after the activity is gone.
 */
package com.belnolix.oraciones_contra_el_mal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;

import java.util.Timer;
import java.util.TimerTask;

public class InicioApp extends Activity {
	private Timer timer;

    /** Called when the activity is first created. */
	@Override
	protected	void	onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// posem portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// sense titol
	    requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.inicio_app);
		
		TimerTask task = new TimerTask() { 
            @Override
            public void run() {
            	String politicas = null;
            	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(InicioApp.this);
            	// The default 'noseleccionat' matches neither stored answer, so a first launch
            	// goes to the policies screen.
            	politicas = prefs.getString("POLITICAS", "noseleccionat");
            	Intent intent = null;
            	
            	if ((politicas != null) && (("LEIDO_ACEPTADO".equals(politicas)) || ("LEIDO_NOACEPTADO".equals(politicas)))) {
            		intent = new Intent().setClass(InicioApp.this, MainActivity.class);
            	} else {
            		intent = new Intent().setClass(InicioApp.this, MensajePoliticas.class);
            	}
            
            	startActivity(intent);
            	finish();
            }
        };
        timer = new Timer();
        timer.schedule(task, 1500);
	}

	// Leaving the splash screen before the task runs cancels it, and ends the timer's thread.
	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}
	
}
