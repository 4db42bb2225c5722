package org.greenrobot.qwerty.common.recycler

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IntRange
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import kotlin.math.ceil
import org.greenrobot.qwerty.common.AdDecors
import org.greenrobot.qwerty.common.BorderedAdLoader
import org.greenrobot.qwerty.common.R

/**
 * Ad is shown as an additional item in this adapter.
 * The first ad is shown at [firstAdPos] and the rest followed at an even interval.
 * The ads in the adapter are inserted equally and subsequently without the need of knowing the
 * number of actual items prior.
 *
 * Inheriting classes are required to implement [createItemViewHolder] & [bindItemViewHolder]
 * to handle the real data.
 *
 * To make sure this adapter correctly works, note the following:
 * 1) Call [getDataPosition] and [getAdapterPosition] to get the correspond position accordingly.
 * 2) [getItemViewType] returns [VIEW_TYPE_AD] if the current position is an ad.
 * 3) [getItemCount] actually includes ad count, so ItemCount == data.size + adCount
 */
abstract class AdRecyclerAdapter<VH : RecyclerView.ViewHolder>(
  private val activity: Activity,
  private val data: List<Any>,
  adPool: BaseAdPool,
  enableRCKey: String,
  @IntRange(from = 2) private val adInterval: Int,
  @IntRange(from = 0) private val firstAdPos: Int = adInterval - 1,
  @LayoutRes private val adContainerLayout: Int = R.layout.qw_cmn_item_ad,
  private val adDecors: AdDecors? = null,
) : RecyclerView.Adapter<ViewHolder>() {

  companion object {
    private const val VIEW_TYPE_ITEM = 0
    private const val VIEW_TYPE_AD = 1
  }

  private var adPool: BaseAdPool? = null

  // Ads are always disabled for now
  private val adsDisabled = true

  /**
   * getItemViewType only ever returns VIEW_TYPE_ITEM or VIEW_TYPE_AD, so createItemViewHolder
   * always receives VIEW_TYPE_ITEM.
   */
  final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return if (viewType == VIEW_TYPE_AD) {
      val view = LayoutInflater.from(parent.context).inflate(adContainerLayout, parent, false)
      AdHolder(view)
    } else {
      createItemViewHolder(parent, viewType)
    }
  }

  final override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // Ad positions bind nothing here. Their holders are handled through the attach and detach
    // callbacks.
    if (getItemViewType(position) == VIEW_TYPE_ITEM) {
      val dataPos = getDataPosition(position)
      // The cast holds because every non-ad holder comes from createItemViewHolder, which returns
      // VH.
      @Suppress("UNCHECKED_CAST")
      bindItemViewHolder(holder as VH, dataPos)
    }
  }

  /**
   * Only ad holders react, and item holders pass through untouched.
   */
  final override fun onViewAttachedToWindow(holder: ViewHolder) {
    (holder as? AdRecyclerAdapter<*>.AdHolder)?.attachAd()
  }

  final override fun onViewDetachedFromWindow(holder: ViewHolder) {
    (holder as? AdRecyclerAdapter<*>.AdHolder)?.detachAd()
  }

  final override fun getItemCount(): Int {
    val max = data.size
    // With 10 items, firstAdPos 4 and adInterval 5, this gives 10 + 6 / 4 + 1 = 12, with ads at 4
    // and 9. While adsDisabled is true it is just the data size.
    return if (adsDisabled) max else max + ((max - firstAdPos) / (adInterval - 1)) + 1
  }

  final override fun getItemViewType(position: Int): Int {
    // Ads sit at firstAdPos and every adInterval after it, so each ad is followed by adInterval -
    // 1 items.
    return if (!adsDisabled && position >= firstAdPos &&
      ((position - firstAdPos) % adInterval) == 0
    ) {
      VIEW_TYPE_AD
    } else {
      VIEW_TYPE_ITEM
    }
  }

  /**
   * Return the position with ads offset subtracted.
   */
  protected fun getDataPosition(adapterPos: Int): Int {
    // This is meant for item positions only. With firstAdPos 4 and adInterval 5, adapter position
    // 10 maps to 10 - ceil(6 / 5) = 8.
    return when {
      adsDisabled -> adapterPos
      adapterPos < firstAdPos -> adapterPos
      else -> adapterPos - ceil((adapterPos - firstAdPos).toDouble() / adInterval).toInt()
    }
  }

  /**
   * Return the position with ads offset added.
   */
  protected fun getAdapterPosition(dataPos: Int): Int {
    // This is the inverse of getDataPosition. Data position 8 maps to 8 + 1 + 4 / 4 = 10, and data
    // position 4 maps to 5, just past the ad at 4.
    return when {
      adsDisabled -> dataPos
      dataPos < firstAdPos -> dataPos
      else -> dataPos + 1 + (dataPos - firstAdPos) / (adInterval - 1)
    }
  }

  /**
   * Create view holder for the data only.
   */
  abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): VH

  /**
   * Bind to the view holder for the data only.
   */
  abstract fun bindItemViewHolder(holder: VH, dataPos: Int)

  private inner class AdHolder(itemView: View, ad: BorderedAdLoader.Ad? = null) : ViewHolder(itemView) {
    private val adContainer = itemView.findViewById<LinearLayout>(R.id.adContainer)
    // Without caller decors, a default set with margins disabled is used.
    private val decors = adDecors ?: AdDecors.Builder(itemView.context).disableMargin().build()

    fun attachAd() {
      adPool!!
    }

    fun detachAd() {
    }
  }
}
