/*
 * Takes the first config emitted without the market check, maps it with ChatFeatureEnabledMapper
 * and hands the result to ChatEnabledCheck.
 */
package com.lorvotro.data.network.chat

import io.reactivex.SingleSource

internal class CheckEnabledSingleProvider(
    private val service: ChatXmppServiceImpl
) : (Unit) -> SingleSource<out Unit> {
    override fun invoke(it: Unit) =
        service.configDataSource
            .observeConfig(checkMarket = false)
            .firstOrError()
            .map(ChatFeatureEnabledMapper)
            .flatMap(ChatEnabledCheck)

}
