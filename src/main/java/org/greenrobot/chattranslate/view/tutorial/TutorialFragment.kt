/*
 * Runs the first tutorial step: a two-page pager of title, text and image, a Next button and an
 * opt-out checkbox. Next steps through the pages and, on the last one, navigates on to the
 * app-selection step. The checkbox stores the inverse of its state as the show-tutorial
 * preference.
 */
package org.greenrobot.chattranslate.view.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import org.greenrobot.chattranslate.R
import org.greenrobot.chattranslate.databinding.MnChtFragmentTutorialBinding
import org.greenrobot.chattranslate.util.SharedPrefUtils

/**
 * A simple [Fragment] subclass.
 */
class TutorialFragment : Fragment() {
    private var _binding: MnChtFragmentTutorialBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = MnChtFragmentTutorialBinding.inflate(inflater, container, false)

        setupViews()

        return binding.root
    }

    private fun setupViews() {
        // The pager shows the pages in the order of this list.
        val tutorialDataList = listOf(
            TutorialViewData(
                getString(R.string.mn_cht_title_tut1),
                getString(R.string.mn_cht_desc_tut1),
                R.drawable.mn_cht_img_tutor1_result
            ),
            TutorialViewData(
                getString(R.string.mn_cht_title_tut2),
                getString(R.string.mn_cht_desc_tut2),
                R.drawable.mn_cht_img_tutor2_result
            ),
        )
        // The adapter is built from this fragment, so the page fragments belong to its child
        // FragmentManager and go with its view.
        binding.vp2Tutorial.adapter = TutorialPagerAdapter(this, tutorialDataList)

        binding.btnTutorialNext.setOnClickListener {
            // With two pages the last index is 1: a click on page 0 moves to page 1, and a click
            // on page 1 navigates away.
            if (binding.vp2Tutorial.currentItem == tutorialDataList.size - 1) {
                findNavController().navigate(R.id.action_navTutorialFragment_to_navTutorialAppSelectionFragment)
            } else {
                binding.vp2Tutorial.currentItem = binding.vp2Tutorial.currentItem + 1
            }
        }
        // Checked means "do not show", so checking stores false and unchecking stores true again.
        binding.cbxTutorialNotShow.setOnCheckedChangeListener { _, isChecked ->
            SharedPrefUtils.setShowTutorial(requireContext(), !isChecked)
        }
    }
}
