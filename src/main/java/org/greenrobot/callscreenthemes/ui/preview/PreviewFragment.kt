/*
 * Shows a preview of a downloaded call-screen background (a looping video or an image), together
 * with animated answer and decline buttons and an optional caller contact, and lets the user apply
 * that theme or cancel it. onCreate registers two result launchers, and onCreateView passes the
 * Background argument to initFor, which wires up the views. A stored-theme lookup on the IO
 * dispatcher then decides whether the action button applies or cancels. Applying first goes
 * through askPermission, which requires the default-dialer role on M and later, then copies the
 * download into storage, saves a Theme and switches the button to cancel mode. btnProfileIndex and
 * selectedContactId feed the saved Theme, and runnable holds the pending apply action while the
 * dialer request is open.
 */
package org.greenrobot.callscreenthemes.ui.preview

import android.app.Activity
import android.app.role.RoleManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Contacts
import android.telecom.TelecomManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.callscreenthemes.R
import org.greenrobot.callscreenthemes.activity.CallScreenThemesActivity
import org.greenrobot.callscreenthemes.databinding.MnCstFragmentPreviewBinding
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.model.Contact
import org.greenrobot.callscreenthemes.model.Theme
import org.greenrobot.callscreenthemes.service.PhoneStateListenerService
import org.greenrobot.callscreenthemes.util.ButtonUtil
import org.greenrobot.callscreenthemes.util.ContactUtil
import org.greenrobot.callscreenthemes.util.PaperUtil
import org.greenrobot.callscreenthemes.util.StorageUtil
import org.greenrobot.callscreenthemes.view.TopSheetBehavior
import org.greenrobot.qwerty.common.PermissionUtils

class PreviewFragment : Fragment() {

    companion object {
        const val ARG_BACKGROUND = "background"
        private const val TAG = "PreviewFragment"
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws if it is
     * used outside that window.
     */
    private var _binding: MnCstFragmentPreviewBinding? = null
    private val binding get() = _binding!!
    /**
     * Both launchers are registered in onCreate because result launchers must be registered before
     * the fragment reaches STARTED.
     */
    private lateinit var pickContactResultLauncher : ActivityResultLauncher<Intent>
    /**
     * Index into ButtonUtil.buttons, kept within 0 until size by the prev and next handlers, and
     * stored in the applied Theme.
     */
    private var btnProfileIndex = 0
    private lateinit var setCallerPermResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Pending apply action stored while the dialer-role request is open; it runs at most once, on
     * RESULT_OK, and is then cleared.
     */
    private var runnable : Runnable? = null
    /**
     * Set only by onContactSelected; null means the theme is saved without a contact.
     */
    private var selectedContactId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads number, name and contact id from the first row of the picked phone entry, decodes
        // the contact photo and updates the views; any exception is logged and the pick is
        // ignored.
        pickContactResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                var cursor : Cursor? = null
                try {
                    val uri = result.data?.data
                    if (uri != null) {
                        context?.let { context ->
                            cursor = context.contentResolver.query(uri, null, null, null, null)
                            cursor?.let {
                                // If the cursor is empty or a column is missing, the getString
                                // calls below throw and the catch logs it.
                                it.moveToFirst()
                                val number = it.getString(it.getColumnIndex(Phone.NUMBER))
                                val name = it.getString(it.getColumnIndex(Phone.DISPLAY_NAME))
                                val contactId = it.getString(it.getColumnIndex(Phone.CONTACT_ID))
                                // A contact without a photo gives a null stream, so photo stays
                                // null; use closes the stream after decoding.
                                val photo = Contacts.openContactPhotoInputStream(
                                    context.contentResolver, ContentUris.withAppendedId(
                                        Contacts.CONTENT_URI, contactId.toLong()
                                    )
                                )?.use { inputStream ->
                                    BitmapFactory.decodeStream(inputStream)
                                }
                                onContactSelected(
                                    Contact(
                                        contactId = contactId,
                                        name = name,
                                        number = number,
                                        photo = photo
                                    )
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "", e)
                } finally {
                    // Runs whether the query succeeded or threw.
                    cursor?.close()
                }
            }
        }

        // A cancelled request leaves runnable in place; it is overwritten by the next
        // askPermission call.
        setCallerPermResultLauncher =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                if (runnable != null) {
                    runnable!!.run()
                    runnable = null
                } else {
                    context?.let { context ->
                        Toast.makeText(context, R.string.mn_cst_permission_set_theme, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MnCstFragmentPreviewBinding.inflate(inflater, container, false)
        arguments?.let { args ->
            val background = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_BACKGROUND, Background::class.java)
            } else {
                args.getParcelable<Parcelable>(ARG_BACKGROUND) as? Background
            }
            background?.let {
                initFor(it)
            }
        }
        return binding.root
    }

    private fun initFor(background: Background) {
        val ctx = context
        if (ctx != null) {
            // Both the video and image branches show this same downloaded file.
            val file = StorageUtil.getDownloadFile(ctx, background)
            if (background.type == "video") {
                binding.videoView.visibility = View.VISIBLE
                binding.imageView.visibility = View.GONE
                binding.videoView.setVideoPath(file.absolutePath)
                binding.videoView.setOnPreparedListener {
                    // Example: a 1080x1920 video gives 0.5625 and a 1080x2160 view gives 0.5, so
                    // scale is 1.125 and the width is stretched by 1.125; a lower scale stretches
                    // the height by 1/scale instead.
                    val ratio = it.videoWidth.toFloat() / it.videoHeight.toFloat()
                    val actualRatio = binding.videoView.width.toFloat() / binding.videoView.height.toFloat()
                    val scale = ratio / actualRatio
                    if (scale >= 1f) {
                        binding.videoView.scaleX = scale
                    } else {
                        binding.videoView.scaleY = 1f / scale
                    }
                    it.start()
                }
                // Restarting on completion keeps the preview looping.
                binding.videoView.setOnCompletionListener {
                    it.start()
                }
            } else {
                binding.videoView.visibility = View.GONE
                binding.imageView.visibility = View.VISIBLE
                binding.imageView.setImageURI(Uri.fromFile(file))
            }
        }

        binding.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

        updateBtnProfile()

        binding.ivPrev.setOnClickListener {
            btnProfileIndex--
            // wraps around to the last profile when going below zero
            btnProfileIndex = btnProfileIndex.mod(ButtonUtil.buttons.size)
            updateBtnProfile()
        }

        // Never negative here, so % is enough: with 3 profiles, index 2 goes to 3 and then to 0.
        binding.ivNext.setOnClickListener {
            btnProfileIndex++
            btnProfileIndex %= ButtonUtil.buttons.size
            updateBtnProfile()
        }

        // The picker opens only through checkPermissionAndRun with READ_CONTACTS.
        binding.ivAddContact.setOnClickListener {
            PermissionUtils.checkPermissionAndRun(listOf(android.Manifest.permission.READ_CONTACTS), R.string.mn_cst_permission_read_contact) {
                openContactPicker()
            }
        }

        // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed; a null
        // theme means nothing is applied yet for this background.
        viewLifecycleOwner.lifecycleScope.launch {
            val theme = withContext(Dispatchers.IO) {
                PaperUtil.getTheme(background)
            }
            if (theme == null) {
                configureBtnForApply(background)
            } else {
                configureBtnForCancel(theme)
                theme.contactId?.let {
                    setupViewForContact(it)
                }
            }
        }
    }


    /**
     * An unknown id leaves the contact views unchanged.
     */
    private fun setupViewForContact(contactId: String) {
        val ctx = context ?: return
        val contact = ContactUtil.getContactById(ctx, contactId)
        if (contact != null) {
            onContactSelected(contact)
        }
    }

    /**
     * Deletes the stored copy and removes the saved theme keyed by its contactId, then switches
     * back to apply mode; File.delete returns false instead of throwing, so a missing file does
     * not stop the removal.
     */
    fun configureBtnForCancel(theme: Theme) {
        binding.tvApplyTheme.setText(R.string.mn_cst_cancel_theme)
        binding.tvApplyTheme.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                val ctx = context ?: return@launch
                val file = StorageUtil.getStorageFile(ctx, theme.background)
                try {
                    file.delete()
                    withContext(Dispatchers.IO) {
                        PaperUtil.removeTheme(theme.contactId)
                    }
                    Toast.makeText(ctx, R.string.mn_cst_theme_is_canceled, Toast.LENGTH_LONG).show()
                    configureBtnForApply(theme.background)
                } catch (e: Exception) {
                    Log.e(TAG, "", e)
                }
            }
        }
    }

    /**
     * The Theme is built inside the runnable, so it takes btnProfileIndex and selectedContactId as
     * they are when permission is granted, not at the click.
     */
    fun configureBtnForApply(background: Background) {
        binding.tvApplyTheme.setText(R.string.mn_cst_apply_theme)
        binding.tvApplyTheme.setOnClickListener {
            askPermission {
                val theme = Theme(
                    background,
                    btnProfileIndex,
                    selectedContactId
                )
                viewLifecycleOwner.lifecycleScope.launch {
                    var toFile : File? = null
                    try {
                        val ctx = context ?: return@launch
                        val fromFile = StorageUtil.getDownloadFile(ctx, background)
                        // If the download is missing or empty, nothing happens and no message is
                        // shown.
                        if (fromFile.exists() && fromFile.length() > 0) {
                            toFile = StorageUtil.getStorageFile(ctx, background)
                            copyFile(fromFile, toFile)
                            // The theme is saved only after the copy completes; a failure in
                            // either step deletes the copy in the catch.
                            saveTheme(theme)
                            (activity as? CallScreenThemesActivity)?.showIntersAd {
                                Toast.makeText(ctx, R.string.mn_cst_theme_is_set, Toast.LENGTH_LONG).show()
                                configureBtnForCancel(theme)
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "", e)
                        // Nested so that a failed cleanup is only logged.
                        try {
                            toFile?.delete()
                        } catch (e: Exception) {
                            Log.e(TAG, "", e)
                        }
                    }
                }
            }
        }
    }

    suspend fun saveTheme(theme: Theme) {
        withContext(Dispatchers.IO) {
            PaperUtil.saveTheme(theme)
        }
    }

    /**
     * Copies in 4 KB chunks until read returns -1, overwriting toFile; use closes both streams
     * even on exception.
     */
    suspend fun copyFile(fromFile: File, toFile: File) {
        return withContext(Dispatchers.IO) {
            FileInputStream(fromFile).use { input ->
                FileOutputStream(toFile).use { output ->
                    val bytes = ByteArray(4 * 1024)
                    var read = input.read(bytes)
                    while (read != -1) {
                        output.write(bytes, 0, read)
                        read = input.read(bytes)
                    }
                }
            }
        }
    }

    /**
     * Below M it starts PhoneStateListenerService and runs the action at once; from M on it runs
     * the action only if this app is already the default dialer, and otherwise shows the
     * permission sheet and waits for Continue.
     */
    private fun askPermission(runnable: Runnable) {
        val ctx = context ?: return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            PhoneStateListenerService.start(ctx)
            runnable.run()
        } else {
            val packageName = ctx.packageName
            val telecomManager = (ctx.getSystemService(Context.TELECOM_SERVICE) as TelecomManager)
            if (telecomManager.defaultDialerPackage == packageName) {
                runnable.run()
            } else {
                TopSheetBehavior.from(binding.permDialog.routeCaptionBottomSheet).state = TopSheetBehavior.STATE_EXPANDED
                binding.permDialog.tvContinue.setOnClickListener {
                    TopSheetBehavior.from(binding.permDialog.routeCaptionBottomSheet).state = TopSheetBehavior.STATE_COLLAPSED
                    val intent: Intent
                    // Before Q the change-default-dialer action is used; from Q on a RoleManager
                    // request is used, and if the role is unavailable a toast is shown and
                    // runnable is not stored.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                    } else {
                        val manager = ctx.getSystemService(Context.ROLE_SERVICE) as RoleManager
                        if (!manager.isRoleAvailable(RoleManager.ROLE_DIALER)) {
                            Toast.makeText(ctx, R.string.mn_cst_some_error, Toast.LENGTH_LONG).show()
                            return@setOnClickListener
                        }
                        intent = manager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                    }
                    // Stored before launch so the result callback can run it.
                    this@PreviewFragment.runnable = runnable
                    // Added to either intent; the pre-Q change-default-dialer action uses it to
                    // name the requested package.
                    intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, packageName)
                    setCallerPermResultLauncher.launch(intent)
                }
            }
        }
    }

    /**
     * Picks from phone data rows, so the returned URI is a row with the NUMBER, DISPLAY_NAME and
     * CONTACT_ID columns read in onCreate.
     */
    fun openContactPicker() {
        val intent = Intent(Intent.ACTION_PICK, Phone.CONTENT_URI)
        pickContactResultLauncher.launch(intent)
    }

    /**
     * Loads the yes and no animations of the current profile and restarts both.
     */
    private fun updateBtnProfile() {
        binding.btnYes.setAnimation(ButtonUtil.buttons[btnProfileIndex].yesBtnRes)
        binding.btnYes.playAnimation()
        binding.btnNo.setAnimation(ButtonUtil.buttons[btnProfileIndex].noBtnRes)
        binding.btnNo.playAnimation()
    }

    private fun onContactSelected(contact: Contact) {
        selectedContactId = contact.contactId
        // Falls back to the number when the contact has no name.
        binding.ivCallerNumber.text = contact.name ?: contact.number
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(contact.photo).circleCrop().into(binding.ivContactImage)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references; coroutines in the view lifecycle scope are already
        // cancelled at this point.
        _binding = null
    }
}
