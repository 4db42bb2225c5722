/*
 * Connects ItemTouchHelper to the inbox adapter: onMove refuses every move, and a finished swipe
 * passes the row's adapter position to onItemSwiped.
 */
package org.greenrobot.chattranslate.util

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.chattranslate.view.inbox.InboxMessageListAdapter

/**
 * Inbox rows are not dragged; a swipe in swipeDirs hands the row to the adapter's delete request.
 */
class InboxListSwipeHelper(
    private val adapter: InboxMessageListAdapter,
    dragDirs: Int = 0,
    swipeDirs: Int = ItemTouchHelper.LEFT
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        // A holder that is being removed or rebound has no position, and that swipe is dropped
        // instead of being passed on.
        if (position != RecyclerView.NO_POSITION) {
            adapter.onItemSwiped(position)
        }
    }
}
