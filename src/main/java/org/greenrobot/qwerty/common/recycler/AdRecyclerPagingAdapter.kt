/*
 * Paging adapter that interleaves ad rows with paged items. getItemViewType marks every
 * adInterval-th slot from firstAdPos as an ad. getDataPosition and getAdapterPosition convert
 * between adapter and data indices, so subclasses only ever see data positions. Ad holders are
 * made here, and item holders come from createItemViewHolder and bindItemViewHolder. While
 * adsDisabled is true, both mappings are the identity and the count equals the paged count.
 */
package org.greenrobot.qwerty.common.recycler

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IntRange
import androidx.annotation.LayoutRes
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import kotlin.math.ceil
import org.greenrobot.qwerty.common.AdDecors
import org.greenrobot.qwerty.common.BorderedAdLoader
import org.greenrobot.qwerty.common.R

/**
 * Inserting ads in a generic way.
 * @see AdRecyclerAdapter
 */
abstract class AdRecyclerPagingAdapter<T : Any, VH : RecyclerView.ViewHolder>(
  diffCallback: DiffUtil.ItemCallback<T>,
  private val activity: Activity,
  adPool: BaseAdPool,
  enableRCKey: String,
  @IntRange(from = 2) private val adInterval: Int,
  @IntRange(from = 0) private val firstAdPos: Int = adInterval - 1,
  @LayoutRes private val adContainerLayout: Int = R.layout.qw_cmn_item_ad,
  private val adDecors: AdDecors? = null,
) : PagingDataAdapter<T, ViewHolder>(diffCallback) {

  companion object {
    private const val VIEW_TYPE_ITEM = 0
    private const val VIEW_TYPE_AD = 1
  }

  private var adPool: BaseAdPool? = null

  // Ads are always disabled for now
  private val adsDisabled = true

  final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return if (viewType == VIEW_TYPE_AD) {
      val view = LayoutInflater.from(parent.context).inflate(adContainerLayout, parent, false)
      AdHolder(view)
    } else {
      createItemViewHolder(parent, viewType)
    }
  }

  /**
   * Ad rows are not bound here. Only item rows reach bindItemViewHolder, with the ad offset
   * removed from the index.
   */
  final override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    if (getItemViewType(position) == VIEW_TYPE_ITEM) {
      val dataPos = getDataPosition(position)
      @Suppress("UNCHECKED_CAST")
      bindItemViewHolder(holder as VH, dataPos)
    }
  }

  final override fun onViewAttachedToWindow(holder: ViewHolder) {
    (holder as? AdRecyclerPagingAdapter<*, *>.AdHolder)?.attachAd()
  }

  final override fun onViewDetachedFromWindow(holder: ViewHolder) {
    (holder as? AdRecyclerPagingAdapter<*, *>.AdHolder)?.detachAd()
  }

  final override fun getItemCount(): Int {
    // The count of paged items held by PagingDataAdapter, before any ad rows are added.
    val max = super.getItemCount()
    return if (adsDisabled) max else max + ((max - firstAdPos) / (adInterval - 1)) + 1
  }

  final override fun getItemViewType(position: Int): Int {
    // With adInterval 5 and firstAdPos 4, positions 4, 9 and 14 are ads.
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
    // Subtracts the ads that come before the slot. With adInterval 5 and firstAdPos 4, adapter
    // position 10 gives 10 - ceil(6 / 5) = 8, since ads sit at 4 and 9.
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
    // Inverse of getDataPosition. With the same settings, data position 8 gives 8 + 1 + (8 - 4) /
    // 4 = 10, and data position 4 gives 5. Positions before firstAdPos are not shifted.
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

  /**
   * An inner class so it can read adDecors. When adDecors is null, it builds a default decor with
   * margins disabled.
   */
  private inner class AdHolder(itemView: View, ad: BorderedAdLoader.Ad? = null) : ViewHolder(itemView) {
    private val adContainer = itemView.findViewById<LinearLayout>(R.id.adContainer)
    private val decors = adDecors ?: AdDecors.Builder(itemView.context).disableMargin().build()

    fun attachAd() {
      adPool!!
    }

    fun detachAd() {
    }
  }
}
