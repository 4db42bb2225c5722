/*
 * Holds one gif result, with its list of media variants, tags and flags, and checks the cache
 * folder to tell whether that gif was saved as a favorite.
 */
package org.greenrobot.gifmodul.api.model

import android.content.Context
import java.io.File

data class TenorGif(
        val id: Int,
        val title: String,
        val h1_title: String,
        val media: List<Media>,
        val bg_color: String,
        val created: Double,
        val itemurl: String,
        val url: String,
        val tags: List<String>,
        val flags: List<String>,
        val shares: Int,
        val hasaudio: Boolean,
        val hascaption: Boolean,
        val source_id: String,
        val composite: String
) {
    // A gif counts as favorite when the cache's "FavGifs" folder holds a file named "<id>.gif"
    fun isFavorite(context: Context): Boolean {
        var favexists = false
        val cacheDir = File(context.cacheDir, "FavGifs")
        if (!cacheDir.exists()) {
            // Creating the folder first lets a fresh cache give an empty listing and a false
            // result.
            cacheDir.mkdir()
        }
        val files = cacheDir.listFiles()
        // The loop scans every file without stopping early, and any single match sets the result.
        for (file in files) {
            val fname = file.name
            // The match is exact: for id 42 only "42.gif" counts, not "42.mp4" or "042.gif".
            if (fname == "$id.gif"){
                favexists = true
            }
        }
        return favexists
    }
}
