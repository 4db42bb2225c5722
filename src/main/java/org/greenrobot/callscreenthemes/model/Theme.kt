package org.greenrobot.callscreenthemes.model

import java.io.Serializable

/** An applied theme: for every caller when [contactId] is null, else for that contact. */
data class Theme(
    val background: Background,
    val btnProfileIndex: Int,
    val contactId: String?
) : Serializable
