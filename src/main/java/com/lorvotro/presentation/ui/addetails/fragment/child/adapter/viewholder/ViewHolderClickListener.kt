/*
 * Emits an ad action on the holder's actionsSubject when the bound view is clicked, and type
 * chooses which action. Delete and edit send only the ad's id, while bump sends the whole
 * AdDetailsObject.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder

import android.view.View
import app.action.AdDetailsBumpAction
import app.action.DeleteAdAction
import app.action.EditAdAction
import com.lorvotro.domain.entity.addetails.AdDetailsObject

internal class ViewHolderClickListener(
    private val holder: AdDetailsViewHolder,
    private val data: AdDetailsObject,
    private val type: Int
) : View.OnClickListener {

    // type selects the action emitted on click: 0 delete, 1 edit, otherwise bump
    override fun onClick(v: View?) {
        when (type) {
            0 -> holder.actionsSubject.onNext(DeleteAdAction(data.id))
            1 -> holder.actionsSubject.onNext(EditAdAction(data.id))
            else -> holder.actionsSubject.onNext(AdDetailsBumpAction(data))
        }
    }
}
