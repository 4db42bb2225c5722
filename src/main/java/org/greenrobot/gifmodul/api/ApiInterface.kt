/*
 * Declares the Retrofit calls to the GIF service: categories, search, trending and a raw download
 * from any URL. Each returns a Call that sends nothing until it is executed or enqueued, and key
 * and contentfilter fall back to their defaults when omitted.
 */
package org.greenrobot.gifmodul.api

import okhttp3.ResponseBody
import org.greenrobot.gifmodul.api.response.TenorGifCategoryResponse
import org.greenrobot.gifmodul.api.response.TenorGifListResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiInterface {

     @GET("categories")
     fun getCategories(
        @Query("key") key: String = "YOUR_TENOR_API_KEY",
        @Query("contentfilter") contentFilter: String = "high",
    ) : Call<TenorGifCategoryResponse>

    /**
     * q carries the search text; next is sent as a string query value, "20" unless given.
     */
    @GET("search")
    fun searchGif(
        @Query("q") query: String,
        @Query("key") key: String = "YOUR_TENOR_API_KEY",
        @Query("contentfilter") contentFilter: String = "high",
        @Query("next") next: String = "20",

    ):Call<TenorGifListResponse>


    @GET("trending")
    fun getTrending(
        @Query("key") key: String = "YOUR_TENOR_API_KEY",
        @Query("contentfilter") contentFilter: String = "high",
        @Query("next") next: String = "20",

    ):Call<TenorGifListResponse>

    @GET
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String?): Call<ResponseBody>

}
