/*
 * Builds the pickable app list from a fixed set of known apps, marks each one chosen when the
 * repository holds its package name, and later writes the chosen set back. Both loadApps and
 * saveSelectedApps run on the IO dispatcher and publish through postValue. Saving reads appList's
 * current value, so it needs a finished load first.
 */
package org.greenrobot.chattranslate.view.selection

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.chattranslate.data.ChatTranslateRepository
import org.greenrobot.chattranslate.data.room.entity.AppInfo
import org.greenrobot.chattranslate.util.Constants

class AppSelectionViewModel(application: Application) : AndroidViewModel(application) {
    private val _appList = MutableLiveData<List<AppSelectionData>>()
    val appList: LiveData<List<AppSelectionData>> get() = _appList

    private val repository = ChatTranslateRepository.instance(application)

    private val _saved = MutableLiveData<Boolean>()
    val saved: LiveData<Boolean> get() = _saved

    fun loadApps() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = mutableListOf<AppSelectionData>()
            val appPackageInfos = Constants.AppPackageInfo.values()
            val selectedAppList = repository.getAllAppInfo()
            appPackageInfos.forEach {
                // With nothing saved yet, every app counts as selected
                val selected = selectedAppList.isEmpty() ||
                        selectedAppList.any { selectedApp -> selectedApp.packageName == it.packageName }
                list.add(AppSelectionData(it.appName, it.packageName, it.resId, selected))
            }
            _appList.postValue(list)
        }
    }

    fun saveSelectedApps() {
        viewModelScope.launch(Dispatchers.IO) {
            // This is null until the load has posted; then nothing is stored, but saved still
            // turns true.
            val selectedAppList = _appList.value?.filter { it.selected }
            if (!selectedAppList.isNullOrEmpty()) {
                // This replaces the whole stored set: with [a, b] stored and [b, c] selected, only
                // [b, c] remains.
                repository.deleteAllAppInfo()
                repository.insertAppInfo(selectedAppList.map { AppInfo(it.packageName) })
            }

            _saved.postValue(true)
        }
    }
}
