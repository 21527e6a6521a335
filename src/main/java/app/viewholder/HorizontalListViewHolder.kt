/*
 * Shows a horizontal list inside a row. It finds the RecyclerView or throws with its resource
 * name, and attaches a SimilarAdAdapter that reports clicks through itemClick, plus an
 * ItemTouchListener.
 */
package app.viewholder

import adapterdetails.SimilarAdAdapter

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.binding.ItemRowBinding

import com.lorvotro.presentation.adapter.ViewHolderBase

class HorizontalListViewHolder(itemView: View, itemClick: (Any) -> Unit) :
    ViewHolderBase(itemView) {

    override fun getLayoutId(): Int = 2131558454
    val adapter: SimilarAdAdapter

    init {
        val layout = itemView as LinearLayout
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(itemView, 2131362175)
            ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(2131362175)))
        ItemRowBinding(layout, recyclerView, 1)
        adapter = SimilarAdAdapter(itemClick)
        with(recyclerView) {
            // The third argument reverses the layout, so item 0 sits at the end edge rather than
            // the start edge.
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, true)
            // The qualified this picks the holder's adapter field, not the RecyclerView's own
            // adapter property.
            adapter = this@HorizontalListViewHolder.adapter
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            addOnItemTouchListener(ItemTouchListener())
        }
    }
}
