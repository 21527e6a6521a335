/*
 * Binds PrineViaItemObject rows as striped feature rows and shows any other view type as a
 * placeholder. onCreateViewHolder inflates the layout whose id is the view type and gives each
 * item holder the current onActionClickListener at creation. onBindViewHolder runs the base
 * class's checkLoadMore for every position, then fills the value, title and subtitle texts and
 * wires the row click to the listener the holder stored.
 */
package app.prinevia.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorvotro.domain.entity.lormedor.PrineViaItemObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.getDrawableFromRes
import com.lorvotro.presentation.common.extension.gone
import com.lorvotro.presentation.common.extension.visible

class PrineViaAdapter : BaseRecyclerAdapter() {

    /**
     * Each item holder copies this when it is created, so a value assigned later reaches only
     * holders created after that.
     */
    var onActionClickListener: (() -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ViewHolderBase) {
            checkLoadMore(this, position)
            // Placeholder holders get only the checkLoadMore call above.
            if (getLayoutId() == R.layout.adapter_suggested_package_item) {
                // Even positions (0, 2, 4…) get the feature background. Odd positions have the
                // background cleared.
                if (position % 2 == 0)
                    // Both branches set the background because recycled views would otherwise keep
                    // the stripe from an earlier position.
                    holder.itemView.background = itemView.context.getDrawableFromRes(R.drawable.bg_feature_striped)
                else
                    holder.itemView.background = null
                val itemHolder = holder as PrineViaItemViewHolder
                // When the cast fails the texts are left untouched, so a recycled view keeps
                // whatever it showed before.
                val item = items[position] as? PrineViaItemObject
                with(itemHolder.binding) {
                    item?.let {
                        val text: TextView = valueView
                        val title: TextView = titleView
                        val subtitle: TextView = subtitleView
                        text.text = item.featureTitle
                        // The subtitle is wrapped in parentheses, so "monthly" shows as
                        // "(monthly)". A null or empty subtitle hides the view.
                        if (item.featureSubtitle.isNullOrEmpty()) {
                            subtitle.gone()
                        } else {
                            subtitle.visible()
                            subtitle.text = "(${item.featureSubtitle})"
                        }
                        // With a unit, count 5 and unit "GB" are passed as "5" and "GB" to
                        // feature_template_unit. Without one, only "5" goes to feature_template.
                        if (item.featureUnit != null)
                            title.text = holder.itemView.context
                                    .getString(R.string.feature_template_unit,
                                            item.count.toString(),
                                            item.featureUnit)
                        else
                            title.text = holder.itemView.context
                                    .getString(R.string.feature_template,
                                            item.count.toString())

                    }
                }
                // The listener is set again on every bind. It ignores the item and position and
                // only calls the callback captured when the holder was built.
                holder.itemView.setOnClickListener {
                    itemHolder.onClickListener?.invoke()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return if (viewType == R.layout.adapter_suggested_package_item)
            PrineViaItemViewHolder(view, onActionClickListener)
        else PlaceholderViewHolder(view)
    }
}
