// Stand-in for the StartApp SDK (not served by any registry here): what a native ad load asks for.
package com.startapp.android.publish.ads.nativead;

public class NativeAdPreferences {
    public enum NativeAdBitmapSize {
        SIZE150X150
    }

    public int adsNumber = 1;
    public boolean autoBitmapDownload;
    public NativeAdBitmapSize imageSize;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        this.autoBitmapDownload = autoBitmapDownload;
        return this;
    }

    public NativeAdPreferences setImageSize(NativeAdBitmapSize imageSize) {
        this.imageSize = imageSize;
        return this;
    }
}
