// Stand-in for ML Kit's face mesh detector (com.google.mlkit:face-mesh-detection, not served). The on-device model
// cannot run here, so the detector reports the faces in front of the camera as `scene` holds them: none unless a
// test places some. Results come as a completed Task, whose listeners run on the main thread as ML Kit's do.
package com.google.mlkit.vision.facemesh;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FaceMeshDetector implements Closeable {
    /** The faces the camera sees; set by tests only. */
    public static volatile List<FaceMesh> scene = Collections.emptyList();

    private volatile boolean closed;

    FaceMeshDetector() {
    }

    public Task<List<FaceMesh>> process(InputImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("The detector is already closed"));
        }
        return Tasks.forResult(new ArrayList<>(scene));
    }

    @Override
    public void close() {
        closed = true;
    }
}
