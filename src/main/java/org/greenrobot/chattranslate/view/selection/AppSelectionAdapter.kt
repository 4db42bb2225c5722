/*
 * Shows a list of apps to pick from. Each row has the app's name, an icon that Glide loads from
 * the item's resource id, and a checkbox. Tapping a row flips its checkbox and writes the new
 * state straight into that row's AppSelectionData, then calls the listener so the host can react.
 * The diff callback matches rows by name and decides content changes by full data equality.
 */
package org.greenrobot.chattranslate.view.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import org.greenrobot.chattranslate.databinding.MnChtItemAppListBinding

class AppSelectionAdapter(private val listener: AppSelectedListener) : ListAdapter<AppSelectionData, AppSelectionAdapter.AppDataVH>(DiffCallbackAppData) {

    interface AppSelectedListener {
        /**
         * Called after every toggle with no arguments, so the host has to read the selection back
         * from the adapter's current list.
         */
        fun onCheckChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppDataVH {
        val binding = MnChtItemAppListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppDataVH(binding)
    }

    override fun onBindViewHolder(holder: AppDataVH, position: Int) {
        val appData = getItem(position)
        with(holder.binding) {
            tvItemAppListAppName.text = appData.name
            Glide.with(root).load(appData.resId).into(ivItemAppListAppIcon)
            cbxItemAppList.isChecked = appData.selected
            // The click listener is on the row container, not the checkbox. The new state is the
            // inverse of what the checkbox shows right now.
            mcvAppItemContainer.setOnClickListener {
                // Toggle the checkbox and keep the item's selection in sync
                val selected = cbxItemAppList.isChecked.not()
                cbxItemAppList.isChecked = selected
                // The item object is changed in place, so the selection lives in the list's own
                // items rather than in the view.
                appData.selected = selected
                listener.onCheckChanged()
            }
        }
    }

    inner class AppDataVH(val binding: MnChtItemAppListBinding) : RecyclerView.ViewHolder(binding.root)

    companion object DiffCallbackAppData : DiffUtil.ItemCallback<AppSelectionData>() {
        override fun areItemsTheSame(oldItem: AppSelectionData, newItem: AppSelectionData): Boolean {
            // Only the name is compared: an app keeps its identity whatever its selection.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: AppSelectionData, newItem: AppSelectionData): Boolean {
            // Data class equality covers all four fields, including selected.
            return oldItem == newItem
        }
    }
}
