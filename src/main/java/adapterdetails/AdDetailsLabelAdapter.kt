/*
 * Shows label items as tappable text rows; any other view type gets an empty placeholder.
 */
package adapterdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import itemactions.ItemActionClickListener as ActionClickListener
import com.lorvotro.domain.entity.addetails.AdDetailsLableObject
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.TextItemViewHolder

class AdDetailsLabelAdapter(val listener: (ViewHolderBase) -> Unit) : BaseRecyclerAdapter() {

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        super.checkLoadMore(holder, position)
        if (holder.getLayoutId() == 2131558441) {
            holder as TextItemViewHolder
            val item = items[position] as? AdDetailsLableObject
            // Items that are not AdDetailsLableObject are skipped, so a recycled row keeps the
            // title and click listener it already had.
            if (item != null) {
                holder.binding.title.text = item.title
                // A new listener is set on every bind, so a reused row acts on the item it now
                // shows.
                holder.itemView.setOnClickListener(ActionClickListener(9, holder, item))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        // Inflates against the parent without attaching, because RecyclerView adds the view
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = if (viewType == 2131558441) {
            TextItemViewHolder(view)
        } else {
            PlaceholderViewHolder(view)
        }
        // The listener is called once per holder as it is created, before any bind.
        listener.invoke(holder)
        return holder
    }

}
