/*
 * Content page that shows one of eleven layouts, chosen by the valor extra, with an adaptive
 * banner in the layout's container. Consent is read from the stored POLITICAS preference on each
 * creation: LEIDO_ACEPTADO gives a plain request, and any other value adds the npa extra for
 * non-personalized ads. The lifecycle methods forward pause, resume and destroy to the banner, and
 * home just finishes back to the caller.
 */
package com.belnolix.oraciones_contra_el_mal;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import config.ConsentManager;

public class PaginaConf extends Activity{
/**
 * Created in onCreate and owned by this activity; null checks in the lifecycle methods guard its
 * use.
 */
private AdView bannerAd;
private String politicas = null;
private FrameLayout adContainer;

@Override
protected void onCreate(Bundle savedInstanceState) {
        //Call the built-in onCreate
        super.onCreate(savedInstanceState);
        
          // The intent must carry a valor extra, because getExtras would otherwise be null and a
          // null string in the switch throws. MainActivity sends page1 to page11.
          String valor = getIntent().getExtras().getString("valor");
          // A value outside the eleven cases leaves no content view, so the banner container
          // lookup below would find nothing; every layout must contain banner_admob_new.
          switch(valor){
           case "page1": setContentView(R.layout.layout_pagina1);break;
           case "page2": setContentView(R.layout.layout_pagina2);break;
           case "page3": setContentView(R.layout.layout_pagina3);break;
           case "page4": setContentView(R.layout.layout_pagina4);break;
           case "page5": setContentView(R.layout.layout_pagina5);break;
           case "page6": setContentView(R.layout.layout_pagina6);break;
           case "page7": setContentView(R.layout.layout_pagina7);break;
           case "page8": setContentView(R.layout.layout_pagina8);break;
           case "page9": setContentView(R.layout.layout_pagina9);break;
           case "page10": setContentView(R.layout.layout_pagina10);break;
           case "page11": setContentView(R.layout.layout_pagina11);break;
          }
       
          
          Bundle extras = new Bundle();
          extras.putString("npa", "1");
          politicas = null;
          // Starts false, so a missing or unknown preference counts as no consent.
          boolean policiesAccepted = false;
          SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
  		politicas = prefs.getString("POLITICAS", "noseleccionat");
  		
          if ((politicas != null) && ("LEIDO_ACEPTADO".equals(politicas))) {
          	policiesAccepted = true;
          }
          
          // gestió avisos segons GDRP
  		ConsentManager.applyConsent(policiesAccepted, getApplicationContext()); 
          
          // Initialization is not awaited; the banner request is issued right after.
          MobileAds.initialize(this, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
          });
          
          // carreguem el contenidor del banner
       	adContainer = findViewById(R.id.banner_admob_new);
       	
       	// preparem l'objecte Admob
       	bannerAd = new AdView(this);
      	 bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
      	 // The container comes from whichever page layout was set above.
      	 adContainer.addView(bannerAd);
      	 
      	 // preparem la petició
      	 
      	 
      	 AdRequest adRequest;
      	 
      	 // si les politiques estan acceptades es una petició personalitzada, si no, entre altres coses, les cookies estaran deshabiltades
      	 if (policiesAccepted) {
      		 adRequest = new AdRequest.Builder().build();
      	 }
      	 else {
      		 
      		 // Non-personalized request: the same builder with the npa extras bundle attached.
      		 adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
      	 }
      	
           // The size must be set before loadAd and follows the current screen width.
           AdSize adSize = getAdSize();
           bannerAd.setAdSize(adSize);
           bannerAd.loadAd(adRequest);
           
       } 


 // aquest mètode prepara el tamany del banner a mostrar
 private AdSize getAdSize() {
      // Determine the screen width (less decorations) to use for the ad width.
      Display display = getWindowManager().getDefaultDisplay();
      DisplayMetrics outMetrics = new DisplayMetrics();
      display.getMetrics(outMetrics);

      float widthPixels = outMetrics.widthPixels;
      float density = outMetrics.density;

      // Pixels divided by density give dp, truncated. For example, 720 px at density 2.0 gives 360
      // dp.
      int adWidth = (int) (widthPixels / density);

      // Get the ad size for this width and return it for setting on the ad view.
      return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
  }

   @Override
	    public void onPause() {
	        // Pauses the banner while hidden; onResume resumes it after super.onResume.
	        if (bannerAd != null) {
		        	bannerAd.pause();
		        }
	        super.onPause();
	    }

	    /** Called before the activity is destroyed. */
	    @Override
	    public void onDestroy() {
		        if (bannerAd != null) {
		        	bannerAd.destroy();
		        }
	        super.onDestroy();
	    }

	    /** Called when returning to the activity */
	    @Override
	    public void onResume() {
	        super.onResume();
		        if (bannerAd != null) {
		        	bannerAd.resume();
		        }
	    }

public void home(View aView) {
	
	// Finishes, returning to the activity below it in the stack.
	this.finish();		
}

}
