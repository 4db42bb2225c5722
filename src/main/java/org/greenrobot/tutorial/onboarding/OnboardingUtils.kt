package org.greenrobot.tutorial.onboarding

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object OnboardingUtils {

    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    fun saveOnboardingShowDate(context: Context) {
        val date = Date()
        val formattedDate = dateFormatter.format(date)
        saveLastShowDate(context, formattedDate)
    }

    private fun saveLastShowDate(context: Context, date: String) {
        context.getSharedPreferences("mn_onboarding", Context.MODE_PRIVATE)
            .edit()
            .putString("last_show_date", date)
            .apply()
    }
}
