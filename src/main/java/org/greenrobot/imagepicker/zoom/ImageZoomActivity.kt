/*
 * Shows one image, identified by a Uri, with a shared-element enter transition. The Uri comes from
 * saved state or from the launch extras that getIntent builds. Without a Uri, the activity
 * finishes before setting any content. The enter transition is postponed until Glide reports
 * either success or failure, so the animation starts with the image in place. The Uri is written
 * back on save so a recreated activity can reload it.
 */
package org.greenrobot.imagepicker.zoom

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import org.greenrobot.imagepicker.R
import org.greenrobot.imagepicker.databinding.MnIpActivityZoomOutBinding

class ImageZoomActivity : AppCompatActivity() {

    private lateinit var binding: MnIpActivityZoomOutBinding
    private lateinit var uri: Uri

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        readUri(savedInstanceState)
        // No uri was passed; the activity is already finishing
        if (!::uri.isInitialized) return

        binding = DataBindingUtil.setContentView(this, R.layout.mn_ip_activity_zoom_out)
        // The transition name is the Uri string, so the launching screen must tag its view with
        // the same string for the shared element to match.
        ViewCompat.setTransitionName(binding.ivMedia, uri.toString())
        // Both listener callbacks resume the postponed transition, so a failed load still lets the
        // screen animate in.
        supportPostponeEnterTransition()
        loadImage {
            supportStartPostponedEnterTransition()
        }
    }

    private fun loadImage(
        onLoadingFinished: () -> Unit
    ) {
        val requestListener = object : RequestListener<Drawable?> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable?>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onLoadingFinished()
                // Returning false lets Glide still set the drawable on the target view.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {
                onLoadingFinished()
                // Returning false leaves Glide's normal failure handling on the target in place.
                return false
            }
        }

        // dontTransform stops Glide from applying transformations such as cropping when it loads
        // into the view.
        Glide.with(this)
            .load(uri)
            .apply(RequestOptions().dontTransform())
            .listener(requestListener)
            .into(binding.ivMedia)
    }

    /**
     * Saved state takes priority over the intent, so a recreated activity reuses its stored Uri.
     * If neither bundle holds one, finish() is called and uri stays uninitialized.
     */
    private fun readUri(savedInstanceState: Bundle?) {
        (savedInstanceState ?: intent.extras)?.getParcelable<Uri>(EXTRA_URI)
            ?.let {
                uri = it
            }
            ?: finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(EXTRA_URI, uri)
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val EXTRA_URI = "EXTRA_URI"

        /**
         * Builds the intent whose extra readUri reads back under EXTRA_URI.
         */
        fun getIntent(
            context: Context,
            uri: Uri,
        ): Intent {
            return Intent(context, ImageZoomActivity::class.java).apply {
                putExtra(EXTRA_URI, uri)
            }
        }
    }
}
