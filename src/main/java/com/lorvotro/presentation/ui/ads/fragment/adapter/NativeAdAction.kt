/*
 * Wraps a NativeAdItemObject as a NATIVE_AD list item; equals and hashCode both go through data,
 * so two wrappers of equal data count as the same item.
 */
package com.lorvotro.presentation.ui.ads.fragment.adapter

import com.lorvotro.domain.entity.ad.NativeAdItemObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class NativeAdAction(val data: NativeAdItemObject) : AdapterItem {

    override fun getType(): ActionType = ActionType.NATIVE_AD

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeAdAction) return false

        if (this.data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches equals, which compares data and nothing else.
        return data.hashCode()
    }

    override fun toString(): String {
        return "NativeAdAction(data=$data)"
    }
}
