/*
 * Effect body that reports a BnplBannerViewEvent when bnplInfo is non-null and an analytics
 * dispatcher exists. Otherwise it does nothing, so each launch sends at most one event.
 */
package com.lorvotro.promotion.presentation.bradavel

import com.lorvotro.analytics.base.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import app.modal.BnplInfoItem

internal class BnplBannerShownEffect(
    private val bnplInfo: BnplInfoItem?,
    private val analytics: EventDispatcher?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (bnplInfo != null) {
            analytics?.dispatch(BnplBannerViewEvent(bnplInfo))
        }
    }
}
