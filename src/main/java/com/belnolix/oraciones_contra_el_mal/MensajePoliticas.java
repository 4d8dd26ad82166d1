/*
 * Policies screen that lets the user accept or decline, stores the answer under POLITICAS, and
 * returns to the main menu. onCreate shows mensaje_politicas on a first visit and
 * mensaje_politicas2 once either answer is stored. The answer is written with commit, which is
 * synchronous, so MainActivity reads the new value when it builds its ad requests.
 */
package com.belnolix.oraciones_contra_el_mal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;

public class MensajePoliticas extends Activity {
	
@Override
protected void	onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// posem portrait
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	// sense titol
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    
    String politicas = null;
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
	politicas = prefs.getString("POLITICAS", "noseleccionat");
	
	if ((politicas != null) && (("LEIDO_ACEPTADO".equals(politicas)) || ("LEIDO_NOACEPTADO".equals(politicas)))) {
		   setContentView(R.layout.mensaje_politicas2);
	} else {
	 setContentView(R.layout.mensaje_politicas);
	}
	
}

public void Aceptado(View aView) {
	
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
	SharedPreferences.Editor editor = prefs.edit();
	editor.putString("POLITICAS", "LEIDO_ACEPTADO");
	editor.commit();
	
	Intent intent1 = new Intent(MensajePoliticas.this, MainActivity.class);
    // CLEAR_TOP drops any activities above an existing MainActivity in the task, and finish
    // removes this screen, so back does not return here.
    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	startActivity(intent1);
	this.finish();
}


public void NoAceptado(View aView) {
	
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
	SharedPreferences.Editor editor = prefs.edit();
	// Any stored answer other than LEIDO_ACEPTADO leads to non-personalized requests.
	editor.putString("POLITICAS", "LEIDO_NOACEPTADO");
	editor.commit();
	
	Intent intent1 = new Intent(MensajePoliticas.this, MainActivity.class);
    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	startActivity(intent1);
	this.finish();
}	

public void home2(View aView) {
	
	this.finish();
	
}

@Override
public void onBackPressed() {
    this.finish();
}

}
