/*
 * Builds one shared ApiInterface lazily: the first access to apiInterface finishes the Retrofit
 * builder with a logging OkHttp client and Gson conversion.
 */
package org.greenrobot.gifmodul.api

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    val retrofitClient by lazy {
        val interceptor = HttpLoggingInterceptor()
        // BODY level logs whole request and response bodies, along with the request URL and its
        // query values.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(interceptor)
        Retrofit.Builder()
            .baseUrl(System.getProperty("gif.base.url", "https://g.tenor.com/v1/"))
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
    }


    val apiInterface by lazy {
        retrofitClient.build().create(ApiInterface::class.java)
    }
}
