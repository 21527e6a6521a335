/*
 * Turns a tap on a bump row into an action item pushed to the holder's clickSubject, carrying the
 * row's BumpObject and holder. The first constructor always sets type 0; the second takes the type
 * from the caller. For type 0 the background drawable is also swapped at once, ahead of the next
 * bind recomputing it.
 */
package app.adapter

import android.view.View
import com.lorvotro.domain.entity.zaldefen.BumpObject
import com.lorvotro.presentation.R

class BumpClickListener : View.OnClickListener {

    private var holder: BumpViewHolder? = null
    private var bumpObject: BumpObject? = null

    constructor(bumpObject: BumpObject, holder: BumpViewHolder) {
        this.type = 0
        this.bumpObject = bumpObject
        this.holder = holder
    }

    // 0: bump toggle, 1: selected item container, anything else: more info
    private var type: Int? = null

    constructor(holder: BumpViewHolder, bumpObject: BumpObject, type: Int) {
        this.type = type
        this.holder = holder
        this.bumpObject = bumpObject
    }

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                when {
                    // An active row is switched off with a BumpNothingItem; an inactive one with
                    // hasOnlyOneItemWithRemaining() true is switched on with its
                    // getItemWithRemaining(); any other inactive row emits ZaldeFenBumpAction
                    // without touching the background.
                    this.bumpObject?.state as Boolean -> {
                        this.holder?.binding?.background?.setBackgroundResource(R.drawable.ic_bump_item_disable)
                        this.holder?.clickSubject?.onNext(BumpNothingItem())
                    }
                    !(this.bumpObject?.state as Boolean) && this.bumpObject?.hasOnlyOneItemWithRemaining()!! -> {
                        this.holder?.binding?.background?.setBackgroundResource(R.drawable.background_switch_toggle_state_enable)
                        this.holder?.clickSubject?.onNext(BumpActivationAction(this.bumpObject!!.getItemWithRemaining()))
                    }
                    else -> {
                        this.holder?.clickSubject?.onNext(ZaldeFenBumpAction(bumpObject as BumpObject))
                    }
                }
            }
            1 -> {
                this.holder?.clickSubject?.onNext(ZaldeFenBumpAction(bumpObject as BumpObject))
            }
            else -> {
                this.holder?.clickSubject?.onNext(ZaldeFenBumpMoreInfoAction(bumpObject as BumpObject))
            }
        }
    }
}
