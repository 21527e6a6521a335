package com.lorvotro.presentation.ui.rate.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import com.lorvotro.domain.entity.rate.RateStarTypeObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem
import delegate.ViewDelegate

class RateStarEpoxyItem(item: RateStarTypeObject) : EpoxyItem<RateStarTypeObject>(
    item, R.layout.item_rate_large) {

    val rateStar: RateStarTypeObject = item

    private val adapterRateRatingBar: AppCompatRatingBar by ViewDelegate(this, R.id.adapterRateRatingBar)
    private val adapterRateQuestion: AppCompatTextView by ViewDelegate(this, R.id.adapterRateQuestion)

    override fun bindView(view: View) {
        view.apply {
            // Attached before rating is set. The programmatic change arrives with fromUser false
            // and is ignored.
            adapterRateRatingBar.setOnRatingBarChangeListener(RatingChangeListener(this@RateStarEpoxyItem,1))
            adapterRateRatingBar.rating = rateStar.currentRate.toFloat()
            adapterRateRatingBar.numStars = rateStar.maxRate
            adapterRateQuestion.text = rateStar.title
        }
    }
}
