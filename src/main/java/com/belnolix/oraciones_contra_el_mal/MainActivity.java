/*
 * Main menu that shows an adaptive banner and, now and then, an interstitial before opening one of
 * eleven content pages. Consent comes from the stored POLITICAS preference: only LEIDO_ACEPTADO
 * gives a personalized request, and any other value adds the npa extra. Each page button builds an
 * intent for PaginaConf. It then either shows a loaded interstitial and starts the page from the
 * ad's callback, or counts the click through registerMovement, which reloads a spent interstitial
 * after enough clicks. interstitialAd and clickCount are state shared by the buttons, the load
 * callback and the full-screen callback.
 */
package com.belnolix.oraciones_contra_el_mal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import config.ConsentManager;
import config.DebugFlags;

public class MainActivity extends Activity {

	/**
	 * Banner created in onCreate; the lifecycle methods pause, resume and destroy it.
	 */
	private AdView bannerAd;
	/**
	 * Holds a loaded interstitial. It is null until a load succeeds, after a failed load, and
	 * after an ad has been shown or has failed to show, so each ad is shown at most once.
	 */
	private InterstitialAd interstitialAd;
	private String politicas = null;
	private FrameLayout adContainer;
	/**
	 * Set by loadPolicies from the stored preference and read when an interstitial request is
	 * built.
	 */
	boolean policiesAccepted = false;
	/**
	 * Page clicks counted by registerMovement. An interstitial is shown only once this is at least
	 * 3, and a reload happens once it reaches 7 with no ad loaded.
	 */
	int clickCount =0;

    @Override
    protected	void   onCreate(Bundle savedInstanceState)
    {
        // This local, not the field, decides the banner request below; the field is refreshed by
        // loadPolicies before each interstitial request.
        boolean policiesAccepted = false;

        super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_main);
    	
        Bundle extras = new Bundle();
        // The npa extra set to 1 asks for non-personalized ads; it is attached only when consent
        // was not given.
        extras.putString("npa", "1");
        politicas = null;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		politicas = prefs.getString("POLITICAS", "noseleccionat");
		
        if ((politicas != null) && ("LEIDO_ACEPTADO".equals(politicas))) {
        	policiesAccepted = true;
        }
        
        // gestió avisos segons GDRP
		ConsentManager.applyConsent(policiesAccepted, getApplicationContext()); 
        
        // The empty callback means nothing waits for initialization; the banner and interstitial
        // requests below are issued right away.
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
    	 // The AdView goes into the banner_admob_new container from activity_main, which must
    	 // exist in that layout.
    	 adContainer.addView(bannerAd);
    	 
    	 // preparem la petició
    	 AdRequest adRequest;
    	 
    	 // si les politiques estan acceptades es una petició personalitzada, si no, entre altres coses, les cookies estaran deshabiltades
    	 if (policiesAccepted) {
    		 // With consent, a plain request with no extras is used.
    		 adRequest = new AdRequest.Builder().build();
            // DebugFlags only toggles diagnostic toasts; it does not change which request is
            // built.
            if (DebugFlags.showAdToasts) {
     		Toast.makeText(getApplicationContext(), "AdRequest Banner personalitzat", Toast.LENGTH_LONG).show();
            }
    	 }
    	 else {
    		 
    		 adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        	 if (DebugFlags.showAdToasts) {
     			Toast.makeText(getApplicationContext(), "AdRequest Banner NOpersonalitzat", Toast.LENGTH_LONG).show();
            }
    	 }
    	
         // The size must be set before loadAd and depends on the current screen width (see
         // getAdSize).
         AdSize adSize = getAdSize();
         bannerAd.setAdSize(adSize);
         bannerAd.loadAd(adRequest);

        // preparem la petició d'intersticials
     	loadInterstitial();
    }

  // aquest mètode prepara el tamany del banner a mostrar
   private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent units, truncating. For example, 1080 px at
        // density 2.625 gives 411 dp, the width passed for the anchored adaptive banner.
        int adWidth = (int) (widthPixels / density);

        // Get the ad size for this width and return it for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
  
     @Override
  	    public void onPause() {
  	        // Pauses the banner while the activity is not in the foreground; onResume undoes it.
  	        if (bannerAd != null) {
  	        	bannerAd.pause();
  	        }
  	        super.onPause();
  	    }

  	    /** Called before the activity is destroyed. */
  	    @Override
  	    public void onDestroy() {
  	        // Releases the banner when the activity goes away.
  	        if (bannerAd != null) {
  	        	bannerAd.destroy();
  	        }
  	        super.onDestroy();
  	    }

  	    /** Called when returning to the activity */
  	    @Override
  	    public void onResume() {
  	        // Resumes the banner after super.onResume, mirroring onPause.
  	        super.onResume();
  	        if (bannerAd != null) {
  	        	bannerAd.resume();
  	        }
  	    }
  
  
    // mètode per sortir de l'aplicació	
  public void close(View v) {
	 this.finish();
  }

  // aquest métode carrega les poiticas.
  public void loadPolicies() {
	   
	   // Rereads the preference so that a choice made on the policies screen after onCreate
	   // applies to the next interstitial request. Any value other than LEIDO_ACEPTADO, including
	   // the default, counts as not accepted.
	   politicas = null;
       SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		politicas = prefs.getString("POLITICAS", "noseleccionat");
		
       if ((politicas != null) && ("LEIDO_ACEPTADO".equals(politicas))) {
       	policiesAccepted = true;
       } else {
       	policiesAccepted = false;
       }
  }
	   
	   
	public void page1(View aView){
	 
	  // PaginaConf reads the valor extra to choose which of its eleven layouts to show.
	  Intent intent1 = new Intent(this, PaginaConf.class);
	  intent1.putExtra("valor","page1");
	  
	  // Random value from 0 to 9. The test num<=1 holds for 0 and 1, so a loaded ad is shown on
	  // about 2 clicks in 10, and only once clickCount is at least 3.
	  int num = (int) (Math.random() * 10);
	
	  
	  if (this.interstitialAd != null && num<=1 && clickCount>=3)
	  {
	  // The callback must be set before show, because the page is started only from that callback
	  // when the ad closes or fails to show.
	  launchAfterAd(intent1);
	  this.interstitialAd.show(MainActivity.this);
	  }
	  else {
		  
		  // Clicks that show an ad are not counted; once the ad is cleared, these counted clicks
		  // drive the reload.
		  registerMovement();

	   startActivity(intent1);
	  }
	   
	}

	/**
	 * Same flow as page1, differing only in the valor extra sent to PaginaConf; page3 to page11
	 * follow the same pattern.
	 */
	public void page2(View aView){
	 
	  Intent intent2 = new Intent(this, PaginaConf.class);
	  intent2.putExtra("valor","page2");
	  
	  int num = (int) (Math.random() * 10);
		
	  
	  if (this.interstitialAd != null && num<=1 && clickCount>=3)
	  {
	  launchAfterAd(intent2);
	  this.interstitialAd.show(MainActivity.this);
	  }
	  else {
		  
		  registerMovement();

	   startActivity(intent2);
	  }
	}

	public void page3(View aView){
	 
	  Intent intent3 = new Intent(this, PaginaConf.class);
	  intent3.putExtra("valor","page3");
	  int num = (int) (Math.random() * 10);
		
	  
	  if (this.interstitialAd != null && num<=1 && clickCount>=3)
	  {
	  launchAfterAd(intent3);
	  this.interstitialAd.show(MainActivity.this);
	  }
	  else {
		  
		  registerMovement();

	   startActivity(intent3);
	  }
	}

	public void page4(View aView){
	 
	  Intent intent4 = new Intent(this, PaginaConf.class);
	  intent4.putExtra("valor","page4");
	  int num = (int) (Math.random() * 10);
		
	  
	  if (this.interstitialAd != null && num<=1 && clickCount>=3)
	  {
	  launchAfterAd(intent4);
	  this.interstitialAd.show(MainActivity.this);
	  }
	  else {
		  
		  registerMovement();

	   startActivity(intent4);
	  }
	}

	public void page5(View aView){
	 
	  Intent intent5 = new Intent(this, PaginaConf.class);
	  intent5.putExtra("valor","page5");
	  int num = (int) (Math.random() * 10);
		
	  
	  if (this.interstitialAd != null && num<=1 && clickCount>=3)
	  {
	  launchAfterAd(intent5);
	  this.interstitialAd.show(MainActivity.this);
	  }
	  else {
		  
		  registerMovement();

	   startActivity(intent5);
	  }
	}

	public void page6(View aView){
	 
	  Intent intent6 = new Intent(this, PaginaConf.class);
	  intent6.putExtra("valor","page6");
	  int num = (int) (Math.random() * 10);
		
	  
	  if (this.interstitialAd != null && num<=1 && clickCount>=3)
	  {
	  launchAfterAd(intent6);
	  this.interstitialAd.show(MainActivity.this);
	  }
	  else {
		  
		  registerMovement();

	   startActivity(intent6);
	  }
	}	

	public void page7(View aView){
	 
	  Intent intent7 = new Intent(this, PaginaConf.class);
	  intent7.putExtra("valor","page7");
	  int num = (int) (Math.random() * 10);
		
	  
	  if (this.interstitialAd != null && num<=1 && clickCount>=3)
	  {
	  launchAfterAd(intent7);
	  this.interstitialAd.show(MainActivity.this);
	  }
	  else {
		  
		  registerMovement();

	   startActivity(intent7);
	  }
	}

	public void page8(View aView){
	 
	  Intent intent8 = new Intent(this, PaginaConf.class);
	  intent8.putExtra("valor","page8");
	  int num = (int) (Math.random() * 10);
		
	  
	  if (this.interstitialAd != null && num<=1 && clickCount>=3)
	  {
	  launchAfterAd(intent8);
	  this.interstitialAd.show(MainActivity.this);
	  }
	  else {
		  
		  registerMovement();

	   startActivity(intent8);
	  }
	}

	public void page9(View aView){
	 
	  Intent intent9 = new Intent(this, PaginaConf.class);
	  intent9.putExtra("valor","page9");
	  int num = (int) (Math.random() * 10);
		
	  
	  if (this.interstitialAd != null && num<=1 && clickCount>=3)
	  {
	  launchAfterAd(intent9);
	  this.interstitialAd.show(MainActivity.this);
	  }
	  else {
		  
		  registerMovement();

	   startActivity(intent9);
	  }
	}

	public void page10(View aView){
	 
	  Intent intent10 = new Intent(this, PaginaConf.class);
	  intent10.putExtra("valor","page10");
	  int num = (int) (Math.random() * 10);
		
	  
	  if (this.interstitialAd != null && num<=1 && clickCount>=3)
	  {
	  launchAfterAd(intent10);
	  this.interstitialAd.show(MainActivity.this);
	  }
	  else {
		  
		  registerMovement();

	   startActivity(intent10);
	  }
	}

	
	
	public void page11(View aView){
	 
	  Intent intent11 = new Intent(this, PaginaConf.class);
	  intent11.putExtra("valor","page11");
	  int num = (int) (Math.random() * 10);
		
	  
	  if (this.interstitialAd != null && num<=1 && clickCount>=3)
	  {
	  launchAfterAd(intent11);
	  this.interstitialAd.show(MainActivity.this);
	  }
	  else {
		  
		  registerMovement();

	   startActivity(intent11);
	  }
	}
	
	
	
	
	/**
	 * Reopens the policies screen. MensajePoliticas chooses its layout from the stored preference,
	 * so a user who has already answered sees its second layout.
	 */
	public void  politicas1(View v) {
	    
	    Intent i = new Intent(this, MensajePoliticas.class);
	    i.putExtra("valor","politicas2");
		  startActivity(i);
		  
		  
		  
	}
	
	 private void loadInterstitial() {
	   
	    // Create the InterstitialAd and set the adUnitId (interstitial ad unit id created on admob).
		// Crear intersticial am bprioritat do personalitzar o no
		    
		 Bundle extras = new Bundle();
	        extras.putString("npa", "1");
		    
		    // Refreshes policiesAccepted so the request below reflects the latest stored choice.
		    this.loadPolicies();

		    AdRequest adRequest;
		    
		    if (policiesAccepted) {
		   	 adRequest = new AdRequest.Builder().build();
	            if (DebugFlags.showAdToasts) {
	     		Toast.makeText(getApplicationContext(), "AdRequest Intersticial personalitzat", Toast.LENGTH_LONG).show();
	            }
	    	 }
	    	 else {
	    		 adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
	        	 if (DebugFlags.showAdToasts) {
	     			Toast.makeText(getApplicationContext(), "AdRequest Intersticial Nopersonalitzat", Toast.LENGTH_LONG).show();
	            }
	    	 }
		    
		    // cal fer la petició d'un intersticial amb els permisos que 
		    // l'usuari ens ha donat
		    
			    InterstitialAd.load(
				       this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
		   
				       new InterstitialAdLoadCallback() {
				           @Override
				           public void onAdLoaded(InterstitialAd ad) {
				               // The ad becomes available to the page buttons only here,
				               // asynchronously; clicks that arrive before this see null and are
				               // counted instead.
				               MainActivity.this.interstitialAd = ad;
				               Log.i("InfoApp", "onAdLoaded");
				           }

				           @Override
				           public void onAdFailedToLoad(LoadAdError loadAdError) {
				               Log.i("InfoApp", loadAdError.getMessage());
				               // Clearing it lets registerMovement retry the load once clickCount
				               // reaches 7.
				               MainActivity.this.interstitialAd = null;
				           }
				       });
		 
	   }
	
	  public void	registerMovement(){
	    	
	    	// Reloads only when 7 or more clicks have been counted and no ad is held. For example,
	    	// at count 7 with no ad, a load starts and the count restarts at 0. At count 7 with an
	    	// ad still loaded, the count just becomes 8.
	    	if (clickCount>=7 && interstitialAd==null) {
	    		loadInterstitial();
	    		clickCount=0;
	    		if (DebugFlags.showClickToasts) {
	    		Toast.makeText(getApplicationContext(), "Dins moviments carga la publi", Toast.LENGTH_LONG).show();
	    		}
	    	} else {
	    	
		      clickCount++;
		      
		      		      
		      if (DebugFlags.showClickToasts) {
		    	  Toast.makeText(getApplicationContext(), "Button clicked count is" + clickCount, Toast.LENGTH_LONG).show();
			      }
	    	}
	 }
	  
	  
	  public void	launchAfterAd(final Intent intent){

		  // Requires interstitialAd to be non-null, which each page method checks first. Both
		  // outcomes clear the ad and start the same intent, so the page opens whether or not the
		  // ad could be shown.
		  this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

	            
	        	   @Override
			        	public void onAdDismissedFullScreenContent() {
	                // Called when fullscreen content is dismissed.
	                // The ad reference is cleared so the ad is not shown a second time.
	                MainActivity.this.interstitialAd = null;
	                // lançar activity
	                
	                startActivity(intent);
	                
	        		if (DebugFlags.showAdToasts) {
	        			Toast.makeText(getApplicationContext(), "Entrat dins onAdDis....", Toast.LENGTH_LONG).show();
	                   }
	               
	        		
	               }

	        
	        	   @Override
			        	 public void onAdFailedToShowFullScreenContent(AdError adError) {
	                // Called when fullscreen content failed to show.
	                // The ad reference is cleared so the ad is not shown a second time.
	                MainActivity.this.interstitialAd = null;
	                // lançar activity
	                
	                startActivity(intent);
	         		if (DebugFlags.showAdToasts) {
	        			Toast.makeText(getApplicationContext(), "Entrat a onAdFailed...", Toast.LENGTH_LONG).show();
	                   }
	               
	         		
	               }
	     });
		  
		  }
	  
	  }
