/*
 * Shows a bottom sheet that asks the user to confirm or decline, with a title, body text and two
 * buttons. newInstance puts the four texts into the fragment arguments and keeps the two callbacks
 * in fields. onCreate reads the texts back, onCreateView inflates the binding, and onViewCreated
 * fills the views and wires the buttons. A null text falls back to a string resource, and each
 * button runs its callback, if there is one, before it dismisses the sheet.
 */
package org.greenrobot.chattranslate.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.chattranslate.R
import org.greenrobot.chattranslate.databinding.MnChtFragmentConfirmationDialogBinding

class ConfirmationDialogFragment : BottomSheetDialogFragment() {

    /**
     * These are copied from the arguments in onCreate; null means the matching default string
     * resource is shown.
     */
    private var paramTitle: String? = null
    private var paramText: String? = null
    private var paramConfirmText: String? = null
    private var paramDeclineText: String? = null
    /**
     * The callbacks are held only in these fields, not in the arguments Bundle. A fragment that
     * the system re-creates from saved state therefore starts with both set to null, and its
     * buttons only dismiss.
     */
    private var onConfirmClicked: (() -> Unit)? = null
    private var onDeclineClicked: (() -> Unit)? = null

    /**
     * Assigned in onCreateView and read by setupViews, so setupViews must run no earlier than
     * onViewCreated.
     */
    private lateinit var binding: MnChtFragmentConfirmationDialogBinding

    companion object {
        /**
         * Creates a new instance of the ConfirmationDialogFragment.
         * Button texts that are not given fall back to default string resources.
         * @param title: Dialog title
         * @param text: Dialog text
         * @param confirmText
         * @param declineText
         * @param onConfirmClicked: Action for confirmation
         * @param onDeclineClicked: Action for decline
         */

        @JvmStatic
        fun newInstance(
            title: String,
            text: String,
            confirmText: String? = null,
            declineText: String? = null,
            onConfirmClicked: (() -> Unit)? = null,
            onDeclineClicked: (() -> Unit)? = null,
        ) =
            ConfirmationDialogFragment().apply {
                // Null button texts are stored as null and read back as null, which later selects
                // the defaults. The arguments Bundle, unlike the fields, survives re-creation of
                // the fragment.
                arguments = Bundle().apply {
                    putString("param_title", title)
                    putString("param_text", text)
                    putString("param_confirm_text", confirmText)
                    putString("param_decline_text", declineText)
                }

                this.onConfirmClicked = onConfirmClicked
                this.onDeclineClicked = onDeclineClicked
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When no arguments are set, all four fields stay null and setupViews shows every default
        // text.
        arguments?.let {
            paramTitle = it.getString("param_title")
            paramText = it.getString("param_text")
            paramConfirmText = it.getString("param_confirm_text")
            paramDeclineText = it.getString("param_decline_text")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = MnChtFragmentConfirmationDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.tvConfirmationTitle.text =
            paramTitle ?: getString(R.string.mn_cht_permission_needed)
        binding.tvConfirmationText.text =
            paramText ?: getString(R.string.mn_cht_desc_notification_permission_needed)
        binding.btnConfirmationPositive.text = paramConfirmText ?: getString(R.string.mn_cht_continue)
        binding.btnConfirmationNegative.text = paramDeclineText ?: getString(R.string.mn_cht_no_thanks)

        binding.btnConfirmationPositive.setOnClickListener {
            onConfirmClicked?.invoke()
            dismiss()
        }

        binding.btnConfirmationNegative.setOnClickListener {
            onDeclineClicked?.invoke()
            dismiss()
        }
    }
}
