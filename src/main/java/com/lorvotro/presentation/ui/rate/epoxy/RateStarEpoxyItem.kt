/*
 * Binds a RateStarTypeObject to the large rating layout. The bar gets maxRate stars and the stored
 * currentRate, and the question text gets the title. A kind 1 RatingChangeListener writes each
 * user change back into currentRate and emits a RateStarAction.
 */
package com.lorvotro.presentation.ui.rate.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.lorvotro.domain.entity.rate.RateStarTypeObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem

class RateStarEpoxyItem(item: RateStarTypeObject) : EpoxyItem(R.layout.item_rate_large) {

    val rateStar: RateStarTypeObject = item

    override fun bindView(view: View) {
        val adapterRateRatingBar = ViewCompat.requireViewById<AppCompatRatingBar>(view, R.id.adapterRateRatingBar)
        val adapterRateQuestion = ViewCompat.requireViewById<AppCompatTextView>(view, R.id.adapterRateQuestion)
        // Attached before numStars and rating are set, so the bind's own assignments reach the
        // listener with fromUser false and are dropped there.
        adapterRateRatingBar.setOnRatingBarChangeListener(RatingChangeListener(this@RateStarEpoxyItem, 1))
        adapterRateRatingBar.numStars = rateStar.maxRate
        // A whole-star step again, so the bar's scale follows the new star count before the
        // stored rate is applied.
        adapterRateRatingBar.stepSize = 1f
        adapterRateRatingBar.rating = rateStar.currentRate.toFloat()
        adapterRateQuestion.text = rateStar.title
    }
}
