/*
 * Turns a tap on one of the contact card's links into a ShopContactAction pushed onto that card's
 * visibilitySubject. The code given at construction picks which of the contact object's converters
 * builds the clicked object.
 */
package com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy

import app.shop.action.ShopContactAction
import android.view.View
import com.lorvotro.domain.entity.shops.toEmailClickedObject
import com.lorvotro.domain.entity.shops.toPhoneClickedObject
import com.lorvotro.domain.entity.shops.toWebsiteClickedObject

class ContactClickListener(
    private val item: ShopDetailsContactEpoxyItem,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // 0 is website, 1 is email, and any other value is phone. A converter that returns null
        // emits nothing.
        when (this.clickType) {
            0 -> {
                item.item.toWebsiteClickedObject()?.let {
                    item.visibilitySubject.onNext(ShopContactAction(it))
                }
            }
            1 -> {
                item.item.toEmailClickedObject()?.let {
                    item.visibilitySubject.onNext(ShopContactAction(it))
                }
            }
            else -> {
                item.item.toPhoneClickedObject()?.let {
                    item.visibilitySubject.onNext(ShopContactAction(it))
                }
            }
        }
    }
}
