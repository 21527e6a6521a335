package app.prinevia.ui

import android.view.ViewGroup

import androidx.exifinterface.media.a_2
import androidx.recyclerview.widget.RecyclerView

import com.lorvotro.domain.entity.lormedor.PrineViaObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase

/**
 * listener runs once per created holder, placeholders included, not on every bind.
 */
class PrineViaSelectAdapter(val listener: (holder: ViewHolderBase) -> Unit) : BaseRecyclerAdapter() {

    /**
     * Marks every item equal to pkg as selected and clears all others. A null pkg clears every
     * selection. Matches are always notified, even if already selected. Cleared rows are notified
     * only when their flag changes.
     */
    fun selectPackage(pkg: PrineViaObject?) {
        for ((index, item) in items.withIndex()) {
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
            // Placeholder rows get only the load-more check.
            if (layoutId == R.layout.row_suggested_package) {
                val item = items[position] as? PrineViaObject
                (this as PrineViaViewHolder)?.bindPackage(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = a_2.e(parent, "parent", viewType, parent, false)
        return (if (viewType == R.layout.row_suggested_package) PrineViaViewHolder(view) else PlaceholderViewHolder(view)).apply {
            listener.invoke(this)
        }
    }
}
