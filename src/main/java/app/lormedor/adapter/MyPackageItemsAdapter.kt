/*
 * Lists the features of one package inside a card, one row per feature entry; any other item is
 * left to the base adapter. getItemViewType returns the row layout id for feature entries, and
 * onCreateViewHolder inflates that id. onBindViewHolder stripes rows by position and fills the
 * title, subtitle and amount text. The hasDivider flag given at construction becomes each row's
 * isBuyAgain, which chooses which amount is shown.
 */
package app.lormedor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.domain.entity.lormedor.MyPackageItemsDetailObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.getDrawableFromRes
import com.lorvotro.presentation.common.extension.gone
import com.lorvotro.presentation.common.extension.visible

class MyPackageItemsAdapter(val hasDivider: Boolean) : BaseRecyclerAdapter() {

    @Suppress("MagicNumber")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolderBase
        super.checkLoadMore(holder, position)
        val layoutId = holder.getLayoutId()
        when (layoutId) {
            R.layout.item_myuserpackages -> {
                // Set zebra stripes
                if (position % 2 == 0) {
                    // Only even positions get the striped background here, and odd positions have
                    // any background cleared.
                    holder.itemView.background =
                        holder.itemView.context.getDrawableFromRes(R.drawable.bg_feature_striped)
                } else {
                    // Clearing odd rows matters because a recycled view may still carry the stripe
                    // from an earlier even position, e.g. positions 0, 2 and 4 are striped while 1
                    // and 3 stay plain.
                    holder.itemView.background = null
                }
                (holder as MyPackageItemViewHolder).run {
                    (items[position] as? MyPackageItemsDetailObject)?.also { item ->
                        val binding = this.binding
                        with(binding) {
                            binding.valueView.text = item.featureTitle
                            // A null or empty subtitle hides the view; otherwise it is shown in
                            // parentheses, e.g. "daily" becomes "(daily)". Because also returns
                            // its non-null receiver, the elvis branch runs only when takeIf yields
                            // null.
                            item.featureSubtitle?.takeIf { text -> text.isNotEmpty() }?.also {
                                binding.subtitleView.visible()
                                binding.subtitleView.text = "(${item.featureSubtitle})"
                            } ?: binding.subtitleView.gone()
                            // In buy-again mode the row shows remaining, otherwise count, and
                            // either one is passed to the template as text.
                            val itemValue = if (isBuyAgain) item.remaining else item.count
                            // With a unit, the number and unit fill the unit template, e.g. count
                            // 5 with unit "GB" passes "5" and "GB". Only a null unit reaches the
                            // plain template with the number alone.
                            item.featureUnit?.also {
                                binding.titleView.text = itemView.context.getString(
                                    R.string.feature_template_unit,
                                    itemValue.toString(),
                                    it,
                                )
                            } ?: run {
                                binding.titleView.text = itemView.context.getString(
                                    R.string.feature_template,
                                    itemValue.toString(),
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Feature rows use this list's own layout; other items keep the shared ones.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is MyPackageItemsDetailObject) R.layout.item_myuserpackages else super.getItemViewType(position)

    /**
     * Unlike the outer adapter, no listener sees the new holders, and any unknown view type gets a
     * placeholder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_myuserpackages -> MyPackageItemViewHolder(itemView, hasDivider)
            else -> PlaceholderViewHolder(itemView)
        }
    }
}
