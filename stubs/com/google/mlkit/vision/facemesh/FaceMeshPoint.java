// Stand-in for ML Kit's FaceMeshPoint (com.google.mlkit:face-mesh-detection, not served): one point of a face mesh.
package com.google.mlkit.vision.facemesh;

import com.google.mlkit.vision.common.PointF3D;

public class FaceMeshPoint {
    /**
     * No getter, unlike ML Kit's getIndex.
     */
    private final int index;
    private final PointF3D position;

    public FaceMeshPoint(int index, PointF3D position) {
        this.index = index;
        this.position = position;
    }

    public PointF3D getPosition() {
        return position;
    }
}
