/*
 * Binds a list of favourite GIF URLs to RecyclerView rows. Each row loads its animated GIF with
 * Glide and hides the loading indicator once a frame is ready. Taps on the row or on its heart
 * button reach the two callbacks as the URL string. The list is read by index on each bind, so it
 * must not change without notifying the adapter.
 */
package org.greenrobot.gifmodul

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import org.greenrobot.gifmodul.databinding.GifModuleItemTenorGifBinding

/**
 * itemList holds GIF URLs, and both callbacks receive the URL of the tapped row.
 */
class FavListAdapter(
    private val itemList: List<String>,
    val onFavClicked: (String) -> Unit,
    val onItemClicked: (String) -> Unit
) : RecyclerView.Adapter<FavListAdapter.FavListItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavListItemHolder {
        val binding =
            GifModuleItemTenorGifBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FavListItemHolder(binding)
    }

    override fun onBindViewHolder(holder: FavListItemHolder, position: Int) {
        Glide.with(holder.binding.itemImage)
            .asGif()
            .load(itemList[position])
            .listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide carry on with its normal failure handling, and
                    // the loading indicator stays visible because nothing hides it here.
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Swaps the spinner for the image only when a frame is ready; returning false
                    // still lets Glide set the drawable on the target.
                    holder.binding.itemImage.visibility = View.VISIBLE
                    holder.binding.gifLoading.visibility = View.GONE
                    return false
                }
            }).transform(RoundedCorners(30))
            .into(holder.binding.itemImage)

        // The URL rides on the view's tag and the click listener reads it back, so a tap reports
        // whatever item was last bound to this recycled view.
        holder.binding.mainCL.tag = itemList[position]
        holder.binding.mainCL.setOnClickListener {
            onItemClicked(it.tag as String)
        }

        holder.binding.favButton.tag = itemList[position]
        holder.binding.favButton.setOnClickListener {
            onFavClicked(
                it.tag as String
            )
        }


        // Every row gets the active heart unconditionally; unlike GifListAdapter, no per-item
        // favourite check is made here.
        holder.binding.favButton.setImageDrawable(
            ContextCompat.getDrawable(
                holder.binding.root.context,
                R.drawable.gif_module_ic_fav_active
            )
        )


    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class FavListItemHolder(val binding: GifModuleItemTenorGifBinding) :
        RecyclerView.ViewHolder(binding.root)
}
