/*
 * Shows a two-column grid inside a row. It finds the RecyclerView in the item view, or throws with
 * its resource name, and attaches a SimilarShopAdapter that reports clicks through itemClick.
 */
package app.viewholder

import adapterdetails.SimilarShopAdapter

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.binding.ItemRowBinding

import com.lorvotro.presentation.adapter.ViewHolderBase

class GridListViewHolder(itemView: View, itemClick: (Any) -> Unit) : ViewHolderBase(itemView) {
    override fun getLayoutId(): Int = 2131558455

    val adapter: SimilarShopAdapter

    init {
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(itemView, 2131362176)
            ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(2131362176)))
        ItemRowBinding(itemView as LinearLayout, recyclerView, 2)
        // Inside the with block, a bare adapter means the RecyclerView's property, hence the
        // qualified this for the holder's field.
        adapter = SimilarShopAdapter(itemClick)
        with(recyclerView) {
            layoutManager = GridLayoutManager(itemView.context, 2)
            adapter = this@GridListViewHolder.adapter
            setHasFixedSize(true)
            // With nested scrolling off, the grid does not pass scroll events to a scrolling
            // parent.
            isNestedScrollingEnabled = false
        }
    }
}
