/*
 * Loads albums off the main thread when created, shows the first one, and lets the user switch
 * albums through a drop-down bound to isAlbumOpened. Tapping an item hands its uri to the callback
 * that start stored in the companion object, then finishes; the zoom icon opens a zoom screen with
 * a shared-element transition instead. The callback is kept outside the activity, so only the one
 * given to the latest start is called, and at most once.
 */
package org.greenrobot.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.imagepicker.adapter.AlbumAdapter
import org.greenrobot.imagepicker.adapter.MediaAdapter
import org.greenrobot.imagepicker.builder.type.ButtonGravity
import org.greenrobot.imagepicker.builder.type.MediaType
import org.greenrobot.imagepicker.databinding.MnIpActivityImagePickerBinding
import org.greenrobot.imagepicker.model.Album
import org.greenrobot.imagepicker.util.MediaLoader
import org.greenrobot.imagepicker.zoom.ImageZoomActivity

/**
 * Lists the gallery by album (the album list drops down from the toolbar) and returns the tapped
 * item to the callback given to start, then closes.
 */
class ImagePickerActivity : AppCompatActivity() {

    private lateinit var binding: MnIpActivityImagePickerBinding
    private lateinit var albumAdapter: AlbumAdapter
    private lateinit var mediaAdapter: MediaAdapter

    /** While the album list is open, back closes it instead of the picker. */
    private val closeAlbumsOnBack = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = setAlbumOpened(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.mn_ip_activity_image_picker)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Locked closed, the drawer cannot be opened by a swipe.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        val imageCountFormat = getString(R.string.mn_ip_image_count_format)
        // The same format string goes to the layout and to AlbumAdapter, so both count texts read
        // alike.
        binding.imageCountFormat = imageCountFormat
        // One tap picks, so the done button stays hidden.
        binding.showButton = false
        binding.buttonGravity = ButtonGravity.TOP

        // Picking an album also closes the drop-down and disables the back callback.
        albumAdapter = AlbumAdapter(imageCountFormat) { album ->
            selectAlbum(album)
            setAlbumOpened(false)
        }
        binding.rvAlbumDropDown.adapter = albumAdapter
        mediaAdapter = MediaAdapter(
            onClick = { media -> onMediaSelected(media.uri) },
            onZoom = { media, imageView ->
                // The zoom screen names its image after the uri, so the shared element matches.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageView, media.uri.toString())
                startActivity(ImageZoomActivity.getIntent(this, media.uri), options.toBundle())
            }
        )
        binding.layoutContent.rvMedia.adapter = mediaAdapter
        // The header toggles the list, while the drop-down's own area only closes it.
        binding.viewSelectedAlbum.setOnClickListener { setAlbumOpened(!binding.isAlbumOpened) }
        binding.viewSelectedAlbumDropDown.setOnClickListener { setAlbumOpened(false) }
        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, closeAlbumsOnBack)
        loadAlbums()
    }

    private fun loadAlbums() {
        // A missing media type means images, and a missing gif flag means gifs are kept.
        val mediaType = MediaType.valueOf(intent.getStringExtra(EXTRA_MEDIA_TYPE) ?: MediaType.IMAGE.name)
        val exceptGif = intent.getBooleanExtra(EXTRA_EXCEPT_GIF, false)
        val allAlbumName = getString(R.string.mn_ip_album_all)
        // lifecycleScope cancels this load if the activity is destroyed first, so the adapters are
        // not touched after that.
        lifecycleScope.launch {
            val albums = withContext(Dispatchers.IO) {
                MediaLoader.loadAlbums(applicationContext, mediaType, exceptGif, allAlbumName)
            }
            albumAdapter.submit(albums)
            // With no albums nothing is selected, and the grid stays empty.
            albums.firstOrNull()?.let { selectAlbum(it) }
        }
    }

    private fun selectAlbum(album: Album) {
        // The same album goes to the header binding, the list highlight and the grid, which keeps
        // all three in step.
        binding.selectedAlbum = album
        albumAdapter.selectedAlbum = album
        mediaAdapter.submit(album.mediaList)
    }

    private fun onMediaSelected(uri: Uri) {
        val listener = onSelected
        // The callback is cleared before it runs, so a second quick tap finds null and only
        // finishes.
        onSelected = null
        listener?.invoke(uri)
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun setAlbumOpened(opened: Boolean) {
        binding.isAlbumOpened = opened
        closeAlbumsOnBack.isEnabled = opened
    }

    companion object {
        private const val EXTRA_MEDIA_TYPE = "EXTRA_MEDIA_TYPE"
        private const val EXTRA_EXCEPT_GIF = "EXTRA_EXCEPT_GIF"

        /** The callback of the picker that is open; a new start replaces it. */
        private var onSelected: ((Uri) -> Unit)? = null

        fun start(context: Context, mediaType: MediaType, exceptGif: Boolean, onSelected: (Uri) -> Unit) {
            this.onSelected = onSelected
            val intent = Intent(context, ImagePickerActivity::class.java)
                .putExtra(EXTRA_MEDIA_TYPE, mediaType.name)
                .putExtra(EXTRA_EXCEPT_GIF, exceptGif)
            // A context that is not an activity needs a new task to start this activity from.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
