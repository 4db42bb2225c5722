/*
 * Each create call builds a separate Retrofit instance. The Gson converter maps the response body
 * to M_Wallpaper_Pixabay, and the relative path api/ resolves against baseUrl.
 */
package org.greenrobot.wallpaper.remote

import android.os.Handler
import android.os.Looper
import org.greenrobot.wallpaper.models.M_Wallpaper_Pixabay
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit service for the image search API (GET api/?key=&q=&image_type=).
 */
interface WallpaperApi {
    @GET("api/")
    fun getWallpapers(
        @Query("key") key: String,
        @Query("q") q: String,
        @Query("image_type") imageType: String
    ): Call<M_Wallpaper_Pixabay>

    companion object {
        // Callbacks are delivered on the main thread, where the caller updates its views.
        fun create(baseUrl: String): WallpaperApi {
            // Retrofit rejects a baseUrl whose path does not end in "/" with
            // IllegalArgumentException. Each callback posts through a new Handler on the main
            // looper.
            return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
                .create(WallpaperApi::class.java)
        }
    }
}
