/*
 * Shows a list where package entries become detail cards and a buy entry becomes a single button.
 * Any other item falls back to the base adapter's view type and gets a placeholder holder.
 * getItemViewType turns the item's class into a layout resource id. onCreateViewHolder inflates
 * that id and hands each new holder to the listener. onBindViewHolder then fills the holder
 * according to its own layout id. Each card owns a nested MyPackageItemsAdapter that lists its
 * features and is rebuilt on every bind. Clicks are not handled here: they are wrapped in
 * listeners that carry a numeric action code and the holder.
 */
package app.lormedor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.actions.ActionClickListener
import android.view.View
import android.widget.TextView
import app.crypto.dayDifference
import clickhandlers.DispatchingClickListener
import util.isNotNullOrEmpty
import com.lorvotro.domain.entity.lormedor.BuyPackageObject
import com.lorvotro.domain.entity.lormedor.PackageResponseObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.RtlGridLayoutManager
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.gone
import com.lorvotro.presentation.common.extension.visible

@Suppress("SpellCheckingInspection")
class ActivePackagesAdapter(
    val hasDivider: Boolean,
    val listener: (ViewHolderBase) -> Unit,
) : BaseRecyclerAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Smart-casts the holder for the rest of the method; a holder that does not extend
        // ViewHolderBase throws ClassCastException here.
        holder as ViewHolderBase
        super.checkLoadMore(holder, position)
        // The branch follows the layout id the holder was created with, not the bound item.
        // checkLoadMore above runs for every position, placeholder rows included.
        val layoutId = holder.getLayoutId()
        when (layoutId) {
            // The cast below assumes only ActivePackageViewHolder reports this layout id. If the
            // item at this position is not a PackageResponseObject, the card is left as the
            // recycled view had it.
            R.layout.item_my_active_packages -> {
                (holder as ActivePackageViewHolder).run {
                    (items[position] as? PackageResponseObject)?.also { item ->
                        itemsAdapter = MyPackageItemsAdapter(isBuyAgain)
                        with(holder.binding) {
                            // The shared binding keeps untyped slots; this row's views are typed here.
                            val listView = listView as RecyclerView
                            val titleText = titleText as TextView
                            val divider = divider as View
                            val contentView = contentView as TextView
                            val iconView = iconView as TextView
                            val footerView = footerView as TextView
                            val subtitleText = subtitleText as TextView
                            val detailsText = detailsText as TextView
                            val imageView = imageView as TextView
                            // Nested scrolling is turned off so the inner feature list does not
                            // scroll separately from the outer list.
                            listView.isNestedScrollingEnabled = false
                            listView.layoutManager =
                                RtlGridLayoutManager(itemView.context, 1)
                            // The new adapter is attached before setItems below, so it is already
                            // on the list when its items arrive.
                            listView.adapter = itemsAdapter

                            val detailList = item.myPackageDetail

                            // A null detail list changes nothing here: list, title and divider
                            // keep the visibility the recycled view last had, and the new inner
                            // adapter gets no items. An empty list hides all three; a non-empty
                            // one shows them and passes the adapter a mutable copy.
                            if (detailList != null) {
                                if (detailList.isNotEmpty()) {
                                    listView.visible()
                                    titleText.visible()
                                    divider.visible()
                                    itemsAdapter.setItems(detailList.toMutableList())
                                } else {
                                    listView.gone()
                                    titleText.gone()
                                    divider.gone()
                                }
                            }

                            contentView.text = item.packageName

                            // titleText is set for every item, even when the empty-detail branch
                            // above has hidden it. Only active packages show the days-left label.
                            if (item.isActive) {
                                iconView.visible()
                                // When endAt is null, the format argument is null rather than a
                                // day count.
                                iconView.text = itemView.context.getString(
                                    R.string.package_days_remaining,
                                    item.endAt?.dayDifference(),
                                )
                                titleText.text =
                                    itemView.context.getString(R.string.my_packages_inrtest_details)
                            } else {
                                iconView.gone()
                                titleText.text =
                                    itemView.context.getString(R.string.package_expired)
                            }

                            // The footer text follows the holder's isBuyAgain, which
                            // onCreateViewHolder fills from this adapter's hasDivider.
                            footerView.text = if (isBuyAgain) {
                                itemView.context.getString(R.string.my_packages_repurchase)
                            } else {
                                itemView.context.getString(R.string.buy_package)
                            }
                            // Action code 18 travels with the holder and this package item;
                            // ActionClickListener decides what it triggers.
                            footerView.setOnClickListener(
                                ActionClickListener(18, holder, item),
                            )
                            // Uses the category name when isNotNullOrEmpty reports false for the
                            // sub-category, e.g. subCategoryName "" and categoryName "Cars" shows
                            // "Cars".
                            subtitleText.text = when (item.subCategoryName.isNotNullOrEmpty()) {
                                true -> item.subCategoryName
                                false -> item.categoryName
                            }

                            // With a city, the label takes the location string and the value shows
                            // the city. Without one, it takes the state string and shows
                            // regionName instead.
                            when (item.cityName.isNotNullOrEmpty()) {
                                true -> {
                                    detailsText.text =
                                        itemView.context.getString(R.string.title_list_location)
                                    imageView.text = item.cityName
                                }
                                false -> {
                                    detailsText.text =
                                        itemView.context.getString(R.string.state)
                                    imageView.text = item.regionName
                                }
                            }
                        }
                    }
                }
            }
            // The holder is cast whenever its layout id is button_layout, but a click listener
            // with action code 5 is attached only when the item is a BuyPackageObject.
            R.layout.button_layout -> {
                (holder as BatchApplyViewHolder).apply {
                    when (items[position]) {
                        is BuyPackageObject -> {
                            binding.button.setOnClickListener(
                                DispatchingClickListener(this, 5),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Package rows and the buy row use this list's own layouts; other items keep the shared ones.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is PackageResponseObject -> R.layout.item_my_active_packages
        is BuyPackageObject -> R.layout.button_layout
        else -> super.getItemViewType(position)
    }

    /**
     * The view type is itself a layout resource id, so it is inflated directly, with attachToRoot
     * false leaving the RecyclerView to add the view. Any other id gets a PlaceholderViewHolder
     * that onBindViewHolder does not fill.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(viewType, parent, false)
        val viewHolder: ViewHolderBase = when (viewType) {
            R.layout.button_layout -> BatchApplyViewHolder(itemView)
            R.layout.item_my_active_packages -> {
                // The adapter's hasDivider becomes the holder's isBuyAgain.
                ActivePackageViewHolder(itemView, hasDivider)
            }
            else -> PlaceholderViewHolder(itemView)
        }
        // Every holder, placeholders included, goes to the listener once, at creation and before
        // any bind.
        listener.invoke(viewHolder)
        return viewHolder
    }
}
