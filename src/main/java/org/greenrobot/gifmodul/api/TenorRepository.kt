/*
 * Each request goes through load, which enqueues it and posts the answer into a fresh LiveData
 * with postValue, so the callback thread does not matter. Callers observe the returned LiveData
 * for data and the one shared errorResponse for network failures. A failure from any request
 * therefore reaches every observer of errorResponse.
 */
package org.greenrobot.gifmodul.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.greenrobot.gifmodul.api.response.TenorGifCategoryResponse
import org.greenrobot.gifmodul.api.response.TenorGifListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs the GIF service's requests through RetrofitClient. Each call returns a new LiveData that
 * gets the response body, or null when the service answers with an error; a request that fails
 * to reach the service is reported through errorResponse.
 */
object TenorRepository {

    val errorResponse = MutableLiveData<Throwable>()

    fun getGifCategories(): MutableLiveData<TenorGifCategoryResponse> =
        load(RetrofitClient.apiInterface.getCategories())

    fun getGifs(q: String, next: String): LiveData<TenorGifListResponse> =
        load(RetrofitClient.apiInterface.searchGif(q, next = next))

    fun getTrending(next: String): LiveData<TenorGifListResponse> =
        load(RetrofitClient.apiInterface.getTrending(next = next))

    private fun <T> load(call: Call<T>): MutableLiveData<T> {
        val result = MutableLiveData<T>()
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                result.postValue(response.body())
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // A network failure goes only to errorResponse, and the LiveData returned for that
                // request never gets a value.
                errorResponse.postValue(t)
            }
        })
        return result
    }
}
