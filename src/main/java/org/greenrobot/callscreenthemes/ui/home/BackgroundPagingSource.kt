/*
 * Loads backgrounds for Paging one numbered page at a time through CallScreenRepository and links
 * each page to its neighbours by number. A failed request becomes an error result instead of a
 * thrown exception.
 */
package org.greenrobot.callscreenthemes.ui.home

import androidx.paging.PagingSource
import androidx.paging.PagingState
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.remote.CallScreenRepository

/** Pages of `v1/bg` for one category (null: all), numbered from 1; an empty page ends the list. */
class BackgroundPagingSource(private val category: String?) : PagingSource<Int, Background>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Background> {
        val page = params.key ?: FIRST_PAGE
        return try {
            val backgrounds = CallScreenRepository.loadBackgrounds(category, page)
            LoadResult.Page(
                data = backgrounds,
                prevKey = if (page == FIRST_PAGE) null else page - 1,
                nextKey = if (backgrounds.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * With no refresh key, a refresh always reloads from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Background>): Int? = null

    companion object {
        private const val FIRST_PAGE = 1
    }
}
