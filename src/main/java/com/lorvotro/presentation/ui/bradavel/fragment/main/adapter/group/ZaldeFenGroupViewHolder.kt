/*
 * Binds one group of paid features into a list row. The row shows a title, an optional ad-limit
 * card with a base option and a "with bump" option, and two nested lists for bumps and for the
 * group's other items. bindGroup fills the card and, for each option, shows either the remaining
 * count or a price. It also sends checkout items through the inherited clickSubject. The update
 * methods keep the two options mutually exclusive in the flags and in the circle backgrounds. The
 * emit methods pick which checkout event type to send.
 */
package com.lorvotro.presentation.ui.bradavel.fragment.main.adapter.group

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TransactionDaoBinding
import app.adapter.BumpAdapter
import checkout.CheckoutItemWithBump
import checkout.CheckoutItemWithSelection
import app.format.formatPrice
import com.lorvotro.core.common.general.extension.formatPrice
import com.lorvotro.core.common.general.extension.isNotNullOrEmpty
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.zaldefen.AdLimitObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenGroupObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setInvisible
import com.lorvotro.presentation.common.extension.setVisible
import app.zaldefen.ZaldeFenAdapter

/**
 * listener gets every view holder that either nested adapter reports as clicked.
 */
class ZaldeFenGroupViewHolder(view: View, val listener: (ViewHolderBase) -> Unit) :
    ViewHolderBase(view) {

    internal val binding: TransactionDaoBinding = TransactionDaoBinding.bindPaidFeatureGroup(view)
    /**
     * Both adapters are rebuilt on each bindGroup call with a non-null item, so reading them
     * before the first such bind throws UninitializedPropertyAccessException.
     */
    lateinit var zaldeFenBumpsAdapter: BumpAdapter
    lateinit var zaldeFenItemsAdapter: ZaldeFenAdapter

    override fun getLayoutId(): Int = R.layout.adapter_paid_feature_group

    /**
     * A null item binds nothing, so the row keeps whatever its views showed before.
     */
    fun bindGroup(item: ZaldeFenGroupObject?) {
        item?.let { group ->

            binding.mine.text = group.title

            group.adLimitObject?.let { adLimit ->

                val listing = binding.markSoldLayout

                listing.titleView.text = adLimit.title
                listing.kind.text = adLimit.description
                listing.adLimitImageView.loadImageWithOptions(adLimit.info?.image)

                // A null remaining counts as 0 through orZero, which shows the price. For example,
                // remaining 3 hides the price and shows the available text with "3", while 0 or
                // null shows the formatted price. The remaining views become invisible, not gone,
                // so they keep their layout space.
                if (adLimit.remaining.orZero() > 0) {
                    listing.adLimitPrice.setGone()
                    listing.adLimitRemainingTextView.setVisible()
                    listing.adLimitRemainingValueTextView.setVisible()
                    listing.adLimitRemainingValueTextView.text = itemView.resources.getString(R.string.ads_available, adLimit.remaining.toString())
                } else {
                    listing.adLimitRemainingTextView.setInvisible()
                    listing.adLimitRemainingValueTextView.setInvisible()
                    listing.adLimitPrice.setVisible()
                    listing.adLimitPrice.text = adLimit.price.formatPrice()

                    // A listing limit with no quota left is always sent as selected, without bump,
                    // on every bind, because the user cannot deselect it.
                    if (adLimit.analyticsKey == "listingLimit") {
                        clickSubject.onNext(CheckoutItemWithBump(adLimit.mapToCheckoutItemObject(), true, false))
                    }
                }

                if (adLimit.analyticsKey == "listingLimit") {
                    // A listing limit is always selected and cannot be toggled
                    listing.adLimitWithBumpLayout.setGone()
                    listing.adLimitCoverContainer.setGone()
                    listing.adLimitLayout.setVisible()
                    // Dropping the click listener and clickability, together with the disabled
                    // background, makes the base option read-only.
                    listing.secondGroup.isClickable = false
                    listing.secondGroup.setOnClickListener(null)
                    listing.secondGroup.setBackgroundResource(R.drawable.circle_with_radius_disabled)
                    adLimit.selected = true
                } else {
                    listing.adLimitCoverContainer.setGone()
                    // updateBaseSelection runs first and clears withBumpSelected when selected is
                    // true. The later updateBumpSelection can therefore only clear selected when
                    // the base option was not chosen. After both calls at most one flag is true,
                    // so at most one of the two emits below fires.
                    updateBaseSelection(adLimit)
                    // The base layout passes this holder with index 0, and the bump layout below
                    // uses index 1.
                    listing.adLimitLayout.setOnClickListener(AdLimitClickListener(adLimit, this, 0))

                    if (adLimit.analyticsKey == "listingExpiration") {
                        updateBumpSelection(adLimit)
                        if (adLimit.withBumpSelected) {
                            emitBumpCheckoutItem(adLimit)
                        }
                        if (adLimit.selected) {
                            emitBaseCheckoutItem(adLimit)
                        }
                    }

                    // Any one of the bump title, description or info being present is enough to
                    // show the bump layout.
                    if (adLimit.titleWithBump.isNotNullOrEmpty()) {
                        listing.adLimitWithBumpLayout.setVisible()
                        listing.thirdDivider.text = adLimit.titleWithBump
                    }
                    if (adLimit.descriptionWithBump.isNotNullOrEmpty()) {
                        listing.adLimitWithBumpLayout.setVisible()
                        listing.secondDivider.text = adLimit.descriptionWithBump
                    }
                    if (adLimit.infoWithBump != null) {
                        listing.adLimitWithBumpLayout.setVisible()
                        listing.adLimitWithBumpImageView.loadImageWithOptions(adLimit.infoWithBump?.image)
                    }

                    // Uses the same count-or-price rule as the base option, applied to
                    // remainingWithBump and priceWithBump.
                    if (adLimit.remainingWithBump.orZero() > 0) {
                        listing.adLimitWithBumpPrice.setGone()
                        listing.adLimitWithBumpRemainingTextView.setVisible()
                        listing.adLimitWithBumpRemainingValueTextView.setVisible()
                        listing.adLimitWithBumpRemainingValueTextView.text = itemView.resources.getString(R.string.ads_available, adLimit.remainingWithBump.toString())
                    } else {
                        listing.adLimitWithBumpRemainingTextView.setInvisible()
                        listing.adLimitWithBumpRemainingValueTextView.setInvisible()
                        listing.adLimitWithBumpPrice.setVisible()
                        listing.adLimitWithBumpPrice.text = adLimit.priceWithBump.formatPrice()
                    }
                    // This runs for every key other than listingLimit, so the bump indicator
                    // background is refreshed even when the expiration branch above was skipped.
                    updateBumpSelection(adLimit)

                    listing.adLimitWithBumpLayout.setOnClickListener(AdLimitClickListener(adLimit, this, 1))
                }
                // The card appears only when the group has an ad limit; otherwise the elvis branch
                // hides it.
                listing.root.setVisible()
            } ?: binding.markSoldLayout.root.setGone()

            // A fresh adapter is created per bind, so items from a previous group are not carried
            // over.
            zaldeFenBumpsAdapter = BumpAdapter { listener(it) }

            binding.zaldeFenBumpsRecyclerView.apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(itemView.context)
                adapter = zaldeFenBumpsAdapter
            }

            // A null list hides the recycler, while an empty list leaves it visible with no rows.
            // setItems receives a mutable copy.
            group.bumps?.let {
                binding.zaldeFenBumpsRecyclerView.setVisible()
                zaldeFenBumpsAdapter.setItems(it.toMutableList())
            } ?: binding.zaldeFenBumpsRecyclerView.setGone()

            zaldeFenItemsAdapter = ZaldeFenAdapter { listener(it) }

            binding.zaldeFenBradaVelRecyclerView.apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(itemView.context)
                adapter = zaldeFenItemsAdapter
            }

            group.bradaVel?.let {
                binding.zaldeFenBradaVelRecyclerView.setVisible()
                zaldeFenItemsAdapter.setItems(it.toMutableList())
            } ?: binding.zaldeFenBradaVelRecyclerView.setGone()
        }
    }

    /**
     * Choosing the base option clears the bump flag and swaps both circles. When the base option
     * is not selected, only the base circle is reset and the bump flag is left alone.
     */
    fun updateBaseSelection(adLimit: AdLimitObject) {
        if (adLimit.selected) {
            adLimit.withBumpSelected = false
            binding.markSoldLayout.withBumpSelectionView.setBackgroundResource(R.drawable.shape_circle)
            binding.markSoldLayout.secondGroup.setBackgroundResource(R.drawable.circle_with_radius)
        } else {
            binding.markSoldLayout.secondGroup.setBackgroundResource(R.drawable.shape_circle)
        }
    }

    /**
     * Mirror of updateBaseSelection: a selected bump clears the base flag. Otherwise only the bump
     * circle is reset.
     */
    fun updateBumpSelection(adLimit: AdLimitObject) {
        if (adLimit.withBumpSelected) {
            adLimit.selected = false
            binding.markSoldLayout.secondGroup.setBackgroundResource(R.drawable.shape_circle)
            binding.markSoldLayout.withBumpSelectionView.setBackgroundResource(R.drawable.circle_with_radius)
        } else {
            binding.markSoldLayout.withBumpSelectionView.setBackgroundResource(R.drawable.shape_circle)
        }
    }

    /**
     * A listing expiration with quota left is sent as a selection item carrying selected. Every
     * other case is sent as a bump item with the bump flag false. For example, listingExpiration
     * with remaining 2 gives a selection item, and remaining 0 gives a bump item.
     */
    fun emitBaseCheckoutItem(adLimit: AdLimitObject) {
        if (adLimit.remaining.orZero() > 0 && adLimit.analyticsKey == "listingExpiration") {
            clickSubject.onNext(CheckoutItemWithSelection(adLimit.mapToCheckoutItemObject(), adLimit.selected))
        } else {
            clickSubject.onNext(CheckoutItemWithBump(adLimit.mapToCheckoutItemObject(), adLimit.selected, false))
        }
    }

    /**
     * With remainingWithBump above 0, a selection item built from the bump mapping is sent.
     * Otherwise a bump item flagged true is sent only if priceWithBump exists. With no quota and
     * no price, nothing is emitted.
     */
    fun emitBumpCheckoutItem(adLimit: AdLimitObject) {
        if (adLimit.remainingWithBump.orZero() > 0) {
            clickSubject.onNext(CheckoutItemWithSelection(adLimit.mapToCheckoutItemObject(true), adLimit.withBumpSelected))
        } else {
            if (adLimit.priceWithBump != null) {
                clickSubject.onNext(CheckoutItemWithBump(adLimit.mapToCheckoutItemObject(true), adLimit.withBumpSelected, true))
            }
        }
    }

}
