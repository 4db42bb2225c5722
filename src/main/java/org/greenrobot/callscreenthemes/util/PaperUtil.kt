/*
 * Every change reads the stored list, builds a new one and writes it back under the same key, and
 * a missing key reads as an empty list. Equality of backgrounds and themes decides both duplicates
 * and lookups.
 */
package org.greenrobot.callscreenthemes.util

import io.paperdb.Paper
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.model.Theme

/**
 * Liked backgrounds and applied themes, kept in Paper. The common theme (no contact) is held apart
 * from the contact themes; a contact has at most one theme.
 */
object PaperUtil {
    private const val KEY_LIKED_BACKGROUNDS = "mn_cst_liked_backgrounds"
    private const val KEY_COMMON_THEME = "mn_cst_common_theme"
    private const val KEY_CONTACT_THEMES = "mn_cst_contact_themes"

    fun getLikedBackgrounds(): List<Background> =
        Paper.book().read(KEY_LIKED_BACKGROUNDS, emptyList<Background>())!!

    fun likeBackground(background: Background) {
        val liked = getLikedBackgrounds()
        // Liking the same background twice stores it once.
        if (background !in liked) Paper.book().write(KEY_LIKED_BACKGROUNDS, liked + background)
    }

    fun dislikeBackground(background: Background) {
        // Removes the first entry equal to the background; if none matches, the list is written
        // back unchanged.
        Paper.book().write(KEY_LIKED_BACKGROUNDS, getLikedBackgrounds() - background)
    }

    fun getCommonTheme(): Theme? = Paper.book().read<Theme>(KEY_COMMON_THEME)

    fun getContactThemes(): List<Theme> =
        Paper.book().read(KEY_CONTACT_THEMES, emptyList<Theme>())!!

    /** The applied theme that uses [background]: the common one first, else a contact's. */
    fun getTheme(background: Background): Theme? =
        getCommonTheme()?.takeIf { it.background == background }
            ?: getContactThemes().find { it.background == background }

    fun saveTheme(theme: Theme) {
        if (theme.contactId == null) {
            Paper.book().write(KEY_COMMON_THEME, theme)
        } else {
            Paper.book().write(
                KEY_CONTACT_THEMES,
                getContactThemes().filter { it.contactId != theme.contactId } + theme
            )
        }
    }

    /** Removes the common theme when [contactId] is null, else that contact's theme. */
    fun removeTheme(contactId: String?) {
        if (contactId == null) {
            Paper.book().delete(KEY_COMMON_THEME)
        } else {
            Paper.book().write(KEY_CONTACT_THEMES, getContactThemes().filter { it.contactId != contactId })
        }
    }
}
