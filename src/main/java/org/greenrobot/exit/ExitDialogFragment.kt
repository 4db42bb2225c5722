/*
 * Inflates the exit dialog's layout and wires its two buttons. The window background is made
 * transparent so only the layout's own shapes show.
 */
package org.greenrobot.exit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Asks whether to leave the app: Leave ends the activity that showed it, Stay only closes the
 * dialog.
 */
class ExitDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.mn_exit_fragment_exit_dialog, container, false)
        view.findViewById<View>(R.id.btn_stay).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.btn_leave).setOnClickListener {
            // The dialog closes first and the hosting activity then finishes; with no activity
            // attached, only the dialog closes.
            dismiss()
            activity?.finish()
        }
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }
}
