/*
 * Hosts the app selection list. It asks the view model to load apps once the view exists and
 * passes each emitted list to the adapter. The Next button is enabled only while at least one item
 * is selected, and this is rechecked on every toggle. Pressing Next asks the hosting activity to
 * show an interstitial, with saving as the callback. When the view model reports the save, a
 * tutorial host finishes with an OK result and any other host navigates up.
 */
package org.greenrobot.chattranslate.view.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import org.greenrobot.chattranslate.ChatTranslateMainActivity
import org.greenrobot.chattranslate.databinding.MnChtFragmentAppSelectionBinding
import org.greenrobot.chattranslate.view.tutorial.TutorialActivity

class AppSelectionFragment : Fragment() {
    private val viewModel by viewModels<AppSelectionViewModel>()
    private var _binding: MnChtFragmentAppSelectionBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var appSelectionAdapter: AppSelectionAdapter
    private val appSelectedListener = object : AppSelectionAdapter.AppSelectedListener {
        override fun onCheckChanged() {
            // Scans the adapter's items for any with selected true, which the adapter sets
            // directly on the items.
            val selectedApp = appSelectionAdapter.currentList.firstOrNull { it.selected }
            binding.btnAppSelectionNext.isEnabled = selectedApp != null
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MnChtFragmentAppSelectionBinding.inflate(inflater, container, false)
        setupViews()
        observeChanges()

        return binding.root
    }

    private fun setupViews() {
        appSelectionAdapter = AppSelectionAdapter(appSelectedListener)
        binding.rcvAppList.adapter = appSelectionAdapter
        // If the activity is neither of these two types, the click does nothing and nothing is
        // saved.
        binding.btnAppSelectionNext.setOnClickListener {
            // Show an interstitial first, then save the selection
            when (activity) {
                is TutorialActivity -> (activity as TutorialActivity).showInters(::saveSelectedApps)
                is ChatTranslateMainActivity -> (activity as ChatTranslateMainActivity).showInters(::saveSelectedApps)
            }
        }
    }

    private fun observeChanges() {
        viewModel.appList.observe(viewLifecycleOwner) {
            appSelectionAdapter.submitList(it)
        }
        // Any emission counts as completion. The emitted value itself is not read.
        viewModel.saved.observe(viewLifecycleOwner) {
            if (activity is TutorialActivity) {
                (activity as TutorialActivity).finishWithResultOk()
            } else {
                findNavController().navigateUp() //Navigate Back
            }
        }
    }

    fun saveSelectedApps() {
        viewModel.saveSelectedApps()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time a view is created, so the list reloads when the fragment's view is
        // recreated.
        viewModel.loadApps()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }
}
