/*
 * getUrl reads the property on every call, so a change takes effect at once; when it is unset,
 * DEFAULT_BASE_URL is returned.
 */
package org.greenrobot.qwerty.common

import android.content.Context

/**
 * Base URL of the project's content server, ending in "/". The Java system property
 * talky.base.url points it elsewhere (e.g. at a local stand-in server).
 */
object TalkyRunner {

    private const val DEFAULT_BASE_URL = "http://localhost/"

    @JvmStatic
    fun getUrl(context: Context?): String = System.getProperty("talky.base.url", DEFAULT_BASE_URL)
}
