// Stand-in for ML Kit's FaceMeshDetection entry point (com.google.mlkit:face-mesh-detection, not served).
package com.google.mlkit.vision.facemesh;

public final class FaceMeshDetection {
    private FaceMeshDetection() {
    }

    public static FaceMeshDetector getClient() {
        return new FaceMeshDetector();
    }
}
