/*
 * Binds brand-and-model filter rows, each a highlighted title plus a check box. onCreateViewHolder
 * inflates the view type as a layout and hands each new holder to listener, and onBindViewHolder
 * fills filter rows and attaches two BrandModelClickListener instances, one for the box and one
 * for the row.
 */
package app.brandmodel.ui

import com.lorvotro.presentation.R

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.domain.entity.brandandmodelsearch.BrandsAndModelsFilterObject
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.htmlToSpannable
import com.lorvotro.presentation.common.extension.inflate2

class BrandModelAdapter constructor(
    private val listener: (ViewHolderBase) -> Unit
) : BaseRecyclerAdapter() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolderBase
        // Runs for every position before the row type is checked.
        checkLoadMore(holder, position)
        val data = items[position]
        val layoutId = holder.getLayoutId()
        // The branch follows the holder's layout, and the item is cast with as?, so an item of
        // another type leaves the row unbound.
        if (layoutId == R.layout.adapter_brand_and_model_search_filter) {
            val viewHolder = holder as BrandModelViewHolder
            val item = data as? BrandsAndModelsFilterObject?
            with(viewHolder.binding) {
                item?.let {
                    // highlight color as RGB hex, alpha dropped
                    val matchColorHex = Integer.toHexString(
                        ContextCompat.getColor(holder.itemView.context, 2131100445) and 0xffffff
                    )
                    // Example: a color 0xFFE91E63 masks to 0xE91E63 and becomes "e91e63", which
                    // replaces each {matchColorHex} token before the title is parsed as HTML.
                    label.text = item.titleToShow.replace("{matchColorHex}", matchColorHex)
                        .htmlToSpannable()
                    checkBox.isChecked = item.state
                    // Action 0 marks a tap on the box itself, 1 a tap elsewhere on the row.
                    checkBox.setOnClickListener(
                        BrandModelClickListener(
                            viewHolder,
                            it,
                            0
                        )
                    )
                    holder.itemView.setOnClickListener(BrandModelClickListener(viewHolder, it, 1))
                }
            }
        }
    }

    /**
     * The view type doubles as the layout to inflate, and listener sees each holder before its
     * first bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val viewHolder: ViewHolderBase
        if (type == R.layout.adapter_brand_and_model_search_filter) {
            viewHolder = BrandModelViewHolder(parent.inflate2(type))
            listener(viewHolder)
        } else {
            viewHolder = PlaceholderViewHolder(parent.inflate2(type))
            listener(viewHolder)
        }
        return viewHolder
    }
}
