// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): no ad ever fills.
// Each load reports its failure, on the main thread, to the listener of the last load config,
// unless the ad was destroyed first.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
	}

	public LoadAdConfig buildLoadAdConfig() {
		return new LoadAdConfig();
	}

	public void loadAd(LoadAdConfig config) {
		listener = config.listener;
		loadAd();
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) {
				listener.onError(this, new AdError(1001, "No fill"));
			}
		});
	}

	public boolean isAdLoaded() {
		return false;
	}

	public void show() {
	}

	public void destroy() {
		listener = null;
	}

	public static class LoadAdConfig {

		private InterstitialAdListener listener;

		public LoadAdConfig withAdListener(InterstitialAdListener listener) {
			this.listener = listener;
			return this;
		}

		public LoadAdConfig build() {
			return this;
		}
	}
}
