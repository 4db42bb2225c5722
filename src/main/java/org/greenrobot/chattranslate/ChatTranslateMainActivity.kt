/*
 * Hosts the chat-translate screen and runs a startup chain. onCreate inflates the layout, then
 * either launches the tutorial or goes straight to the notification-listener access check, while
 * it also subscribes to inbox data and loads an interstitial ad. A RESULT_OK tutorial result
 * reloads inbox data and re-runs the access check, and any other result closes the activity.
 * Missing access shows a confirmation dialog. Declining that dialog, or returning from the
 * settings screen through onResume, leads to the language check, which opens a picker only when a
 * source or target language is unset.
 */
package org.greenrobot.chattranslate

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import org.greenrobot.chattranslate.databinding.MnChtActivityMainBinding
import org.greenrobot.chattranslate.util.SharedPrefUtils
import org.greenrobot.chattranslate.view.dialog.ConfirmationDialogFragment
import org.greenrobot.chattranslate.view.inbox.InboxViewModel
import org.greenrobot.chattranslate.view.message.TranslateViewModel
import org.greenrobot.chattranslate.view.message.dialog.SelectLanguagesDialogFragment
import org.greenrobot.chattranslate.view.tutorial.TutorialActivity
import org.greenrobot.qwerty.common.BaseIntersLoader

class ChatTranslateMainActivity : AppCompatActivity() {

    private lateinit var binding: MnChtActivityMainBinding
    private val viewModel: TranslateViewModel by viewModels()
    private lateinit var intersAd: BaseIntersLoader.IntersAd
    private val inboxViewModel: InboxViewModel by viewModels()
    /**
     * Set only after the user is sent to the listener settings screen, so onResume runs the
     * language check once on return and not on every resume.
     */
    private var notifPermissionRequested = false

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED.
     */
    private val tutorialLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? ->
        if (result != null && result.resultCode == Activity.RESULT_OK) {
            inboxViewModel.loadAppAndMessages(null)
            checkPermissions()
        } else {
            // A null result or any result code other than RESULT_OK closes this screen.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MnChtActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        checkConfig()
        observeChanges()
        // Must stay in onCreate because it assigns the lateinit intersAd, and showInters throws if
        // it is called before this has run.
        loadAds()
    }

    override fun onResume() {
        super.onResume()
        if (notifPermissionRequested) {
            notifPermissionRequested = false
            checkDefaultLanguages()
        }
    }

    private fun checkConfig() {
        showTutorial()
    }

    /**
     * On API 27 and above, access is checked by asking NotificationManager about this app's
     * NotifListener component. On older versions it is checked by looking for the package name
     * among the enabled listener packages. When access is granted only next runs, and nothing runs
     * when next is null. Otherwise the explanation dialog is shown and next is never run.
     */
    fun checkPermissions(next: Runnable? = null) {
        var allowed: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.isNotificationListenerAccessGranted(
                ComponentName(
                    this@ChatTranslateMainActivity,
                    NotifListener::class.java
                )
            )
        } else {
            NotificationManagerCompat.getEnabledListenerPackages(this)
                .contains(packageName)
        }
        if (allowed) {
            next?.run()
        } else {
            requestNotificationAccessPermission()
        }
    }

    private fun showTutorial() {
        // On the tutorial path the permission check is deferred to the tutorialLauncher callback.
        if (SharedPrefUtils.showTutorial(this)) {
            val intent = Intent(this, TutorialActivity::class.java)
            tutorialLauncher.launch(intent)
        } else {
            checkPermissions()
        }
    }

    private fun requestNotificationAccessPermission() {
        val title = getString(R.string.mn_cht_permission_needed)
        val content = getString(R.string.mn_cht_desc_notification_permission_needed)
        // Confirming opens the system listener settings and sets the flag that onResume consumes.
        // Declining goes straight to the language check.
        ConfirmationDialogFragment.newInstance(
            title = title,
            text = content,
            onConfirmClicked = {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
                } else {
                    startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
                }
                notifPermissionRequested = true
            },
            onDeclineClicked = {
                checkDefaultLanguages()
            }
        ).show(supportFragmentManager, "ask_notification_permission")
    }

    private fun checkDefaultLanguages() {
        val sourceLang = SharedPrefUtils.getSourceLanguage(this)
        val targetLang = SharedPrefUtils.getTargetLanguage(this)
        // Either language missing is enough to show the picker, and when both are stored nothing
        // happens.
        if (sourceLang == null || targetLang == null) {
            val fragment = SelectLanguagesDialogFragment()
            fragment.show(supportFragmentManager, "tag_fr_select_languages")
        }
    }

    private fun observeChanges() {
        // New message lists are passed through to the load, while app-info changes call it with
        // null. Both observers are tied to this activity's lifecycle.
        inboxViewModel.getAllMessagesLiveData().observe(this) { msgs ->
            inboxViewModel.loadAppAndMessages(msgs)
        }
        inboxViewModel.getAllAppInfoLiveData().observe(this) { appInfoList ->
            inboxViewModel.loadAppAndMessages(null)
        }
    }

    private fun loadAds() {
        intersAd = ChatTranslateModule.get().moduleInters.loadIntersAd(this)
    }

    /**
     * cb is invoked from the ad's completion callback, so callers continue only after show reports
     * back.
     */
    fun showInters(cb: () -> Unit) {
        intersAd.show("chat_translate_inters", this, ChatTranslateModule.get().moduleInters.showRCKey) {
            cb()
        }
    }
}
