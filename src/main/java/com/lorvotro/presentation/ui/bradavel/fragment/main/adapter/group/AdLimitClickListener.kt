/*
 * Handles a click on a row bound to an AdLimitObject. Strategy 0 flips its selected flag, and any
 * other strategy flips withBumpSelected. Either way, the holder's matching view is refreshed, a
 * CameraOverlayImage is pushed to holder.clickSubject, and a checkout item is emitted.
 */
package com.lorvotro.presentation.ui.bradavel.fragment.main.adapter.group

import android.view.View
import camera.CameraOverlayImage
import com.lorvotro.domain.entity.zaldefen.AdLimitObject

class AdLimitClickListener(
    val limit: AdLimitObject,
    val holder: ZaldeFenGroupViewHolder,
    val strategy: Int
) : View.OnClickListener {
    override fun onClick(
        v: View?
    ) {
        // 0 toggles the base selection, any other value toggles the bump option
        when(strategy) {
            0 -> {
                // The flag is flipped in place on the shared object, so a second click restores
                // the earlier state.
                limit.selected = !limit.selected
                holder.updateBaseSelection(limit)
                holder.clickSubject.onNext(
                    CameraOverlayImage(
                        null,
                        true
                    )
                )
                // This runs after the flip, so checkout receives the already toggled selection.
                holder.emitBaseCheckoutItem(limit)
            }
            else -> {
                limit.withBumpSelected = !limit.withBumpSelected
                // Unlike the base branch, the overlay event here is sent before the view refresh.
                holder.clickSubject.onNext(
                    CameraOverlayImage(
                        false,
                        false
                    )
                )
                holder.updateBumpSelection(limit)
                holder.emitBumpCheckoutItem(limit)
            }
        }
    }
}
