package org.greenrobot.callscreenthemes.util

import android.content.Context
import java.io.File
import org.greenrobot.callscreenthemes.model.Background

/**
 * Utility class for managing file storage operations
 */
object StorageUtil {


    /**
     * Creates a folder if it does not already exist
     *
     * @param file The folder to be created if it doesn't exist
     * @return The created folder or the existing folder
     */
    private fun createFolderIfMissing(file: File): File {
        if (!file.exists()) {
            // Also creates missing parent folders; the same File is returned whether or not
            // creation succeeded.
            file.mkdirs()
        }
        return file
    }

    /**
     * Retrieves the download folder, creating it if necessary
     *
     * @param context The application context
     * @return The download folder
     */
    private fun getDownloadFolder(context: Context): File {
        // Lives under the cache directory, which the system may clear, so files here can vanish
        // between runs.
        return createFolderIfMissing(File(context.cacheDir, "mn_cst_files"))
    }

    /**
     * Retrieves the download file for a given background, using the background's URL
     *
     * @param context The application context
     * @param background The background whose URL is used to determine the file name
     * @return The file corresponding to the background's URL
     */
    fun getDownloadFile(context: Context, background: Background): File {
        return File(getDownloadFolder(context), background.url.split("/").last())
    }

    /**
     * Retrieves the folder used for storing background files, creating it if necessary
     *
     * @param context The application context
     * @return The storage folder
     */
    private fun getStorageFolder(context: Context): File {
        // Same folder name as the download folder, but under filesDir, which the system does not
        // clear like the cache.
        return createFolderIfMissing(File(context.filesDir, "mn_cst_files"))
    }

    /**
     * Retrieves the storage file for a given background, using the background's URL
     *
     * @param context The application context
     * @param background The background whose URL is used to determine the file name
     * @return The file corresponding to the background's URL
     */
    fun getStorageFile(context: Context, background: Background): File {
        return File(getStorageFolder(context), background.url.split("/").last())
    }

    /**
     * Retrieves a gallery file from the download folder
     *
     * @param context The application context
     * @return The gallery file
     */
    fun getGalleryFile(context: Context): File {
        return File(getDownloadFolder(context), "file_from_gallery_${System.currentTimeMillis()}.png")
    }
}
