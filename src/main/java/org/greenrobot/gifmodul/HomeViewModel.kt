/*
 * Exposes Tenor data as LiveData. Setting searchQuery or trending to a non-empty string starts a
 * fetch through switchMap, while categories are fetched on demand.
 */
package org.greenrobot.gifmodul

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import org.greenrobot.gifmodul.api.TenorRepository
import org.greenrobot.gifmodul.api.response.TenorGifCategoryResponse
import org.greenrobot.gifmodul.api.response.TenorGifListResponse

class HomeViewModel : ViewModel() {

    var gifCategoriesResponse = MutableLiveData<TenorGifCategoryResponse>()

    val searchQuery = MutableLiveData<String>("")
    val trending = MutableLiveData<String>("")

    /**
     * Sent as a string to both fetches and read when the switchMap runs, so a change applies from
     * the next query.
     */
    var next = 20
    var gifListResponse: LiveData<TenorGifListResponse>
    var trendingGifsResponse: LiveData<TenorGifListResponse>

    init {
        searchQuery.value = ""
        trending.value = ""

        // An empty query maps to null, which leaves gifListResponse without a source so it emits
        // nothing.
        gifListResponse = searchQuery.switchMap {
            if (it.length > 0)
                TenorRepository.getGifs(it, next.toString())
            else
                null
        }

        trendingGifsResponse = trending.switchMap {
            if (it.length > 0)
                TenorRepository.getTrending(next.toString())
            else
                null
        }
    }

    /**
     * Each call replaces gifCategoriesResponse with a new LiveData, so observers must use the
     * returned instance.
     */
    fun getCategories(): MutableLiveData<TenorGifCategoryResponse> {
        gifCategoriesResponse = TenorRepository.getGifCategories()
        return gifCategoriesResponse
    }


}
