// Stand-in for the AppLovin SDK (an ad service, not rebuilt here): no ad is ever ready.
// The banner is a plain empty view.
package com.applovin.adview;

import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinAdSize;

public class AppLovinAdView extends View {

	public AppLovinAdView(AppLovinAdSize size, Context context) {
		super(context);
	}
}
