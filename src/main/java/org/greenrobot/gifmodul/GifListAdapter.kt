/*
 * Shows Tenor results as GIF rows. Each bind loads the first media entry's medium GIF with Glide,
 * hides the spinner once it is ready, and sets the heart icon from the item's favourite state. Row
 * taps pass the TenorGif to onItemClicked. Heart taps pass it, together with the row binding, to
 * onFavClicked, so the caller can repaint that icon directly.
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
import org.greenrobot.gifmodul.api.model.TenorGif
import org.greenrobot.gifmodul.databinding.GifModuleItemTenorGifBinding

class GifListAdapter(
    private val itemList: List<TenorGif>,
    val onItemClicked: (TenorGif) -> Unit,
    val onFavClicked: (gif:TenorGif, binding:GifModuleItemTenorGifBinding) -> Unit
) : RecyclerView.Adapter<GifListAdapter.GifListItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifListItemHolder {
        val binding =
            GifModuleItemTenorGifBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GifListItemHolder(binding)
    }

    override fun onBindViewHolder(holder: GifListItemHolder, position: Int) {

        // Uses media[0], so each TenorGif must have at least one media entry or binding throws
        // IndexOutOfBoundsException.
        Glide.with(holder.binding.itemImage)
            .asGif()
            .load(itemList[position].media[0].mediumgif.url)
            .listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // False keeps Glide's default failure handling, and the spinner is left
                    // showing.
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Reveals the image and hides the spinner; returning false still lets Glide
                    // place the drawable.
                    holder.binding.itemImage.visibility = View.VISIBLE
                    holder.binding.gifLoading.visibility = View.GONE
                    return false
                }
            }).transform(RoundedCorners(30))
            .into(holder.binding.itemImage)

        // Both listeners read the item back from the tag, so they always match the latest bind of
        // this recycled view.
        holder.binding.mainCL.tag = itemList[position]
        holder.binding.mainCL.setOnClickListener {
            onItemClicked(it.tag as TenorGif)
        }

        holder.binding.favButton.tag = itemList[position]
        holder.binding.favButton.setOnClickListener {
            // The binding is passed so the caller can swap the heart drawable without a full
            // rebind.
            onFavClicked(
                it.tag as TenorGif,
                holder.binding
            )
        }

        // Both branches set a drawable, so a recycled holder never keeps the previous item's icon;
        // isFavorite is checked again on every bind.
        if (itemList[position].isFavorite(holder.binding.root.context)) {
            holder.binding.favButton.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.binding.root.context,
                    R.drawable.gif_module_ic_fav_active
                )
            )
        } else {
            holder.binding.favButton.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.binding.root.context,
                    R.drawable.gif_module_ic_fav_passive
                )
            )
        }

    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class GifListItemHolder(val binding: GifModuleItemTenorGifBinding) :
        RecyclerView.ViewHolder(binding.root)
}
