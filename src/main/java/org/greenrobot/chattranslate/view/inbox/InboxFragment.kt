/*
 * Shows the inbox as a message list and a row of per-app tabs, both fed by LiveData from an
 * activity-scoped InboxViewModel. Rebuilding the tabs sets a flag, so the automatic selection of
 * the first new tab filters messages right away. Later selections filter only inside the
 * activity's showInters callback. Opening a sender's messages also goes through showInters, and
 * deleting needs a confirmation dialog. The binding exists only between onCreateView and
 * onDestroyView, and both observers use the view lifecycle to match.
 */
package org.greenrobot.chattranslate.view.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.tabs.TabLayout
import org.greenrobot.chattranslate.ChatTranslateMainActivity
import org.greenrobot.chattranslate.R
import org.greenrobot.chattranslate.databinding.MnChtFragmentHomeBinding
import org.greenrobot.chattranslate.databinding.MnChtItemTabAppBinding
import org.greenrobot.chattranslate.util.InboxListSwipeHelper
import org.greenrobot.chattranslate.view.dialog.ConfirmationDialogFragment

class InboxFragment : Fragment() {
    /**
     * The ViewModel is scoped to the activity, so the same instance outlives this fragment's
     * views.
     */
    private val viewModel: InboxViewModel by activityViewModels()

    private var _binding: MnChtFragmentHomeBinding? = null
    /**
     * Throws if used outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: InboxMessageListAdapter
    /**
     * Starts true because the first tab added to an empty TabLayout is selected automatically,
     * which consumes this flag.
     */
    private var tabsAreReset: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MnChtFragmentHomeBinding.inflate(inflater, container, false)

        setupViews()
        // The observers call into the adapter and tab layout that setupViews configures.
        observeChanges()

        return binding.root
    }

    private fun setupViews() {
        adapter = InboxMessageListAdapter({ item ->
            (activity as ChatTranslateMainActivity).showInters { navigateToSenderMessages(item) }
        }, { item ->
            askDeleteItem(item)
        })

        binding.tabLApps.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The first selection after the tabs were rebuilt happens automatically,
                // so no ad is shown for it
                if (tabsAreReset) {
                    tabsAreReset = false
                    // A tab whose packageName was null has a null tag, which toString turns into
                    // the string "null".
                    viewModel.filterMessages(tab?.tag.toString())
                } else {
                    (activity as ChatTranslateMainActivity).showInters {
                        viewModel.filterMessages(tab?.tag.toString())
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        binding.rvInboxMessageList.apply {
            adapter = this@InboxFragment.adapter
            setHasFixedSize(true)
        }

        binding.ivHomeBack.setOnClickListener {
            activity?.finish()
        }

        binding.ivHomeSettings.setOnClickListener {
            (activity as ChatTranslateMainActivity).checkPermissions {
                findNavController().navigate(R.id.action_navInboxFragment_to_appSelectionFragment)
            }
        }

        // Items can only be swiped left, and the swipe helper receives the adapter.
        val swipeHelper = InboxListSwipeHelper(adapter, 0, ItemTouchHelper.LEFT)
        ItemTouchHelper(swipeHelper).attachToRecyclerView(binding.rvInboxMessageList)
    }

    private fun observeChanges() {
        viewModel.messageList.observe(viewLifecycleOwner) {
            adapter.submitList(it)

            // An empty list hides the list container, shows the no-messages text and disables the
            // tabs; INVISIBLE keeps the layout space.
            if (it.isNotEmpty()) {
                binding.llInboxMessageListContainer.visibility = View.VISIBLE
                binding.tvInboxNoMessages.visibility = View.INVISIBLE
                binding.tabLApps.isEnabled = true
            } else {
                binding.llInboxMessageListContainer.visibility = View.INVISIBLE
                binding.tvInboxNoMessages.visibility = View.VISIBLE
                binding.tabLApps.isEnabled = false
            }
        }
        viewModel.tabDataList.observe(viewLifecycleOwner) { list ->
            tabsAreReset = true
            setupTabs(list)
        }
    }

    private fun setupTabs(tabDataList: List<AppTabData>) {
        binding.tabLApps.removeAllTabs()
        tabDataList.forEach { tabData ->
            val tabBinding: MnChtItemTabAppBinding = MnChtItemTabAppBinding.inflate(
                LayoutInflater.from(context), binding.root, false
            )

            // A tab with zero messages is shown disabled.
            val hasNotifications = tabData.messageCount > 0
            // The count goes into the format string as text, so a count of 3 fills the placeholder
            // with "3".
            val countText = getString(R.string.mn_cht_message_count).format(tabData.messageCount.toString())
            tabBinding.root.isEnabled = hasNotifications
            tabBinding.tvAppTabMessageCount.isEnabled = hasNotifications
            tabBinding.tvAppTabMessageCount.text = countText
            // Only tabs with an icon resource hide tvAppTabAll; tabs without one keep that label.
            tabData.resId?.let {
                tabBinding.ivAppTabIcon.setImageResource(it)
                tabBinding.tvAppTabAll.visibility = View.INVISIBLE
            }
            val tab = binding.tabLApps.newTab()
            tab.customView = tabBinding.root
            // The tag carries the package name that onTabSelected passes to filterMessages.
            tab.tag = tabData.packageName
            binding.tabLApps.addTab(tab)
        }
    }

    private fun askDeleteItem(messageItem: InboxMessageItem) {
        val deleteDialog = ConfirmationDialogFragment.newInstance(
            title = getString(R.string.mn_cht_title_delete_messages),
            text = getString(R.string.mn_cht_question_delete_messages),
            confirmText = getString(R.string.mn_cht_yes),
            onConfirmClicked = {viewModel.deleteSenderMessages(messageItem)},
            declineText = getString(R.string.mn_cht_no)
        )
        // Nothing is deleted unless the dialog's confirm action calls deleteSenderMessages.
        deleteDialog.show(childFragmentManager, "ask_delete_message")
    }

    internal fun navigateToSenderMessages(message: InboxMessageItem) {
        // The target screen reads the sender and package under these bundle keys.
        findNavController().navigate(
            R.id.action_navInboxFragment_to_navSenderMessage, bundleOf(
                "param_sender" to message.sender,
                "param_package" to message.packageName
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no views after they are destroyed.
        _binding = null
    }
}
