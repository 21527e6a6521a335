/*
 * Binds a shop's rating summary into a list item: the average rate appears as text and on a
 * RatingBar, the vote count is formatted through a string resource, and up to three score rows are
 * filled from the scores list. Each view is looked up through ViewBindingDelegate, keyed by a
 * resource id and tied to this item. bindView writes every view in one pass from the stored
 * RateBannerObject. Parts whose data is null or missing are hidden, so a reused row does not keep
 * showing another shop's rows or stars.
 */
package com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy

import android.view.View
import android.widget.ProgressBar
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import binding.ViewBindingDelegate
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.comment.RateBannerObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.util.EpoxyItem

class ShopDetailsRateBannerItem(item: RateBannerObject) : EpoxyItem(item, 2131558607) {

    /**
     * Holds the same object handed to EpoxyItem, so bindView can read its fields with their
     * concrete RateBannerObject types.
     */
    val rateBanner = item

    private val adapterShopDetailsRateBannerRatingBar by ViewBindingDelegate<RatingBar>(
        this, R.id.adapterShopDetailsRateBannerRatingBar
    )
    private val adapterShopDetailsRateBannerRateValueTextView by ViewBindingDelegate<AppCompatTextView>(
        this, R.id.adapterShopDetailsRateBannerRateValueTextView
    )
    private val adapterShopDetailsRateBannerAllVoteTextView by ViewBindingDelegate<AppCompatTextView>(
        this, R.id.adapterShopDetailsRateBannerAllVoteTextView
    )
    private val adapterShopDetailsRateBannerFirstFeatureTextView by ViewBindingDelegate<AppCompatTextView>(
        this, R.id.adapterShopDetailsRateBannerFirstFeatureTextView
    )
    private val adapterShopDetailsRateBannerSecondFeatureTextView by ViewBindingDelegate<AppCompatTextView>(
        this, R.id.adapterShopDetailsRateBannerSecondFeatureTextView
    )
    private val adapterShopDetailsRateBannerThirdFeatureTextView by ViewBindingDelegate<AppCompatTextView>(
        this, R.id.adapterShopDetailsRateBannerThirdFeatureTextView
    )
    private val adapterShopDetailsRateBannerFirstFeatureProgress by ViewBindingDelegate<ProgressBar>(
        this, R.id.adapterShopDetailsRateBannerFirstFeatureProgress
    )
    private val adapterShopDetailsRateBannerSecondFeatureProgress by ViewBindingDelegate<ProgressBar>(
        this, R.id.adapterShopDetailsRateBannerSecondFeatureProgress
    )
    private val adapterShopDetailsRateBannerThirdFeatureProgress by ViewBindingDelegate<ProgressBar>(
        this, R.id.adapterShopDetailsRateBannerThirdFeatureProgress
    )
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so showing or
     * hiding one of these three groups toggles that score row as a unit.
     */
    private val adapterShopDetailsRateBannerFirstFeatureGroup by ViewBindingDelegate<Group>(
        this, R.id.adapterShopDetailsRateBannerFirstFeatureGroup
    )
    private val adapterShopDetailsRateBannerSecondFeatureGroup by ViewBindingDelegate<Group>(
        this, R.id.adapterShopDetailsRateBannerSecondFeatureGroup
    )
    private val adapterShopDetailsRateBannerThirdFeatureGroup by ViewBindingDelegate<Group>(
        this, R.id.adapterShopDetailsRateBannerThirdFeatureGroup
    )

    /**
     * The rate is read twice, once for the text and once for the stars, so a null rate hides the
     * stars but leaves the value text as it was.
     */
    override fun bindView(binder: View) {
        (rateBanner.rate)?.let {
            // The Float is shown exactly as toString gives it, so 4.5f appears as "4.5", with no
            // rounding or locale formatting.
            adapterShopDetailsRateBannerRateValueTextView.text =
                it.toString()
        }
        (rateBanner.rateCount)?.let {
            // The count is passed as a format argument, so the resource string decides the wording
            // around the number.
            adapterShopDetailsRateBannerAllVoteTextView.text =
                binder.context.getString(2132017671, it)
        }
        // The RatingBar is shown only when a rate exists and is hidden otherwise, so a row without
        // a rate shows no stars.
        rateBanner.rate?.let {
            adapterShopDetailsRateBannerRatingBar.setVisible()
            adapterShopDetailsRateBannerRatingBar.rating = it
        } ?: adapterShopDetailsRateBannerRatingBar.setGone()

        // Row i is shown only when the list has more than i entries. For example, with two scores
        // the first and second rows are visible and the third is gone; with an empty list all
        // three are gone. Entries after the third are never shown.
        rateBanner.scores?.let { scores ->
            if (scores.isEmpty())
                adapterShopDetailsRateBannerFirstFeatureGroup.setGone()
            else {
                adapterShopDetailsRateBannerFirstFeatureGroup.setVisible()
                adapterShopDetailsRateBannerFirstFeatureTextView.text = scores[0].title
                // A null value gives progress 0 through orZero instead of leaving the bar's
                // earlier progress in place.
                adapterShopDetailsRateBannerFirstFeatureProgress.progress =
                    scores[0].value?.toInt().orZero()
            }
            if (scores.size < 2)
                adapterShopDetailsRateBannerSecondFeatureGroup.setGone()
            else {
                adapterShopDetailsRateBannerSecondFeatureGroup.setVisible()
                adapterShopDetailsRateBannerSecondFeatureTextView.text =
                    scores[1].title
                adapterShopDetailsRateBannerSecondFeatureProgress.progress =
                    scores[1].value?.toInt().orZero()
            }
            if (scores.size < 3)
                adapterShopDetailsRateBannerThirdFeatureGroup.setGone()
            else {
                adapterShopDetailsRateBannerThirdFeatureGroup.setVisible()
                adapterShopDetailsRateBannerThirdFeatureTextView.text = scores[2].title
                adapterShopDetailsRateBannerThirdFeatureProgress.progress =
                    scores[2].value?.toInt().orZero()
            }
        } ?: run {
            // A null scores list hides all three rows, the same result as an empty list.
            adapterShopDetailsRateBannerFirstFeatureGroup.setGone()
            adapterShopDetailsRateBannerSecondFeatureGroup.setGone()
            adapterShopDetailsRateBannerThirdFeatureGroup.setGone()
        }
    }
}
