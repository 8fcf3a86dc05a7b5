// Stand-in for the StartApp SDK (not served by any registry here): an ad.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
