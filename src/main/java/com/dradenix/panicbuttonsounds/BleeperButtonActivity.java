/*
 * Runs the main screen: a press on the horn image plays the selected horn sound, the arrow images
 * step through the list from HelpUtil.getAirHornList(), and the selected index is kept in shared
 * preferences under "LAST_POS" so it lasts across launches. onCreate sets up the views, the exit
 * dialog and the ad networks through initializeElements, and each lifecycle callback is passed on
 * to Chartboost. The _mediaPlayer field holds at most one player, because startPlay releases any
 * earlier one through stopPlay before creating the next, and onPause also stops playback. A saved
 * count of completed plays shows an interstitial on every third one, and declining the exit dialog
 * also shows one, trying Facebook, then AppLovin, then Chartboost.
 */
package com.dradenix.panicbuttonsounds;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.dradenix.panicbuttonsounds.util.HelpUtil;
import com.chartboost.sdk.Chartboost;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class BleeperButtonActivity extends Activity implements View.OnClickListener {

	private ImageView hornImg, rightArrowImg, leftArrowImg;
	private MediaPlayer _mediaPlayer = null;
	private SharedPreferences prefs = null;
	private RelativeLayout addbannerRelative;
	private Button moreAppsButton;
	private TextView soundText;
	private Dialog backDialog;
	private AdView FBAdView;
	private AppLovinAdView adView;
	private InterstitialAd FBInterstitialAd;
	private AppLovinAd loadedAd;
	/**
	 * Count of completed plays, read from and saved under "counter", and set back to 0 each time
	 * it reaches a multiple of 3.
	 */
	private int counter;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		initializeElements();

	}

	private void initializeElements() {

		 AppLovinSdk.initializeSdk(this);

		Chartboost.startWithAppId(this, getString(R.string.appID),
				getString(R.string.appSignature));
		Chartboost.onCreate(this);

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
		// Instantiate an InterstitialAd object.
		FBInterstitialAd = new InterstitialAd(this,
				getString(R.string.FB_interstitial_main_ad_unit_id));

		// Create listeners for the Interstitial Ad
		InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				// Interstitial ad displayed callback

			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				// A new ad is loaded after each dismissal, so the next exit-dialog or third-play
				// request can find one ready.
				FBInterstitialAd.loadAd();
				// Interstitial dismissed callback
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				Log.e("Error", adError.getErrorMessage());
				// Ad error callback
				Chartboost.cacheInterstitial("Default");
			}

			@Override
			public void onAdLoaded(Ad ad) {

				// Interstitial ad is loaded and ready to be displayed

			}

			@Override
			public void onAdClicked(Ad ad) {
				// Ad clicked callback
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				// Ad impression logged callback
			}
		};

		FBInterstitialAd.loadAd(FBInterstitialAd.buildLoadAdConfig()
				.withAdListener(interstitialAdListener).build());

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// prefs must be assigned before counter is read and before getNextHornName is called
		// below, since both go through it.
		prefs = PreferenceManager.getDefaultSharedPreferences(this
				.getApplicationContext());
		addbannerRelative = (RelativeLayout) findViewById(R.id.addbanner);
		counter = prefs.getInt("counter", 0);
		
		// Needs addbannerRelative from the line above: the banner container is cleared and given
		// the Facebook banner.
		showBannerAdvertisement();

		hornImg = (ImageView) findViewById(R.id.hornImg);
		leftArrowImg = (ImageView) findViewById(R.id.leftArrow);
		rightArrowImg = (ImageView) findViewById(R.id.rightArrow);

		soundText = (TextView) findViewById(R.id.soundText);
		soundText.setFocusable(false);
		soundText.setFocusableInTouchMode(false);
		// Step 0 keeps the stored horn and returns its name. It also resets a stored index
		// that is past the end of the list to 0.
		soundText.setText(this.getNextHornName(0).toUpperCase());
		soundText.setTextColor(Color.WHITE);

		moreAppsButton = (Button) findViewById(R.id.moreApps);
		moreAppsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BleeperButtonActivity.this.showMoreApps();

			}
		});

		// The activity itself handles these three views, and onClick tells them apart by
		// reference.
		hornImg.setOnClickListener(this);
		leftArrowImg.setOnClickListener(this);
		rightArrowImg.setOnClickListener(this);

		// defining the alert dialog object

		backDialog = new AlertDialog.Builder(this)
				.setMessage("Are you sure you want to exit the app?")
				.setTitle(getString(R.string.app_name))
				.setIcon(R.mipmap.ic_launcher)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// When the user clicks yes the app closes
						BleeperButtonActivity.this.finish();

					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					// Declining to exit still shows an interstitial: Facebook if loaded, otherwise
					// AppLovin if ready, otherwise Chartboost. The last two paths also start a new
					// Facebook load.
					public void onClick(DialogInterface dialog, int which) {
						if (FBInterstitialAd.isAdLoaded()) {
							FBInterstitialAd.show();
						}else if(AppLovinInterstitialAd.isAdReadyToDisplay(BleeperButtonActivity.this)){
									AppLovinInterstitialAd.show(BleeperButtonActivity.this);
									FBInterstitialAd.loadAd();
									
								}	else {
								Chartboost.showInterstitial("Default");
								FBInterstitialAd.loadAd();
							}
						dialog.dismiss();
					}
				}).create();

	}

	@Override
	public void onStart() {
		super.onStart();
		Chartboost.onStart(this);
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
		Chartboost.onDestroy(this);
	}

	@Override
	public void onBackPressed() {
		if (Chartboost.onBackPressed())
			// If a Chartboost view exists, close it and return
			return;
		else
			// If no Chartboost view exists, the exit dialog appears
			backDialog.show();

	}

	protected void onPause() {
		super.onPause();
		Chartboost.onPause(this);

		// Leaving the screen stops the sound and releases the player, so a play interrupted this
		// way is not counted toward the interstitial.
		this.stopPlay();

	}

	public void onClick(View clickedView) {

		if (clickedView == leftArrowImg) {

			soundText.setText(this.getNextHornName(-1).toUpperCase());
		} else if (clickedView == rightArrowImg) {
			soundText.setText(this.getNextHornName(1).toUpperCase());
		} else if (clickedView == hornImg) {

			startPlay();

		}

	}

	/**
	 * Moves the stored selection by step (-1, 0 or +1), wrapping at both ends, saves it under
	 * "LAST_POS" and returns the name at the new index. Each branch commits synchronously, so
	 * startPlay reads the updated index.
	 */
	private String getNextHornName(int step) {

		String _name = "";
		int lastPos = prefs.getInt("LAST_POS", 0);

		// Going back from the first horn wraps to the last. With 6 horns, 0 and -1 give 5.
		if (lastPos == 0 && step == -1) {

			prefs.edit().putInt("LAST_POS", HelpUtil.getAirHornList().size() - 1)
					.commit();
			_name = HelpUtil.getAirHornList().get(HelpUtil.getAirHornList().size() - 1)
					.toString();

		} else {
			// Going past the last horn wraps to the first. With 6 horns, 5 and +1 give 0.
			if ((lastPos + step) > HelpUtil.getAirHornList().size() - 1) {

				prefs.edit().putInt("LAST_POS", 0).commit();

				_name = HelpUtil.getAirHornList().get(0).toString();

			} else {

				// Example: with 6 horns, 2 and -1 give 1, and 3 and +1 give 4.
				lastPos = lastPos + step;

				prefs.edit().putInt("LAST_POS", lastPos).commit();

				_name = HelpUtil.getAirHornList().get(lastPos).toString();

			}

		}

		return _name;

	}

	// Showing the banner advertisement

	private void showBannerAdvertisement() {
		
		FBAdView = new AdView(this,
				getString(R.string.FB_bannerID), AdSize.BANNER_HEIGHT_50);
		adView = new AppLovinAdView(AppLovinAdSize.BANNER,this);
		
		FBAdView.loadAd();
		addbannerRelative.removeAllViews();
		addbannerRelative.addView(FBAdView);

	}

	// From here we start to play horns

	private void startPlay() {

		// A play still running is stopped and its player released, uncounted, before the new one.
		stopPlay();
		// The button keeps its pressed image until stopPlay runs, on completion, on pause or on
		// the next press.
		hornImg.setImageResource(R.drawable.panic_button_down);

		// Uses the index last saved by getNextHornName, so the horn played matches the name shown
		// in soundText.
		int lastPos = prefs.getInt("LAST_POS", 0);

		_mediaPlayer = MediaPlayer.create(getApplicationContext(), HelpUtil.getAirHornList().get(lastPos).getHorn());
		_mediaPlayer
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer arg0) {
						BleeperButtonActivity.this.stopPlay();
						// Example: a stored 2 becomes 3, 3 % 3 is 0, so the counter goes back to
						// 0, an interstitial is shown and 0 is saved.
						counter ++;
						
						if(counter%3 ==0){
							counter = 0;
							BleeperButtonActivity.this.showintermediateInterstitial();
						}
						prefs.edit().putInt("counter", counter).commit();

					}
				});
		_mediaPlayer.start();
		_mediaPlayer.setVolume(1.0f, 1.0f);
		_mediaPlayer.setLooping(false);
	}
	
	
	private void showintermediateInterstitial(){
		// Shows the Facebook interstitial when it is loaded, otherwise shows the Chartboost one
		// cached for "Default" and starts a new Facebook load.
		if(FBInterstitialAd != null &&  FBInterstitialAd.isAdLoaded()){
			FBInterstitialAd.show();
		}else{
			Chartboost.showInterstitial("Default");
			FBInterstitialAd.loadAd();
		}
		

	}

	private void stopPlay() {
		// Also release a player that has already finished playing
		if (_mediaPlayer != null) {
			_mediaPlayer.reset();
			_mediaPlayer.release();
			_mediaPlayer = null;
		}

		// The button image goes back to the up state whether or not a player existed.
		hornImg.setImageResource(R.drawable.panic_button_up);
	}


	private void showMoreApps() {

		// Opens a store search URI. Any exception, such as no activity being able to handle it, is
		// caught and ignored, so the button then does nothing.
		try {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://search?q=pub:\"Example Studio\"")));
		} catch (Exception e) {
		}

	}

}
