/*
 * Shows border options in a RecyclerView, each row with the option's icon and a check mark when it
 * is selected. A tap passes the row's option to the caller's callback; the adapter never changes
 * isSelected itself, so a new selection only shows once the caller rebinds the rows.
 */
package org.greenrobot.edgelight

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.edgelight.databinding.ElListItemBgBinding

class BgBordersAdapter(val itemList: List<BgBorder>,val onItemClick: (BgBorder) -> Unit) : RecyclerView.Adapter<BgBordersAdapter.ItemHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(ElListItemBgBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.binding.bgBorder.setImageDrawable(itemList[position].icon)
        holder.binding.selectedIV.visibility=if(itemList[position].isSelected) View.VISIBLE else View.GONE
        // The tag is reset on every bind, so a recycled row reports the option it now shows.
        holder.binding.mainCL.tag=itemList[position]
        holder.binding.mainCL.setOnClickListener {
            onItemClick(it.tag as BgBorder)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }



    class ItemHolder(val binding:ElListItemBgBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
