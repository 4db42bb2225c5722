/*
 * Holds a translated text together with the code of its target language.
 */
package org.greenrobot.chattranslate.view.message

data class ItemTranslation(val text: String, val languageCode: String)
