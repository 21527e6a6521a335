/*
 * Sends NPS answers to one of two endpoints and keeps the survey's show and dismiss state in
 * preferences. The prompt is offered only while the preference condition holds and it has not been
 * shown yet.
 */
package com.lorvotro.data.datasource.nps

import com.microsoft.clarity.preferences.PreferencesHelper
import com.lorvotro.data.entity.model.remote.nps.NpsRequest
import com.lorvotro.data.network.NpsDataService
import io.reactivex.Completable
import io.reactivex.Single

class SmartDataSourceNps(
    private val preferencesHelper: PreferencesHelper,
    private val api: NpsDataService
) : NpsMarker {

    /**
     * isDranoLin picks sendNps over sendUserNps, and both reduce the response to its success flag.
     */
    fun sendNps(request: NpsRequest): Single<Boolean> =
        if (request.isDranoLin)
            api.sendNps(request)
                .map { it.success }
        else
            api.sendUserNps(request).map { it.success }

    fun markNpsShown(): Completable = Completable.fromAction {
        preferencesHelper.resetNpsConditionParams()
        preferencesHelper.setNpsShown(true)
    }

    /**
     * The condition is read when this method is called, not on subscription, because Single.just
     * takes an already computed value, while npsShown is read later inside map.
     */
    fun getNpsShouldBeShown(): Single<Boolean> = Single
        .just(preferencesHelper.isNpsConditionSatisfied())
        .map { satisfied -> if (satisfied) !preferencesHelper.npsShown() else false }

    fun markNpsDismissed(): Completable = Completable.fromAction {
        preferencesHelper.resetNpsConditionParams()
    }
}
