/*
 * Declares the Retrofit endpoints for reading sticker categories and the stickers of one category,
 * each returning an unexecuted Call whose JSON body Gson turns into model lists. create builds a
 * new client bound to the given base URL.
 */
package org.greenrobot.stickers.api

import org.greenrobot.stickers.models.Categories
import org.greenrobot.stickers.models.Stickers
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface Interface {
    @GET("categories")
    fun getCategories(@Header("projectId") projectId: String = "YOUR_PROJECT_ID"): Call<List<Categories>>

    @GET("stickers")
    fun getStickers(@Header("projectId") projectId: String,@Query("category_id") categoryId: String): Call<List<Stickers>>

    companion object {
        // A new Retrofit instance is built on every call. Retrofit rejects a base URL that does
        // not end in a slash, so callers append "v1/".
        fun create(baseUrl:String): Interface {
            return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .build()
                .create(Interface::class.java)
        }
    }
}
