// Stand-in for the IronSource ad SDK, which no registry serves here: it shows no real ads and asks
// no network. It keeps one interstitial, made ready by loadInterstitial once init has run and used
// up by showInterstitial, and tells the listener as the SDK would, so the app's ad code runs.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    private static InterstitialListener listener;
    private static boolean initialized = false;
    private static boolean ready = false;

    /** No advertiser id is known to this stand-in. */
    public static String getAdvertiserId(Context context) {
        return null;
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static void setUserId(String userId) {
    }

    public static void init(Activity activity, String appKey) {
        // The app key is ignored, so any key lets later loads succeed here, unlike the real SDK.
        initialized = true;
    }

    public static void loadInterstitial() {
        if (!initialized) {
            return;
        }
        ready = true;
        if (listener != null) {
            listener.onInterstitialAdReady();
        }
    }

    public static boolean isInterstitialReady() {
        return ready;
    }

    public static void showInterstitial() {
        if (!ready) {
            if (listener != null) {
                listener.onInterstitialAdShowFailed(new IronSourceError(509, "No interstitial is ready"));
            }
            return;
        }
        ready = false;
        if (listener != null) {
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            listener.onInterstitialAdClosed();
        }
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
