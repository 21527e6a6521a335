/*
 * Click listener that emits a NativeAdAction for adItem on the epoxy item's mSubject. Every kind
 * value emits the same action.
 */
package com.lorvotro.presentation.ui.ads.epoxy

import android.view.View
import com.lorvotro.domain.entity.ad.NativeAdItemObject
import com.lorvotro.presentation.ui.ads.fragment.adapter.NativeAdAction

class NativeAdClickListener(val epoxyItem: NativeAdEpoxyItem, val adItem: NativeAdItemObject, val kind : Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> { epoxyItem.mSubject.onNext(NativeAdAction(adItem)) }
            else -> {epoxyItem.mSubject.onNext(NativeAdAction(adItem))}
        }
    }
}
