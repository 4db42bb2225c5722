/*
 * Grid layout manager whose span lookup gives ad slots the full row, using the same position rule
 * as the ad adapters. Because adsDisabled is fixed to true, every position currently takes one
 * span.
 */
package org.greenrobot.qwerty.common.recycler

import android.content.Context
import androidx.annotation.IntRange
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Lets an ad position take the whole row in a grid-like view.
 */
class AdGridLayoutManager(
  context: Context,
  spanCount: Int,
  enableRCKey: String,
  @IntRange(from = 2) adInterval: Int,
  @IntRange(from = 0) firstAdPos: Int = adInterval - 1,
) : GridLayoutManager(context, spanCount) {
  init {
    spanSizeLookup = object : SpanSizeLookup() {
      private val adsDisabled: Boolean = true

      override fun getSpanSize(position: Int): Int =
        when {
          adsDisabled -> 1
          // With adInterval 5 and firstAdPos 4, positions 4, 9 and 14 would span the whole row.
          position >= firstAdPos && ((position - firstAdPos) % adInterval) == 0 -> this@AdGridLayoutManager.spanCount
          else -> 1
        }
    }
  }
}
