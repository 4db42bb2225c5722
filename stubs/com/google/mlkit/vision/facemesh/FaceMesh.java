// Stand-in for ML Kit's FaceMesh (com.google.mlkit:face-mesh-detection, not served): a detected face as contours of
// points, keyed by contour type (8 upper lip top, 9 upper lip bottom, 10 lower lip top, 11 lower lip bottom, ...).
package com.google.mlkit.vision.facemesh;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FaceMesh {
    private final Map<Integer, List<FaceMeshPoint>> contours;

    public FaceMesh(Map<Integer, List<FaceMeshPoint>> contours) {
        this.contours = contours;
    }

    /** The points of one contour in order; empty when the face has no such contour. */
    public List<FaceMeshPoint> getPoints(int contourType) {
        List<FaceMeshPoint> points = contours.get(contourType);
        return points == null ? Collections.emptyList() : points;
    }
}
