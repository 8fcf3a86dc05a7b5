// Stand-in for the Unity Ads SDK (not served by any registry here): no ad ever arrives, so every
// load answers through the listener's failure callback.
package com.unity3d.ads;

public final class UnityAds {
    public enum UnityAdsLoadError {
        NO_FILL
    }

    private UnityAds() {
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "ads are not available in this build");
    }
}
