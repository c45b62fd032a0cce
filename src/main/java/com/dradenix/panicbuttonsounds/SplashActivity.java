/*
 * Shows a splash screen that starts the Chartboost and AppLovin SDKs and loads a Facebook
 * interstitial, which is shown as soon as it loads. Control passes to BleeperButtonActivity
 * through startMainActivity when that ad is dismissed, when it fails to load, or when a Chartboost
 * interstitial is dismissed. Until one of these callbacks fires the splash stays open, and back
 * only finishes it without opening the main screen.
 */
package com.dradenix.panicbuttonsounds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class SplashActivity extends Activity {

	private InterstitialAd FBInterstitialAd;
	private AppLovinAd loadedAd;
	private String TAG = "Splash";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		Chartboost.startWithAppId(this, getString(R.string.appID),
				getString(R.string.appSignature));
		Chartboost.onCreate(this);
		AppLovinSdk.getInstance(this);
		 AppLovinSdk.initializeSdk(this);

		// Dismissing a Chartboost interstitial also leads to the main screen, like the Facebook
		// dismissal path.
		Chartboost.setDelegate(new ChartboostDelegate() {

			@Override
			public void didDismissInterstitial(String location) {
				super.didDismissInterstitial(location);
				startMainActivity();
			}
		});
		
		
		AppLovinSdk.getInstance(this).getAdService()
				.loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
			@Override
			public void failedToReceiveAd(int errorCode) {
			}

			@Override
			public void adReceived(AppLovinAd ad) {
				loadedAd = ad;
			}
		});

		FBInterstitialAd = new InterstitialAd(this,
				getString(R.string.FB_interstitial_ad_unit_id));

		// Create listeners for the Interstitial Ad
		InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				// Interstitial ad displayed callback
				Log.e(TAG, "Interstitial ad displayed.");
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				// Interstitial dismissed callback
				Log.e(TAG, "Interstitial ad dismissed.");
				SplashActivity.this.startMainActivity();
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				// Ad error callback
				Log.e(TAG, "Interstitial ad failed to load: "
						+ adError.getErrorMessage());
				Log.e("FB ERROR:", adError.getErrorMessage() + "->"
						+ adError.getErrorCode());
				// loadOtherFullScreenAd only starts the main screen, so a Facebook load error
				// moves on at once without trying another ad.
				loadOtherFullScreenAd();

			}

			// The ad is shown as soon as it loads, and the null branch leads straight to the main
			// screen.
			@Override
			public void onAdLoaded(Ad ad) {
				// Interstitial ad is loaded and ready to be displayed
				// Show the ad
				if(FBInterstitialAd != null){
					FBInterstitialAd.show();
				}else {
					loadOtherFullScreenAd();
				}
			}

			@Override
			public void onAdClicked(Ad ad) {
				// Ad clicked callback
				Log.d(TAG, "Interstitial ad clicked!");
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				// Ad impression logged callback
				Log.d(TAG, "Interstitial ad impression logged!");
			}
		};

		FBInterstitialAd.loadAd(FBInterstitialAd.buildLoadAdConfig()
				.withAdListener(interstitialAdListener).build());

	}

	/**
	 * Finishing the splash after starting the main screen keeps it off the back stack, so back
	 * from the main screen does not return here.
	 */
	private void startMainActivity() {

		startActivity(new Intent(this, BleeperButtonActivity.class));
		finish();

	}

	private void loadOtherFullScreenAd() {
		
		startMainActivity();
	}

	@Override
	public void onStart() {
		super.onStart();
		Chartboost.onStart(this);
		// Caches a Chartboost interstitial for the "Default" location on each start.
		// BleeperButtonActivity shows that location as its fallback.
		Chartboost.cacheInterstitial("Default");
	}

	@Override
	public void onResume() {
		super.onResume();
		Chartboost.onResume(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		Chartboost.onStop(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the Facebook interstitial created in onCreate before the Chartboost teardown.
		if(FBInterstitialAd != null){
			FBInterstitialAd.destroy();
		}
		Chartboost.onDestroy(this);
	}

	@Override
	public void onBackPressed() {
		if (Chartboost.onBackPressed())
			// If a Chartboost view exists, close it and return
			return;
		else
			// If no Chartboost view exists, close the splash screen
			finish();

	}

	protected void onPause() {
		super.onPause();
		Chartboost.onPause(this);

	}

}
