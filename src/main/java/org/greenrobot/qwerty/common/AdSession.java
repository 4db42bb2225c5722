/*
 * Holds process-wide ad state as static fields shared by the common ad code. It keeps an
 * interstitial frequency counter that can be incremented, decremented and reset, a total display
 * count, and disable flags.
 */
package org.greenrobot.qwerty.common;

abstract class AdSession {

    private static int frequencyCounter = 0;
    private static boolean adsDisabled = false;
    private static int displayCount = 0;
    private static boolean onResumeAdsDisabledOnce;

    static int getFrequencyCounter() {
        return frequencyCounter;
    }

    static void resetFrequencyCounter() {
        frequencyCounter = 0;
    }

    /**
     * Pre-decrement returns the new value; for example, a counter at 3 becomes 2 and 2 is
     * returned.
     */
    static int decrementFrequencyCounter() {
        return --frequencyCounter;
    }

    static int incrementFrequencyCounter() {
        return ++frequencyCounter;
    }

    static boolean isAdsDisabled() {
        return adsDisabled;
    }

    static void incrementDisplayCount() {
        ++displayCount;
    }

    static int getDisplayCount() {
        return displayCount;
    }

    public static void disableOnResumeAdsOnce() {
        onResumeAdsDisabledOnce = true;
    }
}
