/*
 * Lists the user's ads in a RecyclerView, with a loading row for paging. getItemViewType maps each
 * item to a layout resource id, and onCreateViewHolder inflates that id and picks the holder.
 * onBindViewHolder then branches on the holder's layout id and fills an ad row from its
 * MyAdObject: moderation status, bump state, statistics and click listeners. Every created holder
 * goes through the constructor's listener. Ad rows are removed or redrawn by ad id.
 */
package myad.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.text.HtmlCompat
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.presentation.adapter.LoadMoreConfig
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.LoadMoreObject
import com.lorvotro.domain.entity.MyAdObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.LayoutIdViewHolder
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.htmlToSpannable
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setTextColorRes
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.extension.setVisibleOrGone

/**
 * The listener is applied to every holder that onCreateViewHolder builds, whatever its type,
 * before the holder goes back to RecyclerView.
 */
class MyAdsAdapter(val listener: (ViewHolderBase) -> Unit) :
    BaseRecyclerAdapter(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = LoadMoreConfig(3, 3)
    }

    /**
     * Removes the first item whose id matches. Items that are not MyAdObject are skipped.
     */
    fun scrollToItemId(id: Long) {
        items.forEachIndexed { index, adapterItem ->
            val itemId = (adapterItem as? MyAdObject)?.id
            if (itemId == id) {
                removeItem(index)
                // The return is non-local and leaves scrollToItemId itself, so the loop never goes
                // on over the shortened list. When ids repeat, only the first matching row is
                // removed.
                return
            }
        }
    }

    /**
     * Redraws the row of the ad with this id; an id not in the list changes nothing.
     */
    fun onItemChanged(id: Long) {
        val index = items.indexOfFirst { (it as? MyAdObject)?.id == id }
        if (index > -1) notifyItemChanged(index)
    }

    /**
     * Ads show as my-ads rows and the load-more item as the loading row; other items keep the
     * shared layout lookup.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is MyAdObject -> R.layout.layout_my_item
            is LoadMoreObject -> R.layout.layout_loading
            else -> super.getItemViewType(position)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolderBase
        // Runs for every bound position, whether ad row, loading row or other, before the
        // layout-specific binding below.
        checkLoadMore(holder, position)
        // Branches on the holder's layout id rather than on the item, so the casts below rely on
        // the holder type that onCreateViewHolder created for that layout.
        when (holder.getLayoutId()) {
            R.layout.layout_my_item -> {
                holder as MyAdViewHolder
                // If the item at this position is not a MyAdObject, the row is left unbound and
                // nothing below runs.
                val data = (items[position] as? MyAdObject) ?: return

                holder.binding.apply {
                    myAdImage.loadImageWithOptions(data.thumbImageURL)
                    titleView.text = data.title
                    priceView.text = data.priceString
                    // Holders are recycled, so every optional section is reset first (the bump
                    // layout shown, the rest hidden) and the checks below adjust what this ad needs.
                    myAdGoToDetailsButton.setGone()
                    bumpLayout.root.setVisible()
                    myAdSecureActivateButton.setGone()
                    // Accessibility services read the moderation status title for the whole row.
                    // It becomes null when the ad has no moderation status.
                    holder.itemView.contentDescription = data.moderationStatusObject?.title
                    myAdActionsLayout.setGone()
                    myAdActivateLayout.setGone()
                    myAdStatisticsLayout.setGone()
                    myAdGoToDetailsButton.setGone()
                    // orZero turns a missing status into 0, so only status 3 skips this block. For
                    // example, null becomes 0, the actions are shown and the status text is grey;
                    // status 3 keeps the actions hidden and gets the deleted color below.
                    if (data.moderationStatusObject?.status.orZero() != 3) {
                        myAdActionsLayout.setVisible()
                        shareButton.text = holder.itemView.context.getString(
                            R.string.ad_accept_days_remaining,
                            data.expirationDateString,
                            data.expirationDateText
                        )
                        myAdStatus.setTextColorRes(
                            holder.itemView.context,
                            R.color.sh_grey_4
                        )
                    }

                    //set data
                    val moderationStatus = data.moderationStatusObject
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse. The app bar background must be a GradientDrawable for this cast to
                    // succeed.
                    moderationStatus?.color?.let { color ->
                        (appBar.background as GradientDrawable).setColor(Color.parseColor(color))
                    }
                    myAdStatus.text = moderationStatus?.title
                    // Runs after the reset and the status-3 check, so it only narrows the
                    // defaults. Status 2 hides the statistics button and the bump layout, and 6
                    // and 9 swap the actions layout for the activate layout. Status 1 and any
                    // other value change nothing.
                    when (data.moderationStatusObject?.status) {
                        3 -> {
                            myAdStatus.setTextColorRes(
                                holder.itemView.context,
                                R.color.status_color_deleted
                            )
                        }
                        1 -> {
                        }
                        2 -> {
                            // The statistics block below runs later and shows this button again
                            // whenever data.statistics is non-null.
                            myAdStatisticsButton.setGone()
                            bumpLayout.root.setGone()
                        }
                        6 -> {
                            myAdActionsLayout.setGone()
                            myAdActivateLayout.setVisible()
                        }
                        9 -> {
                            myAdActionsLayout.setGone()
                            myAdActivateLayout.setVisible()
                        }
                    }
                    // The bump status is appended to the localized prefix as bold, colored HTML
                    // before HtmlCompat parses it. For example, "3 days" becomes the prefix
                    // followed by a font tag wrapping <b>3 days</b>.
                    if (data.bumpStatus.isNullOrEmpty()) {
                        shareButton.text = ""
                    } else {
                        shareButton.text = HtmlCompat.fromHtml(
                            holder.itemView.context.getString(
                                R.string.auction_accept
                            ) + " <font color=#0084ff><b>${data.bumpStatus}</b></font>",
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                    }
                    // Only the icon and label depend on canBeBumped. Whether the bump layout shows
                    // at all was decided by the reset and by status 2 above.
                    if (data.canBeBumped) {
                        bumpLayout.icon.setImageResource(R.drawable.ic_accept_tick)
                        bumpLayout.text.text =
                            holder.itemView.context.getString(R.string.my_ad_accept_bumping)
                    } else {
                        bumpLayout.icon.setImageResource(R.drawable.ic_inactive_tick)
                        bumpLayout.text.text =
                            holder.itemView.context.getString(R.string.my_ad_inactive_bumping)
                    }
                    data.statistics?.let { stats ->
                        // set stats visiblity
                        myAdStatisticsButton.setVisible()
                        // orFalse makes a null isExpanded count as false, and a status-3 ad never
                        // shows this layout. For example, isExpanded true with status 3 stays
                        // gone.
                        myAdStatisticsLayout.setVisibleOrGone(
                            stats.isExpanded.orFalse()
                                    && data.moderationStatusObject?.status != 3
                        )

                        // set stats Data
                        statisticsTitleView.text = stats.title
                        // With no stats color, the primary color resource is turned into a hex
                        // string and parsed back: opaque 0xFF6200EE becomes "#ff6200ee" and then
                        // 0xFF6200EE again. A non-null stats.color must be a string toColorInt can
                        // parse, or the call throws.
                        statisticsTitleView.setTextColor(
                            stats.color?.toColorInt()
                                ?: "#${Integer.toHexString(
                                    ContextCompat.getColor(holder.itemView.context, R.color.primary)
                                )}"
                                    .toColorInt()
                        )

                        locationView.setColorFilter(
                            stats.color?.toColorInt()
                                ?: "#${Integer.toHexString(
                                    ContextCompat.getColor(holder.itemView.context, R.color.primary)
                                )}"
                                    .toColorInt()
                        )

                        // A missing totalViews hides the view-count layout, so a recycled row
                        // shows no old count.
                        stats.totalViews?.let { views ->
                            myAdViewCountLayout.setVisible()
                            totalView.text = views.toString()
                        } ?: run {
                            myAdViewCountLayout.setGone()
                        }

                        stats.pageNumber?.let { pageNumber ->
                            myAdInPageLayout.setVisible()
                            pageNumberView.text = holder.itemView.context.getString(
                                R.string.ad_bump_number,
                                pageNumber
                            ).htmlToSpannable()
                        } ?: run { myAdInPageLayout.setGone() }
                    } ?: run {
                        myAdStatisticsLayout.setGone()
                        myAdStatisticsButton.setGone()
                    }

                    // Listeners are rebuilt on every bind so each captures this row's ad and
                    // holder, with a different kind number per view. The argument order, holder
                    // first or data first, differs between views.
                    locationLayout.setOnClickListener(
                        MyAdClickListener(
                            holder, data, 0
                        )
                    )
                    bumpLayout.root.setOnClickListener(
                        MyAdClickListener(
                            holder, data, 1
                        )
                    )
                    titleLayout.setOnClickListener(
                        MyAdClickListener(
                            data, holder, 2
                        )
                    )
                    addressLayout.setOnClickListener(
                        MyAdClickListener(
                            holder, data, 3
                        )
                    )
                    secondaryButton.setOnClickListener(
                        MyAdClickListener(
                            holder, data, 4
                        )
                    )
                    myAdStatisticsButton.setOnClickListener(
                        MyAdClickListener(
                            data, holder, 5
                        )
                    )

                    // Only ads with secure data show the secure-activation button, with kind 6.
                    // Otherwise the button stays hidden from the reset above.
                    data.secureData?.let { secureData ->
                        myAdSecureActivateButton.setVisible()
                        myAdSecureActivateButton.setOnClickListener(
                            MyAdClickListener(
                                data, holder, 6
                            )
                        )
                    }
                }
            }

            R.layout.layout_loading -> {
                // Loading rows bind no data. The cast throws if the holder is not a
                // LayoutIdViewHolder.
                holder as LayoutIdViewHolder
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types are the layout resource ids from getItemViewType, so the view type is
        // inflated directly. It is not attached to the parent here; RecyclerView attaches it.
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return when (viewType) {
            R.layout.layout_my_item -> {
                MyAdViewHolder(itemView).also(listener)
            }

            R.layout.layout_loading -> {
                LayoutIdViewHolder(itemView).also(listener)
            }

            else -> {
                // Any layout id other than the two above, such as one from super.getItemViewType,
                // gets a PlaceholderViewHolder.
                PlaceholderViewHolder(itemView).also(listener)
            }
        }
    }

}
