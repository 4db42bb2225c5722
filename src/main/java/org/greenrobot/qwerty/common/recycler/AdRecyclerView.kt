package org.greenrobot.qwerty.common.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Put an action on detach to disconnect the ad adapter.
 */
class AdRecyclerView @JvmOverloads constructor(
  ctx: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : RecyclerView(ctx, attrs, defStyleAttr) {
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Dropping the adapter on detach releases its holders. A reattached view stays empty until an
    // adapter is set again.
    adapter = null
  }
}
