/*
 * A Robolectric shadow of ImageDecoder that adds the file-descriptor form of nCreate. It reads the
 * whole file into memory and passes it on to the stream form the parent shadow already decodes.
 */
package org.greenrobot.callscreenthemes;

import android.graphics.ImageDecoder;

import java.io.ByteArrayInputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/**
 * Robolectric's image decoder lacks the file-descriptor form that SDK 35 takes for a file Uri
 * (ImageView.setImageURI): this one decodes the file's bytes the way Robolectric decodes a stream.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false)
public class ShadowFileImageDecoder extends ShadowImageDecoder {
    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
            ImageDecoder.Source source) throws IOException {
        // The FileInputStream is left open, because closing it would also close the descriptor the
        // caller owns.
        byte[] bytes = new FileInputStream(fd).readAllBytes();
        // Decoding then goes through the inherited stream path, so a file Uri decodes the same way
        // as a stream.
        return nCreate(new ByteArrayInputStream(bytes), new byte[0], preferAnimation, source);
    }
}
