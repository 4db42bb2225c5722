/*
 * Shows inbox rows through ListAdapter, which diffs each new list against the old one by itself.
 * Two items count as the same row when app package and sender match, and as unchanged when they
 * are fully equal. A swipe marks the item swiped, rebinds that row so its delete button shows, and
 * calls onDelete. The delete button then calls onDelete again for the same item.
 */
package org.greenrobot.chattranslate.view.inbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.chattranslate.databinding.MnChtItemInboxBinding

/**
 * One row per app and sender. A row swiped away shows its delete button and asks onDelete.
 */
class InboxMessageListAdapter(
    private val onClick: (InboxMessageItem) -> Unit,
    private val onDelete: (InboxMessageItem) -> Unit
) : ListAdapter<InboxMessageItem, InboxMessageListAdapter.InboxMessageVH>(DIFF_UTIL_CALLBACK) {

    companion object {
        private val DIFF_UTIL_CALLBACK = object : DiffUtil.ItemCallback<InboxMessageItem>() {
            override fun areItemsTheSame(oldItem: InboxMessageItem, newItem: InboxMessageItem): Boolean =
                oldItem.packageName == newItem.packageName && oldItem.sender == newItem.sender

            override fun areContentsTheSame(oldItem: InboxMessageItem, newItem: InboxMessageItem): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxMessageVH =
        InboxMessageVH(MnChtItemInboxBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: InboxMessageVH, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            tvInboxSenderName.text = item.sender
            tvInboxSenderMessage.text = item.previewMessage
            tvInboxItemMessageCount.text = item.unreadMessageCount.toString()
            // INVISIBLE keeps the badge's space, so rows with and without unread messages line up
            // the same.
            tvInboxItemMessageCount.visibility = if (item.unreadMessageCount > 0) View.VISIBLE else View.INVISIBLE
            ivInboxItemAppIcon.setImageResource(item.appMiniIcon)
            // Without a sender picture the first letter of the name stands in the circle.
            if (item.senderImage != null) {
                ivInboxItemSenderProfile.setImageResource(item.senderImage)
                // Holders are reused, so the letter has to be cleared; otherwise a row that showed
                // a letter before would keep it over the picture.
                tvInboxSenderProfileImageName.text = ""
            } else {
                tvInboxSenderProfileImageName.text = item.sender.take(1).uppercase()
            }
            ivDeleteAllSenderMessages.visibility = if (item.swiped) View.VISIBLE else View.GONE
            ivDeleteAllSenderMessages.setOnClickListener { onDelete(item) }
            root.setOnClickListener { onClick(item) }
        }
    }

    /**
     * Called by the swipe helper: the row comes back with its delete button and the delete is asked.
     */
    fun onItemSwiped(position: Int) {
        val item = getItem(position)
        // The flag is set on the item held in the list, so later binds of this row keep showing
        // the delete button.
        item.swiped = true
        notifyItemChanged(position)
        onDelete(item)
    }

    class InboxMessageVH(val binding: MnChtItemInboxBinding) : RecyclerView.ViewHolder(binding.root)
}
