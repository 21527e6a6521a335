/*
 * Shows brands in a RecyclerView list. onCreateViewHolder inflates the requested layout id, picks
 * a holder class for it and hands each new holder to listener. onBindViewHolder then switches on
 * the holder's getLayoutId. For a brand row it sets the title, shows tertiaryView only when the
 * brand has several models, and attaches two BrandClickListeners whose actions go out through the
 * holder's clickSubject.
 */
package brandsearch.ui

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.brandandmodelsearch.BrandObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.inflate

class BrandSearchAdapter(
    private val listener: (ViewHolderBase) -> Unit
) : BaseRecyclerAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder this adapter creates passes through apply(listener), which takes a
        // ViewHolderBase, so this cast holds for them.
        holder as ViewHolderBase
        // Runs for every position before the layout switch, whatever the row type.
        super.checkLoadMore(holder, position)
        val it = items[position] as DomainObject
        when (holder.getLayoutId()) {
            R.layout.form_row -> {
                val brandHolder = holder as BrandViewHolder
                // An item on a form_row that is not a BrandObject is skipped, and the row keeps
                // whatever it showed before.
                val data = it as? BrandObject
                data?.let { item ->
                    with(brandHolder.itemView) {
                        contentDescription = item.category.title
                    }
                    with(brandHolder.binding) {
                        (primaryView as AppCompatTextView).text = item.category.title
                        (tertiaryView as View).apply {
                            // Example: a brand with 3 models shows tertiaryView, while one with 1
                            // model hides it, and a tap on its row then sends
                            // SelectEntireBrandAction.
                            visibility = if (item.models.size > 1) View.VISIBLE else View.GONE
                            setOnClickListener(BrandClickListener(brandHolder, item))
                        }
                        // Listeners are set again on every bind, replacing those from the view's
                        // earlier item, so a click always reports the brand bound last.
                        brandHolder.itemView.setOnClickListener(BrandClickListener(item, brandHolder))
                    }
                }
            }

            R.layout.template_list_error_alt -> {
                val containerHolder = holder as ContainerViewHolder
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int): RecyclerView.ViewHolder {
        return with(parent.inflate(layoutId)) {
            when (layoutId) {
                R.layout.form_row -> {
                    // apply(listener) runs the listener on each new holder before it is returned.
                    BrandViewHolder(this).apply(listener)
                }

                R.layout.template_list_error_alt -> {
                    ContainerViewHolder(this).apply(listener)
                }

                else -> {
                    // A layout id that matches neither case still gets a holder, a
                    // PlaceholderViewHolder.
                    PlaceholderViewHolder(this).apply(listener)
                }
            }
        }
    }
}
