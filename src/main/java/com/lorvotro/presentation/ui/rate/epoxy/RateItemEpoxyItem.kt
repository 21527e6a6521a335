/*
 * Binds a RateItemObject to the small rating layout, which has a rating bar, a count text and a
 * meaning text. The bar's star count, enabled state and rating come from the item. Both texts are
 * shown only while submitIsEnabled is true. User changes go out through a kind 0
 * RatingChangeListener as a RatingSelectedEvent on the item's mSubject.
 */
package com.lorvotro.presentation.ui.rate.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.lorvotro.domain.entity.rate.RateItemObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.setVisibleOrInvisible
import com.lorvotro.presentation.common.util.EpoxyItem

class RateItemEpoxyItem(item: RateItemObject) : EpoxyItem(R.layout.item_rate_small) {

    val rateItem: RateItemObject = item

    override fun bindView(view: View) {
        val rateBar = ViewCompat.requireViewById<AppCompatRatingBar>(view, R.id.rateBar)
        val rateCountTextView = ViewCompat.requireViewById<AppCompatTextView>(view, R.id.rateCountTextView)
        val dialogSubmitRateMeanTextView = ViewCompat.requireViewById<AppCompatTextView>(view, R.id.dialogSubmitRateMeanTextView)
        rateBar.apply {
            numStars = rateItem.numStars
            stepSize = 1f
            isEnabled = rateItem.rateIsChangeable
            rating = rateItem.currentRate.toFloat()
        }
        // The count and meaning texts share one visibility flag, so they always appear or hide
        // together.
        rateCountTextView.setVisibleOrInvisible(rateItem.submitIsEnabled)
        dialogSubmitRateMeanTextView.setVisibleOrInvisible(rateItem.submitIsEnabled)
        // Formats currentRate against the bar's numStars, so a rate of 3 on a 5-star item fills
        // rate_your_selected_rate with 3 and 5.
        rateCountTextView.text = view.context.getString(R.string.rate_your_selected_rate,
            rateItem.currentRate, rateBar.numStars)
        dialogSubmitRateMeanTextView.text = rateItem.currentRateMean
        // The rating is assigned before this listener is attached, so the bind's own value never
        // reaches it. Later programmatic changes report fromUser false, which the listener
        // ignores.
        rateBar.onRatingBarChangeListener = RatingChangeListener(this@RateItemEpoxyItem, 0)
    }
}
