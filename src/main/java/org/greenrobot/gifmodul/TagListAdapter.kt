/*
 * Shows a list of GIF categories in a RecyclerView, one inflated item per category with its image
 * loaded by Glide and its name. Tapping an item passes that category to the caller's onItemClicked
 * callback, and the adapter itself only reads the list it was given.
 */
package org.greenrobot.gifmodul

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import org.greenrobot.gifmodul.api.model.TenorGifCategory
import org.greenrobot.gifmodul.databinding.GifModuleItemTenorGifTagBinding

class TagListAdapter(
    private val itemList: List<TenorGifCategory>,
    val onItemClicked: ((TenorGifCategory) -> Unit)
) :
    RecyclerView.Adapter<TagListAdapter.TagListItemHolder>() {

    inner class TagListItemHolder(val binding: GifModuleItemTenorGifTagBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagListItemHolder {
        /**
         * Passing parent with attachToRoot false gives the item the parent's layout params but
         * leaves attaching the view to the RecyclerView.
         */
        val binding = GifModuleItemTenorGifTagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TagListItemHolder(binding)
    }

    override fun onBindViewHolder(holder: TagListItemHolder, position: Int) {

        // CenterCrop runs before RoundedCorners, so the 30 px corner radius is cut from the
        // already cropped image.
        Glide.with(holder.binding.itemImage)
            .load(itemList[position].image)
            .transform(CenterCrop(), RoundedCorners(30))
            .into(holder.binding.itemImage)

        // The clicked category is carried in the view's tag
        holder.binding.mainCL.tag=itemList[position]
        // The tag is read at click time, so a recycled holder reports the category it was last
        // bound to, not the first one.
        holder.binding.mainCL.setOnClickListener(View.OnClickListener {
            onItemClicked(it.tag as TenorGifCategory)
        })


        holder.binding.tagName.text = itemList[position].name

    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
