/*
 * Effect body that sends one SetData action to the view model each time it runs. The action
 * carries the captured path, action, feature, source, version code, version name and flavor.
 */
package com.lorvotro.promotion.presentation.bradavel

import kotlinx.coroutines.CoroutineScope
import com.lorvotro.core.common.general.BuildFlavor
import zaldefen.SetData

internal class BradaVelPageSetDataEffect(
    private val viewModel: BradaVelViewModel,
    private val path: Long?,
    private val action: Int?,
    private val feature: String?,
    private val zaldeFenSource: String?,
    private val bazaarVersionCode: Long,
    private val bazaarVersionName: String?,
    private val flavor: String?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs each time the effect is launched, so a relaunch sends a fresh SetData request.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A null flavor is replaced by the text of BuildFlavor.direct, so SetData always receives
        // a flavor string.
        viewModel.submitAction(
            SetData(
                path,
                action,
                feature,
                zaldeFenSource,
                bazaarVersionCode,
                bazaarVersionName,
                flavor ?: BuildFlavor.direct.toString()
            )
        )
    }
}
