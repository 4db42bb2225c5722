/*
 * Stand-in for paperdb's Book (io.paperdb, not served): one file per key in the book's folder,
 * holding the Java-serialized value.
 */
package io.paperdb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Book {
    private final File folder;

    Book(File folder) {
        this.folder = folder;
    }

    private File file(String key) {
        return new File(folder, key + ".pt");
    }

    public synchronized <T> Book write(String key, T value) {
        if (value == null) {
            throw new IllegalArgumentException("Paper doesn't support writing null root values");
        }
        folder.mkdirs();
        File tmp = new File(folder, key + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            // paperdb stores values with Kryo, so values that aren't Serializable save there; here
            // they fail.
            out.writeObject((Serializable) value);
        } catch (IOException | ClassCastException e) {
            // paperdb throws its PaperDbException where this stub throws IllegalStateException.
            throw new IllegalStateException("Couldn't save key: " + key, e);
        }
        if (!tmp.renameTo(file(key))) {
            throw new IllegalStateException("Couldn't save key: " + key);
        }
        return this;
    }

    public <T> T read(String key) {
        return read(key, null);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T read(String key, T defaultValue) {
        File file = file(key);
        if (!file.isFile()) {
            return defaultValue;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Couldn't read key: " + key, e);
        }
    }

    public synchronized void delete(String key) {
        file(key).delete();
    }
}
