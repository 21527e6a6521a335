/*
 * Handles taps on a feature row in one of two modes, fixed by which constructor is used: the
 * item-first order toggles the check, and the holder-first order asks for more info. Either way
 * the result is pushed as an adapter item into the holder's clickSubject.
 */
package app.zaldefen

import android.view.View
import com.lorvotro.domain.entity.zaldefen.ZaldeFenItemObject
import presentation.zaldefen.adapter.ZaldeFenCheckItem

class ZaldeFenClickListener : View.OnClickListener {
    // 0 toggles the feature's check state, 1 asks for its more-info
    val mode: Int
    val item: ZaldeFenItemObject
    val viewHolder: ZaldeFenViewHolder

    constructor(item: ZaldeFenItemObject, viewHolder: ZaldeFenViewHolder) {
        mode = 0
        this.item = item
        this.viewHolder = viewHolder
    }

    constructor(viewHolder: ZaldeFenViewHolder, item: ZaldeFenItemObject) {
        mode = 1
        this.viewHolder = viewHolder
        this.item = item
    }

    override fun onClick(p0: View?) {
        when (mode) {
            0 -> {
                item.apply {
                    // Only option-less features flip here. Features with options keep their state
                    // but still redraw and emit a ZaldeFenCheckItem.
                    if (options.isNullOrEmpty()) {
                        state = !state
                    }
                }
                viewHolder.apply {
                    updateCheckedState(item.state)
                    clickSubject.onNext(ZaldeFenCheckItem(item))
                }
            }
            else -> viewHolder.clickSubject.onNext(ZaldeFenMoreInfoAction(item))
        }
    }
}
