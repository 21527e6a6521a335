/*
 * Turns a list of shop domain objects into RecyclerView rows and binds each row according to its
 * layout. setDomainItems keeps only DomainObject entries and, when a run of bumped shops is
 * followed by a non-bumped one, adds a showcase header at the top and a spacer before that shop.
 * onCreateViewHolder treats the view type as a layout id, picks a holder class and hands every new
 * holder to the listener. onBindViewHolder switches on the holder's getLayoutId and fills the
 * binding from the matching item type, and clearItems keeps the first two rows.
 */
package shop.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.actions.ActionClickListener
import com.google.android.material.button.MaterialButton
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.SpacingObject
import com.lorvotro.domain.entity.shops.ShopCategoryObject
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.domain.entity.shops.ShopShowcaseObject
import com.lorvotro.domain.entity.shops.ShopTitleObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.ContainerViewHolder
import com.lorvotro.presentation.adapter.LayoutIdViewHolder
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.inflate2
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.adapter.LoadMoreConfig

/**
 * listener runs once for each created holder, inside onCreateViewHolder, before the holder is
 * returned.
 */
class ShopListAdapter(val listener: (ViewHolderBase) -> (Unit)) :
    BaseRecyclerAdapter(pageConfig) {

    companion object {
        /**
         * Shared by every instance and passed to the BaseRecyclerAdapter constructor.
         */
        val pageConfig = LoadMoreConfig(10, 5)
    }

    override fun setDomainItems(items: List<Any>) {
        // Non-DomainObject entries are dropped here, but the scan below walks the original items,
        // so its indices line up with mutableItems only when nothing was dropped.
        val mutableItems = mutableListOf<DomainObject>().apply {
            addAll(items.filterIsInstance<DomainObject>())

        }
        // Bump flag of the previous item and position of the first non-bumped shop after a bumped one
        var isBumped: Boolean? = false
        var firstNotBumpedIndex = -1
        for ((index, item) in items.withIndex()) {
            if (isBumped == true) {
                val features = (item as? ShopObject)?.features
                if (features != null && !features.bump) {
                    firstNotBumpedIndex = index
                    break
                }
            }
            // Null when the item is not a ShopObject or has no features, so a non-shop row ends a
            // bumped run without triggering the break.
            isBumped = (item as? ShopObject)?.features?.bump
        }
        // firstNotBumpedIndex is set only at the break, so this branch runs only when a run
        // ended, and not when the list ends on a bumped shop.
        if (firstNotBumpedIndex >= 0) {
            // Example: [bumped A, bumped B, plain C] breaks at index 2; the header shifts C to
            // index 3 and the spacer goes in at 3, giving [header, A, B, spacer, C].
            mutableItems.add(0, ShopShowcaseObject())
            mutableItems.add(firstNotBumpedIndex + 1, SpacingObject())
        }
        super.setItems(mutableItems)
    }

    override fun clearItems() {
        // Copies the first two rows before clearing; items must hold at least two entries or this
        // indexing throws.
        val safeItems = mutableListOf(items[0], items[1])
        super.clearItems()
        items.addAll(safeItems)
        // Redraws every row once the rows were cleared and the two kept ones re-added.
        notifyDataSetChanged()
        return
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val holderBase = holder as ViewHolderBase
        // Runs for every bound position, before any branch, including placeholder and progress
        // rows.
        super.checkLoadMore(holderBase, position)

        val item = items[position]

        // The branch comes from the holder's layout id and each item is safe-cast, so an item of
        // an unexpected type leaves the row unbound instead of throwing; the holder casts can
        // still throw.
        when (holderBase.getLayoutId()) {
            R.layout.content_placeholder_view -> {
                val placeholderViewHolder = holderBase as LayoutIdViewHolder
            }

            R.layout.shops__list_item -> {
                val viewHolder = holderBase as ShopItemViewHolder
                (item as? ShopObject)?.apply {
                    // The accessibility text is formatted with the shop id.
                    viewHolder.itemView.contentDescription =
                        viewHolder.itemView.context.getString(
                            R.string.listing_listpage_Accessibility_listing_x,
                            id
                        )
                    // The count and its plural label get their visibility on every bind, both
                    // ways, because a recycled holder would otherwise keep the previous shop's
                    // state; they show only when orZero() of listingsCount is above zero.
                    with(viewHolder.binding) {
                        (second as AppCompatImageView).loadImageWithOptions(
                            url = image,
                            radius = 8,
                            placeholder = R.drawable.ic_placeholder_lost_image
                        )
                        (fourth as AppCompatTextView).text = title
                        (fifth as AppCompatTextView).text = slogan
                        (sixth as AppCompatTextView).text = "$location | $category"
                        (seventh as AppCompatTextView).text = listingsCount.toString()
                        (third as AppCompatTextView).text = viewHolder.itemView.resources.getQuantityString(R.plurals.ad_message, listingsCount.orZero())

                        (seventh as View).visibility = if (listingsCount.orZero() > 0) View.VISIBLE else View.GONE
                        (third as View).visibility = if (listingsCount.orZero() > 0) View.VISIBLE else View.GONE

                        // The whole card is clickable, and the listener receives the holder and
                        // this ShopObject.
                        viewHolder.itemView.setOnClickListener(
                            ActionClickListener(
                                7,
                                viewHolder,
                                this@apply
                            )
                        )
                    }
                }
            }

            R.layout.shops__categories_item -> {
                // Only the button is clickable here, and its listener receives the category
                // object.
                val viewHolder = holderBase as ShopCategoryViewHolder
                (item as? ShopCategoryObject)?.apply {
                    with(viewHolder.binding) {
                        (secondary as MaterialButton).text = title
                        (secondary as MaterialButton).setOnClickListener(
                            ActionClickListener(
                                6,
                                viewHolder,
                                this@apply
                            )
                        )
                    }
                }
            }


            R.layout.w_double_lable_icon -> {
                val viewHolder = holderBase as ShopTitleViewHolder
                (item as? ShopTitleObject)?.apply {
                    with(viewHolder.binding) {
                        // Only secondLabel is written; ShopTitleViewHolder passes the same view as
                        // both labels.
                        secondLabel.text = data
                    }
                }
            }


            R.layout.shops__showcase_item -> {
                val viewHolder = holderBase as ShopShowcaseViewHolder
                (item as? ShopShowcaseObject)?.apply {
                    with(viewHolder.binding) {
                        // The text is fixed and does not depend on the item; the
                        // ShopShowcaseObject only selects the row.
                        textView.text =
                            viewHolder.itemView.context.getString(
                                R.string.listings_view_featured_shops
                            )
                    }
                }

            }

            // Progress and placeholder rows take no item data.
            R.layout.pagination_progress_view -> {
                val viewHolder = holderBase as ContainerViewHolder

            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // viewType is used as a layout resource id and inflated before the holder class is chosen.
        val v = parent.inflate2(viewType)
        // View types not listed below fall back to PlaceholderViewHolder.
        val viewHolder =
            when (viewType) {
                R.layout.content_placeholder_view -> LayoutIdViewHolder(v)
                R.layout.shops__list_item -> ShopItemViewHolder(v)
                R.layout.shops__categories_item -> ShopCategoryViewHolder(v)
                R.layout.w_double_lable_icon -> ShopTitleViewHolder(v)
                R.layout.shops__showcase_item -> ShopShowcaseViewHolder(v)
                R.layout.pagination_progress_view -> ContainerViewHolder(v)
                else -> PlaceholderViewHolder(v)
            }
        listener(viewHolder)
        return viewHolder
    }


}
