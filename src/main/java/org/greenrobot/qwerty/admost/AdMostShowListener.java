package org.greenrobot.qwerty.admost;

/**
 * Set on a loader with withShowListener. Called from AdMostCpmUtils only when impression data
 * arrives.
 */
public interface AdMostShowListener {

    /**
     * Called when AdMost reports the revenue of a shown ad.
     * @param value the CPM, i.e. the reported revenue multiplied by 1000
     */
    void onAdShown(double value);
}
