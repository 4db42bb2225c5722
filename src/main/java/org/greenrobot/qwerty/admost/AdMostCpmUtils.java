/*
 * Converts the revenue AdMost reports for an impression into CPM by multiplying it by 1000, and
 * passes that to the show listener; it does nothing when either argument is null.
 */
package org.greenrobot.qwerty.admost;

import admost.sdk.listener.AdMostFullScreenCallBack;

abstract class AdMostCpmUtils {

    static void logCpm(AdMostFullScreenCallBack.AdMostImpressionData adValue, AdMostShowListener showListener, String suffix) {
        if (adValue != null && showListener != null) {
            double cpm = adValue.Revenue * 1000;
            showListener.onAdShown(cpm);
        }
    }


}
