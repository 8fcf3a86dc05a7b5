// Stand-in for the StartApp SDK (not served by any registry here): a delivered native ad.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;

public interface NativeAdDetails {
    void sendClick(Context context);

    void sendImpression(Context context);
}
