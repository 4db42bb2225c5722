/*
 * Holds the home screen's state: the category list, loaded once when first observed, and the
 * chosen category, which getBackgroundFlow reads to build a paged stream of backgrounds.
 * setCurrentCategory has to run before getBackgroundFlow, because the flow takes the category name
 * when it is built and does not follow later changes.
 */
package org.greenrobot.callscreenthemes.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.model.Category
import org.greenrobot.callscreenthemes.remote.CallScreenRepository

class HomeViewModel : ViewModel() {
    /** The server's categories; null when they could not be loaded. */
    val categories: LiveData<List<Category>?> = liveData {
        emit(CallScreenRepository.loadCategories())
    }

    private val _currentCategory = MutableLiveData<Category?>()

    /** The chosen category; null means all backgrounds. */
    val currentCategory: LiveData<Category?> = _currentCategory

    /** Set at once, so the caller reads the new value right after. */
    fun setCurrentCategory(category: Category) {
        _currentCategory.value = category
    }

    /** Pages of backgrounds of the current category. */
    fun getBackgroundFlow(): Flow<PagingData<Background>> {
        // With no category chosen the name is null, so the source loads all backgrounds.
        val category = _currentCategory.value?.name
        return Pager(PagingConfig(pageSize = PAGE_SIZE)) {
            BackgroundPagingSource(category)
        }.flow.cachedIn(viewModelScope)
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
