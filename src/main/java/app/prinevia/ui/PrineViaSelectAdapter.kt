/*
 * Shows PrineViaObject packages as selectable rows and any other item as a placeholder. Right
 * after inflation, every holder of either type is passed to the constructor's listener, so the
 * caller wires it once rather than on each bind. selectPackage sets isSelected on items equal to
 * the given package and clears it on the rest. It notifies each matched row, but among the others
 * only those that were selected before.
 */
package app.prinevia.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorvotro.domain.entity.lormedor.PrineViaObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import unnamed.PrineViaViewHolder

class PrineViaSelectAdapter(val listener: (holder: ViewHolderBase) -> Unit) : BaseRecyclerAdapter() {

    fun selectPackage(pkg: PrineViaObject?) {
        for ((index, item) in items.withIndex()) {
            // Matching uses equals, so an equal copy selects the listed item. A null package
            // clears every selection.
            if (pkg != null && (item as? PrineViaObject == pkg)) {
                (item as PrineViaObject).isSelected = true
                notifyItemChanged(index)
            } else {
                if ((item as? PrineViaObject)?.isSelected == true) {
                    (item as PrineViaObject).isSelected = false
                    notifyItemChanged(index)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ViewHolderBase) {
            checkLoadMore(this, position)
            if (getLayoutId() == R.layout.adapter_suggested_package) {
                // Items that are not PrineViaObject reach setupAdapter as null.
                val item = items[position] as? PrineViaObject
                (this as PrineViaViewHolder).setupAdapter(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // The view type is itself the layout id to inflate.
        return (if (viewType == R.layout.adapter_suggested_package) PrineViaViewHolder(view) else PlaceholderViewHolder(view)).apply {
            listener.invoke(this)
        }
    }
}
