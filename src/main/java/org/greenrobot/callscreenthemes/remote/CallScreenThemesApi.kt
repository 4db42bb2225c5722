/*
 * Declares the Retrofit endpoints for categories, paged backgrounds and streamed file downloads,
 * with a companion invoke operator so that CallScreenThemesApi() returns a working client. Each
 * client converts with Gson, takes its base URL from TalkyRunner for the module's app, and uses an
 * OkHttp interceptor that adds one fixed header to every request. The header name comes from a
 * string resource; the value is computed in code.
 */
package org.greenrobot.callscreenthemes.remote

import java.util.Calendar
import java.util.GregorianCalendar
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.greenrobot.callscreenthemes.CallScreenThemesModule
import org.greenrobot.callscreenthemes.R
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.model.Category
import org.greenrobot.qwerty.common.TalkyRunner
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface CallScreenThemesApi {
    companion object {
        /**
         * Builds a new OkHttp client and Retrofit instance on every call and caches neither, so
         * each repository request repeats this setup.
         */
        operator fun invoke(): CallScreenThemesApi {
            val okhttp = OkHttpClient.Builder()
            val headerKey = getHeaderKey()
            val headerValue = getHeaderValue()
            okhttp.also {
                // The header key and value are computed once, before the interceptor is added, and
                // the interceptor reuses them for every request this client sends.
                it.addInterceptor { chain ->
                    val request = chain.request().newBuilder()
                    request.header(headerKey, headerValue)
                    chain.proceed(request.build())
                }
            }
            return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(TalkyRunner.getUrl(CallScreenThemesModule.INSTANCE?.app))
                .client(okhttp.build())
                .build()
                .create(CallScreenThemesApi::class.java)
        }

        private val base get() = GregorianCalendar(2000, 6, 1).getActualMaximum(Calendar.DAY_OF_MONTH)
        private fun getHeaderKey(): String {
            return CallScreenThemesModule.INSTANCE?.app?.getString(R.string.mn_cst_project_id_key) ?: ""
        }

        // The header value is assembled from numbers derived from the day count of July 2000.
        private fun getHeaderValue(): String {
            val days = base
            val tripled = days * 3 - 1
            val doubled = tripled - days - 1
            val offset = doubled / 10 + 2
            return "${days * 2 - 1}d4${days - offset}e2${offset}${tripled}5e${doubled}001" + "d".repeat(2) + "bede"
        }
    }

    @GET("v1/cat")
    suspend fun getCategories(): Response<List<Category>>

    @GET("v1/bg")
    suspend fun getBackgrounds(@Query("category") category: String?, @Query("_p") page: Int): Response<List<Background>>

    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>
}
