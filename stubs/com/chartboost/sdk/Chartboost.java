// Stand-in for the Chartboost SDK (an ad service, not rebuilt here): nothing is ever cached or shown.
// With no ad ever shown, the delegate is never called, and Back is never taken.
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
	}

	public static void cacheInterstitial(String location) {
	}

	public static void showInterstitial(String location) {
	}

	public static boolean onBackPressed() {
		return false;
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}
}
