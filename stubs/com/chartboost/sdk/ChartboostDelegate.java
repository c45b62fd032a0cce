// Stand-in for the Chartboost SDK (an ad service, not rebuilt here): nothing is ever cached or shown.
package com.chartboost.sdk;

public abstract class ChartboostDelegate {

	public void didDismissInterstitial(String location) {
	}
}
