/*
 * Shows a paged list of backgrounds, each previewed as an incoming call with a sample caller
 * picked by position. bind marks each row with a contact icon when any contact theme uses the
 * background. Otherwise it shows a done icon when the background is the common theme's, or no
 * icon. The heart reflects likedBackgrounds. A row tap goes to selectCb. A heart tap plays a short
 * pulse and hands likeCb the inverted state, this adapter and the position, so the owner can
 * update likedBackgrounds and refresh the row.
 */
package org.greenrobot.callscreenthemes.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import org.greenrobot.callscreenthemes.R
import org.greenrobot.callscreenthemes.databinding.MnCstItemBackgroundBinding
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.model.Theme

/**
 * likedBackgrounds is read only while binding, so after reassigning it the owner must notify the
 * adapter before visible rows change.
 */
class BackgroundAdapter(
    private val commonTheme: Theme?,
    private val contactThemes: List<Theme>,

    var likedBackgrounds: List<Background>,
    private val likeCb: (background: Background, newValue: Boolean,BackgroundAdapter, position: Int) -> Unit,
    private val selectCb: ((Background) -> Unit)

) : PagingDataAdapter<Background, BackgroundAdapter.ViewHolder>(BackgroundDiffCallback) {
    data class Caller(
        val name: String,
        val phone: String,
        @DrawableRes val imageResId: Int
    )

    /**
     * Fourteen callers are reused in a cycle; several share a photo and a number.
     */
    private val sampleCallers = listOf(
        Caller("Jack", "+1 234 567 8912", R.drawable.mn_cst_caller_1),
        Caller("Jane", "+1 234 567 8675", R.drawable.mn_cst_caller_2),
        Caller("Adam", "+1 234 567 4637", R.drawable.mn_cst_caller_4),
        Caller("Sophia", "+1 234 569 3987", R.drawable.mn_cst_caller_3),
        Caller("Alex", "+1 234 567 8912", R.drawable.mn_cst_caller_1),
        Caller("Emma", "+1 234 567 8675", R.drawable.mn_cst_caller_2),
        Caller("Jakob", "+1 234 567 4637", R.drawable.mn_cst_caller_4),
        Caller("Isabella", "+1 234 569 3987", R.drawable.mn_cst_caller_3),
        Caller("Michael", "+1 234 567 8912", R.drawable.mn_cst_caller_1),
        Caller("Olivia", "+1 234 567 8675", R.drawable.mn_cst_caller_2),
        Caller("David", "+1 234 567 4637", R.drawable.mn_cst_caller_4),
        Caller("Emily", "+1 234 569 3987", R.drawable.mn_cst_caller_3),
        Caller("Joseph", "+1 234 567 8912", R.drawable.mn_cst_caller_1),
        Caller("Mia", "+1 234 567 8675", R.drawable.mn_cst_caller_2)
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MnCstItemBackgroundBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a paging placeholder, and the holder is then left as it was.
        getItem(position)?.let {
            // mod keeps the index in range and non-negative; with 14 callers, position 15 gets
            // index 1, the second caller.
            val sampleCaller = sampleCallers[position.mod(sampleCallers.size)]
            holder.bind(it, sampleCaller, position)
        }
    }

    object BackgroundDiffCallback : DiffUtil.ItemCallback<Background>() {
        override fun areItemsTheSame(oldItem: Background, newItem: Background): Boolean {
            // Identity is the url alone, so two backgrounds with the same url but other differing
            // fields count as one item whose content changed.
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(oldItem: Background, newItem: Background): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(private val binding: MnCstItemBackgroundBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(background: Background, sampleCaller: Caller, position: Int) {
            Glide.with(binding.root).load(background.thumbnail).into(binding.image)
            Glide.with(binding.root).load(sampleCaller.imageResId).into(binding.callerImage)
            binding.callerName.text = sampleCaller.name
            binding.callerPhone.text = sampleCaller.phone

            // A contact theme takes precedence over the common theme; both checks rely on
            // Background equality.
            val contactTheme = contactThemes.find { it.background == background }
            if (contactTheme != null) {
                binding.ivContactOrCommonTheme.setImageResource(R.drawable.mn_cst_ic_contact)
            } else {
                // With a null commonTheme the right side is null and never equals a background, so
                // the icon is cleared.
                if (background == commonTheme?.background) {
                    binding.ivContactOrCommonTheme.setImageResource(R.drawable.mn_cst_ic_done)
                } else {
                    // Clearing is needed because holders are recycled and would otherwise keep the
                    // previous row's icon.
                    binding.ivContactOrCommonTheme.setImageDrawable(null)
                }
            }

            val liked = likedBackgrounds.contains(background)
            val likeRes =
                if (liked) R.drawable.mn_cst_ic_like_active else R.drawable.mn_cst_ic_like_inactive

            binding.ivLike.setImageResource(likeRes)
            // The icon grows to twice its size over 200 ms, then shrinks back over another 200 ms.
            binding.ivLike.setOnClickListener { it ->
                it.animate().scaleX(2f).scaleY(2f).setDuration(200).withEndAction {
                    it.animate().scaleX(1f).scaleY(1f).setDuration(200)
                }
                // liked was read at bind time, so the callback always gets its inverse; the heart
                // image changes only when the row is bound again.
                likeCb.invoke(background, !liked, this@BackgroundAdapter, position)
            }
            binding.root.setOnClickListener {
                selectCb.invoke(background)
            }
        }
    }
}
