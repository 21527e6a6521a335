/*
 * Scrolls the chat list when the view model emits a ScrollDirection; directions other than Bottom
 * and Top are ignored.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.domain.entity.chat.ScrollDirection

internal class ScrollDirectionObserver(private val receiver: ChatFragment) : (ScrollDirection) -> Unit {
    override fun invoke(direction: ScrollDirection) {
        // The size is read before the when. With 20 items, Top scrolls to position 19.
        val itemCount = receiver.adapter.items.size
        when (direction) {
            // Bottom maps to index 0 and Top to the last index, so the list's ordering decides
            // which end each one shows.
            ScrollDirection.Bottom -> {
                (receiver.binding!!.listView as RecyclerView).scrollToPosition(0)
            }
            ScrollDirection.Top -> {
                (receiver.binding!!.listView as RecyclerView).scrollToPosition(itemCount - 1)
            }
            else -> {}
        }
    }
}
