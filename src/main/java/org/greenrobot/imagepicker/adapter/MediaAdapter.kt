/*
 * Binds each item of the current album into the grid, and submit replaces the whole list and
 * redraws every cell. Each image view's transition name is the item's uri, the same string the
 * activity passes as the shared element name when it opens zoom.
 */
package org.greenrobot.imagepicker.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.imagepicker.databinding.MnIpItemGalleryMediaBinding
import org.greenrobot.imagepicker.model.Media

/**
 * Grid of one album's items: a tap picks the item, the corner icon opens it zoomed.
 */
class MediaAdapter(
    private val onClick: (Media) -> Unit,
    private val onZoom: (Media, ImageView) -> Unit
) : RecyclerView.Adapter<MediaAdapter.ViewHolder>() {

    private var items: List<Media> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun submit(media: List<Media>) {
        items = media
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(MnIpItemGalleryMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val media = items[position]
        holder.binding.media = media
        // Applied at once, so a recycled cell shows its new item before the next frame.
        holder.binding.executePendingBindings()
        // Set on every bind because holders are reused; a stale name would animate the wrong
        // image.
        ViewCompat.setTransitionName(holder.binding.ivImage, media.uri.toString())
        holder.binding.root.setOnClickListener { onClick(media) }
        // The zoom callback receives the image view itself, which the caller animates from.
        holder.binding.viewZoomOut.setOnClickListener { onZoom(media, holder.binding.ivImage) }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: MnIpItemGalleryMediaBinding) : RecyclerView.ViewHolder(binding.root)
}
