/*
 * Wires the settings screen to shared helpers: back navigation, the static-notification switch,
 * the ad-consent button, app sharing, a rating dialog and the open-source licence list. Each row
 * only delegates to its library call. No state is kept besides the view binding.
 */
package com.nortera.securechat.messengerapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.mikepenz.aboutlibraries.LibsBuilder
import com.nortera.securechat.messengerapp.databinding.FragmentSettingsBinding
import org.greenrobot.qwerty.common.ConsentUtils
import org.greenrobot.qwerty.common.ShareUtils
import org.greenrobot.rate.RateDialog
import org.greenrobot.staticnotification.StaticNotificationModule

class SettingsFragment : Fragment() {
    
    private var _binding: FragmentSettingsBinding? = null
    private val binding get() = _binding!!
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        
        binding.ivBack.setOnClickListener { findNavController().navigateUp() }
        StaticNotificationModule.setupWithSwitch(binding.staticSwitch)
        // requireActivity throws if the fragment is detached, so this call must run while the
        // fragment is attached, as it does inside onCreateView.
        ConsentUtils.setupForSettings(requireActivity(), binding.btnAdConsent)
        
        binding.btnShare.setOnClickListener {
            ShareUtils.shareApp(requireContext())
        }
        binding.btnRate.setOnClickListener {
            // The result callback ignores all three of its arguments, so this fragment does
            // nothing with the dialog's outcome.
            RateDialog.create(this) { _, _, _ -> }.show(true)
        }
        binding.btnLicense.setOnClickListener {
            LibsBuilder().start(requireContext())
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
