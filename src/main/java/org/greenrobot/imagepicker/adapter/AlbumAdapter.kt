/*
 * Lists albums in the drop-down and highlights the one equal to selectedAlbum. Both submit and a
 * change of selectedAlbum redraw every row, because a new selection changes two rows and a new
 * list may change any row. A row tap passes its album to onClick.
 */
package org.greenrobot.imagepicker.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.imagepicker.databinding.MnIpItemAlbumBinding
import org.greenrobot.imagepicker.model.Album
import org.greenrobot.imagepicker.util.TextFormatUtil

class AlbumAdapter(
    private val imageCountFormat: String,
    private val onClick: (Album) -> Unit
) : RecyclerView.Adapter<AlbumAdapter.ViewHolder>() {

    private var items: List<Album> = emptyList()

    var selectedAlbum: Album? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    @SuppressLint("NotifyDataSetChanged")
    fun submit(albums: List<Album>) {
        items = albums
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(MnIpItemAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val album = items[position]
        holder.binding.album = album
        // Equality with selectedAlbum decides the highlight, so a null selection highlights no
        // row.
        holder.binding.isSelected = album == selectedAlbum
        holder.binding.mediaCountText = TextFormatUtil.getMediaCountText(imageCountFormat, album.mediaCount)
        // Bindings are applied now instead of on the next frame, so a recycled row never briefly
        // shows the previous album.
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { onClick(album) }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: MnIpItemAlbumBinding) : RecyclerView.ViewHolder(binding.root)
}
