/*
 * Turns a click on a row of the user's ad list into an action published on the view holder's
 * clickSubject, or, for the fallback code, toggles the statistics panel in place. The clickAction
 * code is fixed when the listener is created, so each instance handles exactly one behaviour. The
 * view holder owns both clickSubject and binding; the listener only pushes events into the one and
 * flips visibility on the other.
 */
package myad.adapter

import adapter.MyAdStatisticsAction
import android.view.View
import androidx.core.view.isVisible
import com.lorvotro.domain.entity.MyAdObject
import com.lorvotro.presentation.common.extension.setVisibleOrGone

class MyAdClickListener(
    private val myAd: MyAdObject,
    private val viewHolder: MyAdViewHolder,
    private val clickAction: Int
) : View.OnClickListener {

    /**
     * Same arguments in a different order, delegating to the primary constructor.
     */
    constructor(viewHolder: MyAdViewHolder, myAd: MyAdObject, clickAction: Int) : this(myAd, viewHolder, clickAction)

    override fun onClick(v: View?) {
        // 6 asks for the secure-purchase activation; any other value than 0 to 4 toggles the
        // statistics panel.
        when (clickAction) {
            0 -> viewHolder.clickSubject.onNext(MyAdDeleteAction(myAd))
            1 -> viewHolder.clickSubject.onNext(MyAdBumpAction(myAd))
            // A null moderation object is checked first and sends the full ad. Statuses 2, 9 and 6
            // send the id, and any other status sends the full ad.
            2 -> {
                // moderation statuses 2, 9 and 6 send only the ad id
                when {
                    myAd.moderationStatusObject == null -> viewHolder.clickSubject.onNext(MyAdAction(myAd))
                    myAd.moderationStatusObject?.status == 2 -> viewHolder.clickSubject.onNext(
                        AdIdEvent(myAd.id)
                    )
                    myAd.moderationStatusObject?.status == 9 -> viewHolder.clickSubject.onNext(
                        AdIdEvent(myAd.id)
                    )
                    myAd.moderationStatusObject?.status == 6 -> viewHolder.clickSubject.onNext(
                        AdIdEvent(myAd.id)
                    )
                    else -> viewHolder.clickSubject.onNext(MyAdAction(myAd))
                }
            }
            3 -> viewHolder.clickSubject.onNext(AdIdEvent(myAd.id))
            4 -> viewHolder.clickSubject.onNext(AdDeleteEvent(myAd.id))
            // When secureData is null, nothing is emitted.
            6 -> myAd.secureData?.let { viewHolder.clickSubject.onNext(MySecureActivationAction(it)) }
            else -> {
                myAd.statistics?.apply {
                    // Flips the stored flag. A null isExpanded stays null, because null?.not() is
                    // null.
                    isExpanded = isExpanded?.not()
                }
                // The new visibility comes from the layout's current state, not from isExpanded.
                viewHolder.binding.myAdStatisticsLayout.setVisibleOrGone(!viewHolder.binding.myAdStatisticsLayout.isVisible)
                // MyAdStatisticsAction is emitted only when the panel opens, never when it
                // collapses.
                if (viewHolder.binding.myAdStatisticsLayout.isVisible) {
                    viewHolder.clickSubject.onNext(MyAdStatisticsAction())
                }
            }
        }
    }
}
