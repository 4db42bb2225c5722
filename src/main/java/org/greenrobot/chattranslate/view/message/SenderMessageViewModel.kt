/*
 * Loads one sender's messages for a package from the repository, turns them into display items and
 * publishes them as LiveData for the adapter. senderMessages has no value until loadMessages has
 * run and the query has emitted. Each emission is mapped to SenderMessageItem with a formatted
 * time and the newest translation. sendMessage and saveTranslation only write through the
 * repository on the IO dispatcher and post nothing themselves. The shown list changes only when
 * the query observed by loadMessages emits again.
 */
package org.greenrobot.chattranslate.view.message

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.chattranslate.data.ChatTranslateRepository
import org.greenrobot.chattranslate.data.room.entity.AppMessage
import org.greenrobot.chattranslate.data.room.entity.AppMessageTranslation

class SenderMessageViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = ChatTranslateRepository.instance(application)
    private val _senderMessages = MutableLiveData<List<SenderMessageItem>>()
    /**
     * This is a read-only view of _senderMessages. It is written only with postValue from the IO
     * collector, because setValue would need the main thread.
     */
    val senderMessages: LiveData<List<SenderMessageItem>> = _senderMessages

    /**
     * Each call starts a collector on IO that runs until the ViewModel is cleared. Every emission
     * rebuilds the whole list and, while any message is unread, calls updateAppMessageRead for this
     * sender (the update re-triggers the query, so it must not run again once all are read).
     */
    fun loadMessages(packageName: String, sender: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSenderMessagesWithTranslations(packageName, sender).asFlow().collect {
                val messages = ArrayList<SenderMessageItem>(it.size)
                it.forEach {
                    // Show the most recent translation of the message
                    val translation = if (it.translateList.isNotEmpty()) {
                        // The entry with the highest id counts as newest. For example, ids 3, 7
                        // and 5 give the translation with id 7. An empty list gives null, and the
                        // adapter then hides the translation.
                        val sortedTranslations = it.translateList.sortedByDescending { item ->
                            item.id
                        }
                        ItemTranslation(sortedTranslations[0].translatedText, sortedTranslations[0].languageCode)
                    } else {
                        null
                    }
                    messages.add(
                        SenderMessageItem(
                            it.appMessage.id,
                            it.appMessage.message,
                            formatTime(it.appMessage.timeMillis),
                            it.appMessage.mine,
                            translation
                        )
                    )
                }
                if (it.any { item -> !item.appMessage.read }) repository.updateAppMessageRead(packageName, sender)
                // A copy is posted, so LiveData does not hold the ArrayList built above.
                _senderMessages.postValue(messages.toList())
            }
        }
    }

    private fun formatTime(timeMillis: Long): String {
        // HH is the 24-hour field, so 01:00 and 13:00 stay apart. A new formatter is made on each
        // call.
        val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        // Only the time of day is kept, in the device's default time zone. A message sent at
        // 13:05:09 on any day shows as 13:05:09.
        return dateFormat.format(Date(timeMillis))
    }

    /**
     * Inserts the text as a new message for this package and sender, stamped with
     * System.currentTimeMillis. The call returns at once and the insert runs on IO.
     */
    fun sendMessage(packageName: String, sender: String, message: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertAppMessage(
                AppMessage(
                    packageName,
                    message,
                    sender,
                    System.currentTimeMillis(),
                    true,
                    true
                )
            )
        }
    }

    fun saveTranslation(item: SenderMessageItem, targetLanguage: TranslateViewModel.Language) {
        // Nothing is saved unless the item already holds non-empty translated text. That text is
        // stored under targetLanguage's code, not under the code kept in item.translation.
        if (!item.translation?.text.isNullOrEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                val translation = repository.getTranslation(item.id, targetLanguage.code)
                // If a translation for this message id and language code already exists, nothing
                // is written and the stored one stays as it is.
                if (translation == null) {
                    repository.addTranslation(
                        AppMessageTranslation(
                            item.id,
                            item.translation!!.text,
                            targetLanguage.code
                        )
                    )
                }
            }
        }
    }
}
