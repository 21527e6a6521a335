/*
 * Binds the paid-feature group layout into TransactionDaoBinding's generic slots, gives those
 * slots typed names, and adds a typed holder for the group's ad-limit card. Every view is looked
 * up once with requireViewById, which throws IllegalArgumentException when an id is missing, so a
 * layout change fails at bind time rather than later. The extension getters cast the slots back to
 * their types. They only work on bindings built by bindPaidFeatureGroup, because any other slot
 * contents make the cast throw ClassCastException.
 */
package com.lorvotro.presentation.ui.bradavel.fragment.main.adapter.group

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.TransactionDaoBinding
import com.lorvotro.presentation.R

/**
 * R.layout.adapter_paid_feature_group in TransactionDaoBinding's slots, in argument order: the root,
 * the group title, the ad-limit card, the bumps list and the paid-features list.
 */
internal fun TransactionDaoBinding.Companion.bindPaidFeatureGroup(view: View) = TransactionDaoBinding(
    view as ConstraintLayout,
    ViewCompat.requireViewById<AppCompatTextView>(view, R.id.zaldeFenGroupTitle),
    AdLimitCardBinding(ViewCompat.requireViewById(view, R.id.adLimitCard)),
    ViewCompat.requireViewById<RecyclerView>(view, R.id.zaldeFenBumpsRecyclerView),
    ViewCompat.requireViewById<RecyclerView>(view, R.id.zaldeFenBradaVelRecyclerView),
    7
)

/**
 * Reads the second slot, the group title, as a text view.
 */
internal val TransactionDaoBinding.mine get() = second as AppCompatTextView
/**
 * The third slot holds the AdLimitCardBinding wrapper, not a view. The card's views are reached
 * through its fields.
 */
internal val TransactionDaoBinding.markSoldLayout get() = third as AdLimitCardBinding
/**
 * The fourth and fifth slots are both RecyclerViews. If their order in bindPaidFeatureGroup were
 * swapped, these two getters would swap without any cast error.
 */
internal val TransactionDaoBinding.zaldeFenBumpsRecyclerView get() = fourth as RecyclerView
internal val TransactionDaoBinding.zaldeFenBradaVelRecyclerView get() = fifth as RecyclerView

/**
 * The group's ad-limit card: the base option (secondGroup is its selection circle) and the
 * with-bump option (thirdDivider and secondDivider are its title and description).
 */
class AdLimitCardBinding(private val rootView: ConstraintLayout) : ViewBinding {
    /**
     * Every field is looked up in the constructor, so a card layout missing any of these ids
     * throws IllegalArgumentException as soon as the binding is built.
     */
    val adLimitLayout: ConstraintLayout = ViewCompat.requireViewById(rootView, R.id.adLimitLayout)
    val secondGroup: AppCompatImageView = ViewCompat.requireViewById(rootView, R.id.adLimitSelectionView)
    val adLimitImageView: AppCompatImageView = ViewCompat.requireViewById(rootView, R.id.adLimitImageView)
    val titleView: AppCompatTextView = ViewCompat.requireViewById(rootView, R.id.adLimitTitleTextView)
    val kind: AppCompatTextView = ViewCompat.requireViewById(rootView, R.id.adLimitDescriptionTextView)
    val adLimitPrice: AppCompatTextView = ViewCompat.requireViewById(rootView, R.id.adLimitPrice)
    val adLimitRemainingTextView: AppCompatTextView = ViewCompat.requireViewById(rootView, R.id.adLimitRemainingTextView)
    val adLimitRemainingValueTextView: AppCompatTextView = ViewCompat.requireViewById(rootView, R.id.adLimitRemainingValueTextView)
    /**
     * Typed as a plain View, so any view type the layout uses for the cover is accepted.
     */
    val adLimitCoverContainer: View = ViewCompat.requireViewById(rootView, R.id.adLimitCoverContainer)
    /**
     * The second option's block. The fields after it mirror the base option's selection, image,
     * price and remaining-count views.
     */
    val adLimitWithBumpLayout: ConstraintLayout = ViewCompat.requireViewById(rootView, R.id.adLimitWithBumpLayout)
    val withBumpSelectionView: AppCompatImageView = ViewCompat.requireViewById(rootView, R.id.adLimitWithBumpSelectionView)
    val adLimitWithBumpImageView: AppCompatImageView = ViewCompat.requireViewById(rootView, R.id.adLimitWithBumpImageView)
    val thirdDivider: AppCompatTextView = ViewCompat.requireViewById(rootView, R.id.adLimitWithBumpTitleTextView)
    val secondDivider: AppCompatTextView = ViewCompat.requireViewById(rootView, R.id.adLimitWithBumpDescriptionTextView)
    val adLimitWithBumpPrice: AppCompatTextView = ViewCompat.requireViewById(rootView, R.id.adLimitWithBumpPrice)
    val adLimitWithBumpRemainingTextView: AppCompatTextView = ViewCompat.requireViewById(rootView, R.id.adLimitWithBumpRemainingTextView)
    val adLimitWithBumpRemainingValueTextView: AppCompatTextView = ViewCompat.requireViewById(rootView, R.id.adLimitWithBumpRemainingValueTextView)

    /**
     * The view the constructor was given, which every lookup above searched.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
