/*
 * Supplies the home feed and its paging. getHomeData streams the home widgets with each slider's
 * deep link resolved, and turns network or HTTP failures into an error row instead of an error
 * signal. loadMore and refresh build a HomeFilter from the selected location through
 * prepareHomeFilters and hand it to the ads data source.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.datasource.ads.AdsMarker
import com.lorvotro.data.datasource.ads.SmartAdsDataSource
import com.lorvotro.data.datasource.location.LocationMarker
import com.lorvotro.core.common.general.error.ErrorThrowable
import com.lorvotro.domain.entity.ListStickyObject
import com.lorvotro.domain.entity.home.HomeRequestObject
import app.error.ErrorMapper
import parser.DeepLinkParser
import repository.AdsRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject

class AdsRepositoryImpl @Inject constructor(
    private val dataSource: AdsMarker,
    private val locationDataSource: LocationMarker,
    private val deepLinkParser: DeepLinkParser
) : AdsRepository {

    override fun getHomeData(): Flowable<List<ListStickyObject>> {
        val flowableHomeDataList = (dataSource as SmartAdsDataSource).homeData().map {
            // onEach changes the items in place and passes the same list on.
            it.onEach { item ->
                if (item is ResponseData.Slider) {
                    // For "home_active_base" widgets, only sliders that have a link get a deep
                    // link, and the rest keep their current value. Every other slider widget
                    // parses each slider, and a missing link is parsed as an empty string.
                    if (item.configs.widgetType == "home_active_base")
                        item.sliders.forEach { single ->
                            single.link?.let { link ->
                                single.deepLink = deepLinkParser.getDeepLink(link)
                            }
                        }
                    else {
                        item.sliders.forEach { single ->
                            single.deepLink = deepLinkParser.getDeepLink(single.link ?: "")
                        }
                    }
                }
            }
        }
        // Any error ends the stream with one final list instead of an error. A timeout, refused
        // connection, HTTP error, unknown host or ErrorThrowable gives a single HTTP error row;
        // any other error gives an empty list.
        return flowableHomeDataList.onErrorResumeNext { error: Throwable ->
            val errorItems = mutableListOf<ListStickyObject>()
            if (error is SocketTimeoutException || error is ConnectException || error is HttpException || error is UnknownHostException || error is ErrorThrowable)
                errorItems.add(
                    ResponseData.Default(
                        ListingErrorTypes.HTTP,
                        "",
                        ErrorMapper.toErrorThrowable(
                            null, error
                        )
                    )
                )
            Flowable.just(errorItems)
        }
    }

    /**
     * The next page is asked for with tab id 0 and the request's keys.
     */
    override fun loadMore(homeRequestObject: HomeRequestObject): Completable {
        return prepareHomeFilters(
            0L,
            homeRequestObject.queryKey,
            homeRequestObject.analyticsKey,
            locationDataSource
        ).flatMapCompletable {
            (dataSource as SmartAdsDataSource).load(it)
        }
    }

    /**
     * Differs from loadMore only in passing the selected tab's attribute id.
     */
    override fun refresh(homeRequestObject: HomeRequestObject): Completable {
        return prepareHomeFilters(
            homeRequestObject.selectedTabAttributeId,
            homeRequestObject.queryKey,
            homeRequestObject.analyticsKey,
            locationDataSource
        ).flatMapCompletable {
            (dataSource as SmartAdsDataSource).refresh(it)
        }
    }
}
