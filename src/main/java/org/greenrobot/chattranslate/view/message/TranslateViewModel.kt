/*
 * Keeps the chosen source and target languages and every language the translator offers, sorted by
 * English display name. translate runs off the main thread and publishes either the text or the
 * exception, and isLoading stays true from the call until that result is set. downloadLanguage
 * fetches a model in the background and only logs when the download fails.
 */
package org.greenrobot.chattranslate.view.message

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translator
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Activity-scoped: the language picker chooses the pair, the conversation screen translates with it.
 */
class TranslateViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * A language the translator offers; the spinners show toString.
     */
    data class Language(val code: String) {
        /**
         * Locale turns a code into its English name, so "de" shows as German.
         */
        override fun toString(): String = Locale(code).getDisplayName(Locale.ENGLISH)
    }

    /**
     * One translation outcome: result is null when it failed.
     */
    class ResultOrError(val result: String?, val error: Exception?)

    var sourceLanguage: Language? = null
    var targetLanguage: Language? = null

    val availableLanguages: List<Language> =
        TranslateLanguage.getAllLanguages().map { Language(it) }.sortedBy { it.toString() }

    private val _translatedText = MutableLiveData<ResultOrError>()
    val translatedText: LiveData<ResultOrError> = _translatedText

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    fun downloadLanguage(language: Language) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!Translator.downloadModel(language.code)) {
                Log.e("TranslateViewModel", "No model for ${language.code}")
            }
        }
    }

    fun translate(item: SenderMessageItem) {
        // If either language is missing, the call does nothing and isLoading keeps its value.
        val source = sourceLanguage ?: return
        val target = targetLanguage ?: return
        _isLoading.value = true
        viewModelScope.launch {
            val outcome = withContext(Dispatchers.IO) {
                try {
                    ResultOrError(Translator(source.code, target.code).translate(item.text), null)
                } catch (e: Exception) {
                    ResultOrError(null, e)
                }
            }
            // Both values are set on the main thread after withContext returns, so observers see
            // the result before loading ends.
            _translatedText.value = outcome
            _isLoading.value = false
        }
    }
}
