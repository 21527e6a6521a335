/*
 * Turns clicks on top-filter component views into actions pushed to the holder's clickSubject,
 * choosing the action by the click type fixed at construction.
 */
package app.topfilter

import android.view.View
import app.action.IndexedAction
import com.lorvotro.domain.entity.TopFilterAttributeObject

class ItemClickListener(
    val holder: TopFilterViewHolder,
    val attribute: TopFilterAttributeObject,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // CLICK_OPTION sends the attribute wrapped in a RadioButtonAction. Every other code,
        // CLICK_TEXT included, sends IndexedAction(5).
        when (type) {
            CLICK_OPTION -> holder.clickSubject.onNext(RadioButtonAction(attribute))
            else -> holder.clickSubject.onNext(IndexedAction(5))
        }
    }

    companion object {
        const val CLICK_OPTION = 0
        const val CLICK_TEXT = 1
    }
}
