/*
 * Stand-in for paperdb (io.paperdb, not served by the registry): a small key-value store kept in
 * files under the app's files folder. Only the members the app calls. Values are written with Java
 * serialization, so they must be Serializable.
 */
package io.paperdb;

import android.content.Context;

import java.io.File;

public final class Paper {
    private static File root;

    private Paper() {
    }

    public static void init(Context context) {
        root = new File(context.getApplicationContext().getFilesDir(), "io.paperdb");
    }

    /** The default book. */
    public static Book book() {
        if (root == null) {
            throw new IllegalStateException("Paper.init is not called");
        }
        // Each call makes a new Book, while paperdb caches one per name.
        return new Book(new File(root, "book"));
    }
}
