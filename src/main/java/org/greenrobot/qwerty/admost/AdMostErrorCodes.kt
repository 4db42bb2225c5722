/*
 * Turns a numeric AdMost error code into a readable log string that joins the number with a
 * constant-style name from a fixed table.
 */
package org.greenrobot.qwerty.admost

object AdMostErrorCodes {

    /**
     * The table is built on first use. Codes missing from it simply get no name.
     */
    private val codeMap by lazy {
        mapOf(
            101 to "AD_ERROR_VOLLEY_LIB_NOT_FOUND",
            102 to "AD_ERROR_NULL_CONFIGURATION",
            103 to "AD_ERROR_INVALID_LAUNCHER_ACTIVITY",
            104 to "AD_ERROR_INAPPROPRIATE_SDK_VERSION",
            105 to "AD_ERROR_NULL_CONTEXT",
            106 to "AD_ERROR_INVALID_APP_ID",
            300 to "AD_ERROR_FREQ_CAP",
            301 to "AD_ERROR_FREQ_CAP_ON_SHOWN",
            302 to "AD_ERROR_TAG_PASSIVE",
            303 to "AD_ERROR_ZONE_PASSIVE",
            304 to "AD_ERROR_ZONE_TIMEOUT",
            305 to "AD_ERROR_FAILED_TO_SHOW",
            306 to "AD_ERROR_DEVICE_SCORE_IS_TOO_LOW",
            400 to "AD_ERROR_NO_FILL",
            401 to "AD_ERROR_WATERFALL_EMPTY",
            402 to "AD_ERROR_INCOMPATIBLE_APP_ZONE_ID",
            500 to "AD_ERROR_CONNECTION",
            501 to "AD_ERROR_TOO_MANY_REQUEST",
        )
    }

    @JvmStatic
    fun getErrorString(errorCode: Int): String {
        // For example, 400 gives "errorCode: 400-AD_ERROR_NO_FILL", while an unlisted 999 gives
        // only "errorCode: 999", because the null lookup turns into an empty suffix.
        return "errorCode: $errorCode" + codeMap[errorCode]?.let { "-$it" }.orEmpty()
    }
}
