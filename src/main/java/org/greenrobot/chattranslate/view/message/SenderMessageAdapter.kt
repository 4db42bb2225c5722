/*
 * Shows a chat thread in a RecyclerView and picks one of two row layouts for each message.
 * getItemViewType maps each item's mine flag to a MessageType value, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder fills it. Only rows with mine unset can show a
 * translation and a translate button. A tap on that button reports the item and its adapter
 * position through onTranslateClicked. The ListAdapter diffs every new list with
 * DIFF_UTIL_CALLBACK.
 */
package org.greenrobot.chattranslate.view.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.chattranslate.databinding.MnChtItemMessageMineBinding
import org.greenrobot.chattranslate.databinding.MnChtItemMessageSenderBinding

class SenderMessageAdapter(
    private val onTranslateClicked: (SenderMessageItem, Int) -> Unit
) : ListAdapter<SenderMessageItem, RecyclerView.ViewHolder>(DIFF_UTIL_CALLBACK) {

    /**
     * The ints also serve as RecyclerView view types. getItemViewType returns them, and
     * onCreateViewHolder compares only against SENDER.
     */
    enum class MessageType(val value: Int) {
        MINE(0),
        SENDER(1)
    }

    companion object {
        private val DIFF_UTIL_CALLBACK =
            object : DiffUtil.ItemCallback<SenderMessageItem>() {
                // Rows are matched by message id. A message whose text or translation changes
                // keeps its row and is rebound instead of being removed and inserted again.
                override fun areItemsTheSame(
                    oldItem: SenderMessageItem,
                    newItem: SenderMessageItem
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: SenderMessageItem,
                    newItem: SenderMessageItem
                ): Boolean {
                    // Data class equality compares every constructor field, translation included,
                    // so a newly loaded translation makes the row rebind.
                    return oldItem == newItem
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than SENDER, not only MINE, falls through to the mine layout.
        return if (viewType == MessageType.SENDER.value) {
            val binding = MnChtItemMessageSenderBinding.inflate(inflater, parent, false)
            SenderMessageVH(binding)
        } else {
            val binding = MnChtItemMessageMineBinding.inflate(inflater, parent, false)
            MyMessageVH(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is SenderMessageVH) {
            val binding = holder.binding
            binding.tvItemMessageSenderText.text = item.text
            binding.tvItemMessageSenderTime.text = item.time
            // A long press toggles the selection. The translate button is shown only while the
            // bubble is selected, and INVISIBLE keeps its space so the bubble does not resize. A
            // bound row starts unselected, so a recycled holder keeps no earlier message's state.
            binding.clItemMessageSenderWrapper.isSelected = false
            binding.btnSenderMessageTranslate.visibility = View.INVISIBLE
            binding.clItemMessageSenderTopWrapper.setOnLongClickListener {
                binding.clItemMessageSenderWrapper.isSelected =
                    !binding.clItemMessageSenderWrapper.isSelected
                binding.btnSenderMessageTranslate.visibility =
                    (if (binding.clItemMessageSenderWrapper.isSelected) View.VISIBLE else View.INVISIBLE)
                return@setOnLongClickListener true
            }
            binding.btnSenderMessageTranslate.setOnClickListener {
                // Rows shift without being rebound, so the item and position are read at click time.
                val current = holder.bindingAdapterPosition
                if (current != RecyclerView.NO_POSITION) onTranslateClicked.invoke(getItem(current), current)
            }
            // With no translation the text is cleared to an empty string, so a recycled row shows
            // nothing from an older message. A null or empty translation sets the divider and text
            // to GONE, which shrinks the bubble. Any non-empty text shows both.
            binding.tvItemMessageTranslatedText.text = item.translation?.text ?: ""
            val visibility = if (item.translation?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.viewTranslateDivider.visibility = visibility
            binding.tvItemMessageTranslatedText.visibility = visibility
        } else if (holder is MyMessageVH) {
            val binding = holder.binding
            // These rows show only text and time. Any translation on the item is ignored.
            binding.tvItemMessageMyText.text = item.text
            binding.tvItemMessageMyTime.text = item.time
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an item with mine = true yields 0 and gets the mine layout, and mine =
        // false yields 1.
        return if (getItem(position).mine) {
            MessageType.MINE.value
        } else {
            MessageType.SENDER.value
        }
    }

    private class MyMessageVH(val binding: MnChtItemMessageMineBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class SenderMessageVH(val binding: MnChtItemMessageSenderBinding) :
        RecyclerView.ViewHolder(binding.root)
}
