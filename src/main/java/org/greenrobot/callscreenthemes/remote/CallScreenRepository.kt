/*
 * Fetches theme categories and pages of backgrounds from the remote API, building a new
 * CallScreenThemesApi client for each request. Loading categories turns an HTTP error or a thrown
 * exception into a logged null result. Loading backgrounds turns an HTTP error into a logged empty
 * list, but an exception from the request reaches the caller.
 */
package org.greenrobot.callscreenthemes.remote

import android.util.Log
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.model.Category

object CallScreenRepository {
    private const val LOG_TAG = "CallScreenRepository"

    suspend fun loadCategories(): List<Category>? {
        try {
            val response = CallScreenThemesApi().getCategories()
            if (response.isSuccessful) {
                return response.body()
            } else {
                Log.e(LOG_TAG, "Categories fetch error: ${response.errorBody()?.string()}")
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Categories fetch failed.", e)
        }
        return null
    }

    suspend fun loadBackgrounds(category: String?, page: Int): List<Background> {
        CallScreenThemesApi().getBackgrounds(category, page).run {
            return if (isSuccessful) {
                this.body()!!
            } else {
                Log.e(LOG_TAG, "Backgrounds fetch error: ${this.errorBody()?.string()}")
                emptyList()
            }
        }
    }
}
