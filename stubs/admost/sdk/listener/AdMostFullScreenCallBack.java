/*
 * Stand-in for the AdMost SDK's full-screen ad callback (admost.sdk.listener; not served here).
 */
package admost.sdk.listener;

public abstract class AdMostFullScreenCallBack {

    public void onStatusChanged(int status) {
    }

    public void onReady(String network, int ecpm) {
    }

    public void onFail(int errorCode) {
    }

    public void onShown(String network) {
    }

    public void onClicked(String network) {
    }

    public void onDismiss(String message) {
    }

    public void onComplete(String network) {
    }

    public void onAdRevenuePaid(AdMostImpressionData impressionData) {
    }

    public static class AdMostImpressionData {
        public double Revenue;
    }
}
