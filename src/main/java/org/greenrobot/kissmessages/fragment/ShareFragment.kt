/*
 * Draws the kiss drawable onto a bitmap with a background, saves it as a PNG in a temporary file,
 * and wires share buttons that send that file to a named app or to no app in particular. Two more
 * buttons add a sticker pack to WhatsApp or open the Telegram sticker page. A coroutine rechecks
 * the whitelist state of sticker pack "1" on every resume. The add-to-WhatsApp click later reads
 * that state to choose between a toast and the add request. Every share and add action is passed
 * to the activity's showInters as a callback.
 */
package org.greenrobot.kissmessages.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.kissmessages.KissMessagesActivity
import org.greenrobot.kissmessages.R
import org.greenrobot.kissmessages.databinding.KmFragmentShareBinding
import org.greenrobot.kissmessages.sticker.WhitelistCheck
import org.greenrobot.kissmessages.util.Const
import org.greenrobot.qwerty.common.ShareUtils
import org.greenrobot.qwerty.common.ext.setSafeClickListener
import java.io.File
import java.io.FileOutputStream

class ShareFragment : Fragment() {
    private var kissDrawableId: Int? = null
    private var _binding: KmFragmentShareBinding? = null
    private val binding get() = _binding!!

    /**
     * Starts false and is set only by checkStickerPackWhiteListed, so before the first check
     * finishes the button takes the add path.
     */
    private var stickerPackWhiteListed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        kissDrawableId = arguments?.getInt("kiss-drawable_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = KmFragmentShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        kissDrawableId?.let { id ->
            binding.ivKissImage.setImageResource(id)

            // The share buttons get listeners only if the drawable resolves. The file is written
            // once per view creation, on the main thread, before any button can use it.
            ContextCompat.getDrawable(requireContext(), id)?.run {
                val bitmap = getBitmapFromDrawable(this)
                val tmp = Const.getShareTmpFile(requireContext())

                // Write the image to a temporary file that the share buttons send
                FileOutputStream(tmp).use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, it)
                }

                // Each button passes a package name to target one app; btnOther passes null, so no
                // app is named.
                binding.btnWhatsapp.setSafeClickListener { shareFile(tmp, "com.whatsapp") }
                binding.btnTelegram.setSafeClickListener { shareFile(tmp, "org.telegram.messenger") }
                binding.btnInstagram.setSafeClickListener { shareFile(tmp, "com.instagram.android") }
                binding.btnMessenger.setSafeClickListener { shareFile(tmp, "com.facebook.orca") }
                binding.btnOther.setSafeClickListener { shareFile(tmp) }
            }
        }

        binding.btnAddWhatsapp.setSafeClickListener {

            if (stickerPackWhiteListed)
                Toast.makeText(
                    requireContext(),
                    R.string.km_stickerpack_already_added,
                    Toast.LENGTH_LONG
                ).show()
            else {
                (activity as KissMessagesActivity).showInters {
                    (activity as KissMessagesActivity).addStickerPackToWhatsApp(
                        "1",
                        "Kiss Messages"
                    )
                }
            }
        }

        binding.btnAddTelegram.setSafeClickListener {
            (activity as KissMessagesActivity).showInters {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://t.me/addstickers/KissMessages")
                )
                startActivity(browserIntent)
            }
        }
    }

    /**
     * Rechecking here lets the flag reflect a pack added while the user was in another app.
     */
    override fun onResume() {
        super.onResume()
        checkStickerPackWhiteListed()
    }

    /**
     * The bitmap takes the drawable's intrinsic size; for example, a drawable with a 512 by 512
     * intrinsic size gives a 512 by 512 pixel bitmap. It is filled with the background color
     * first, so transparent areas do not stay transparent in the shared PNG.
     */
    private fun getBitmapFromDrawable(drawable: Drawable): Bitmap {
        return Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        ).apply {
            val canvas = Canvas(this)
            canvas.drawColor(ContextCompat.getColor(requireContext(), R.color.km_shared_drawable_bg))
            // Bounds must match the canvas, or the drawable draws at whatever bounds it last had.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
    }

    private fun checkStickerPackWhiteListed() {
        // Runs on the IO dispatcher in the view lifecycle scope, which is cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            activity?.let { activity ->
                stickerPackWhiteListed =
                    WhitelistCheck.isWhitelisted(activity, "1")
            }
        }
    }

    private fun shareFile(file: File, pkg: String? = null) {
        (activity as KissMessagesActivity).showInters {
            ShareUtils.shareFile(requireContext(), file, pkg)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
