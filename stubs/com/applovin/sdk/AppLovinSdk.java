// Stand-in for the AppLovin SDK (an ad service, not rebuilt here): no ad ever fills.
// Each load reports its failure to its listener on the main thread.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {

	private static final AppLovinSdk INSTANCE = new AppLovinSdk();

	public static void initializeSdk(Context context) {
	}

	public static AppLovinSdk getInstance(Context context) {
		return INSTANCE;
	}

	public AdService getAdService() {
		return new AdService();
	}

	public static class AdService {

		public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
			new Handler(Looper.getMainLooper()).post(() -> listener.failedToReceiveAd(204)); // no fill
		}
	}
}
