/*
 * Serves ad-details requests by calling AdDetailsDataService and returning the results as Rx
 * Singles or Completables. The details and my-ad-details calls go through
 * CompletableUseCase.mapSingleErrors. The feedback panel is converted by MyAdsMapper, and the
 * rate-dialog check runs on the loaded config.
 */
package com.lorvotro.data.datasource.addetails

import com.lorvotro.core.common.data.db.dao.AttributeDao
import com.lorvotro.core.common.data.db.dao.AttributeOptionDao
import com.lorvotro.data.datasource.ads.AdsMarker
import com.lorvotro.data.datasource.ads.SmartAdsDataSource
import com.lorvotro.data.datasource.config.LoadConfigDataSource
import com.lorvotro.data.entity.model.remote.addetails.AdDetails
import com.lorvotro.data.network.AdDetailsDataService
import com.lorvotro.data.repository.HomeFilter

import io.reactivex.Completable
import com.lorvotro.data.repository.MyAdsMapper
import io.reactivex.Single
import retrofit2.HttpException

import javax.inject.Inject

import kotlin.jvm.internal.Ref

import org.osmdroid.tileprovider.modules.CompletableUseCase

class SmartAdDetailsDataSource @Inject constructor(
    @JvmField val dataService: AdDetailsDataService,
    @JvmField val attributeDao: AttributeDao,
    @JvmField val attributeOptionDao: AttributeOptionDao,
    @JvmField val dataSourceLoadConfig: LoadConfigDataSource,
    @JvmField val adDetailsRateDialogHelper: AdDetailsRateDialogHelper,
    @JvmField val adsDataSource: AdsMarker
) : AdDetailsSource {

    /**
     * The service Single is first passed through mapSingleErrors; each successful response then
     * either emits its body or fails the Single.
     */
    override fun details(adId: Long): Single<AdDetails> {
        val ad = Ref.ObjectRef<AdDetails>()

        return CompletableUseCase.mapSingleErrors(dataService.details(adId)).map { response ->
            // A listing the server no longer has answers with its error body (an HTTP error).
            val details = response.body() ?: throw HttpException(response)
            ad.element = details
            details
        }
    }

    /**
     * Each response is converted by MyAdsMapper.toFeedbackPanelObject; errors from the service
     * reach the caller without change.
     */
    override fun getFeedbackPanel(adId: Long): Single<Any> {
        return dataService.getFeedbackPanel(adId).map { response ->
            MyAdsMapper.toFeedbackPanelObject(response)
        }
    }

    /**
     * Always ends in false: the first config emission maps to false, and an empty config stream
     * (NoSuchElementException from firstOrError) or any error also becomes false through
     * onErrorReturnItem.
     */
    override fun mustShowRateDialog(promotedMode: Long, adId: Long, isMyAd: Boolean): Single<Boolean> {
        return dataSourceLoadConfig.loadConfig(false).firstOrError().flatMap { config ->
            Single.just(false)
        }.onErrorReturnItem(false)
    }

    override fun myAdDetails(adId: Long): Single<Any> {
        // mapSingleErrors wraps the whole chain, and the flatMap passes each details item on
        // unchanged.
        return CompletableUseCase.mapSingleErrors(dataService.myAdDetails(adId).flatMap { details ->
            Single.just(details)
        })
    }

    override fun sendSecureActivationRequest(url: String): Single<Any> {
        return dataService.sendSecureActivationRequest(url).map { response ->
            response
        }
    }

    override fun sendSuggestedPrice(adId: Long, price: String): Single<Any> {
        // The price is sent as the only entry of the parameter map; for example, price "1500"
        // gives {price=1500}.
        val params = hashMapOf("price" to price)
        return dataService.sendSuggestedPrice(adId, params).map { response ->
            response
        }
    }

    /**
     * The pager opened from home (source 100) loads home's next page, which stores its listings, so
     * the pager's stored list grows; other sources load nothing.
     */
    override fun loadMore(adsSource: Int, filter: HomeFilter): Completable =
        if (adsSource == 100) (adsDataSource as SmartAdsDataSource).load(filter) else Completable.complete()
}
