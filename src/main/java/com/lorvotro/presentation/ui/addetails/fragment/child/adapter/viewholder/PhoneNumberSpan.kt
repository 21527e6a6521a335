/*
 * Makes a phone number in text clickable. A click emits on the holder's actionsSubject either a
 * direct call action or, when the number contains a lowercase x, a resolve-and-call action for its
 * position.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder

import android.text.style.ClickableSpan
import android.view.View
import app.action.CallAction
import app.action.DescriptionResolveAndCallAction

internal class PhoneNumberSpan(
    private val phone: Pair<Boolean, String>,
    private val holder: AdDetailsViewHolder,
    private val position: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The check is case sensitive: "555-12xx" goes through the resolve action, while
        // "555-1234" is called directly.
        val hasInitialValue = phone.second.contains("x")
        if (hasInitialValue.not())
            holder.actionsSubject.onNext(CallAction(phone.second, "MiddlePhoneNumber"))
        else
            holder.actionsSubject.onNext(DescriptionResolveAndCallAction(position = position))
    }
}
