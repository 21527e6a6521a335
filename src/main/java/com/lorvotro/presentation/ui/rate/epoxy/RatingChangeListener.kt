/*
 * Turns rating bar callbacks into actions on the owning item's mSubject, acting only when fromUser
 * is true. The kind fixed at construction picks the branch. Each branch casts owner before
 * checking fromUser, so a kind that does not match the owner throws ClassCastException on the
 * first callback.
 */
package com.lorvotro.presentation.ui.rate.epoxy

import android.widget.RatingBar
import app.rating.action.RateStarAction
import app.rating.action.RatingSelectedEvent
import com.lorvotro.presentation.common.util.EpoxyItem

// kind 0 serves a RateItemEpoxyItem, any other kind a RateStarEpoxyItem
class RatingChangeListener(
    val owner: EpoxyItem,
    val kind: Int
) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        when (kind) {
            0 -> {
                val item = owner as RateItemEpoxyItem
                // Emits the rating truncated to an Int; this branch does not update the item's
                // currentRate.
                if (fromUser) item.mSubject.onNext(RatingSelectedEvent(rating.toInt()))
            }
            else -> {
                val item = owner as RateStarEpoxyItem
                if (fromUser) {
                    // toInt truncates, and with stepSize 1 the bar reports whole values, so 4.0
                    // becomes 4.
                    val rate = rating.toInt()
                    item.mSubject.onNext(
                        item.rateStar.let {
                            // Stores the new rate on the RateStarTypeObject, so a later bind shows
                            // the user's choice.
                            it.currentRate = rate
                            // The action carries the item's name, or an empty string if null, and
                            // a pair of analytics key and rate, for example a key with 4.
                            RateStarAction(name = it.name.orEmpty(),
                                data = Pair(
                                    it.analyticsKey ?: "",
                                    rate
                                ))
                        })
                }
            }
        }
    }
}
