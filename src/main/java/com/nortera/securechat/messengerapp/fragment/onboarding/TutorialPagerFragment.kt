/*
 * Shows one onboarding page built from three resource IDs. newInstance stores the IDs in the
 * arguments bundle, onCreate reads them back into fields, and onCreateView inflates the layout and
 * sets the image. The binding exists only between onCreateView and onDestroyView.
 */
package com.nortera.securechat.messengerapp.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.nortera.securechat.messengerapp.databinding.FragmentTutorialPagerBinding

class TutorialPagerFragment : Fragment() {

    private var _binding: FragmentTutorialPagerBinding? = null
    /**
     * Non-null access to _binding. The !! throws if it is used before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    @DrawableRes
    private var imageRes = 0

    @StringRes
    private var titleRes = 0

    @StringRes
    private var descRes = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys must match those written in newInstance. A missing key reads as 0, and with no
        // arguments at all the fields keep their defaults of 0.
        arguments?.let {
            imageRes = it.getInt("drawable1")
            titleRes = it.getInt("text1")
            descRes = it.getInt("text2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTutorialPagerBinding.inflate(layoutInflater, container, false)
        binding.ivPage.setImageResource(imageRes)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding stops it holding the
        // destroyed view hierarchy.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(
            @DrawableRes image: Int,
            @StringRes title: Int,
            @StringRes desc: Int
        ): TutorialPagerFragment = TutorialPagerFragment().apply {
            // The values go through arguments rather than the constructor so the fragment
            // framework can restore them when it recreates the fragment.
            arguments = Bundle().apply {
                putInt("drawable1", image)
                putInt("text1", title)
                putInt("text2", desc)
            }
        }
    }
}
