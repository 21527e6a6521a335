package com.lorvotro.mobile.feature.details.model

import android.os.Parcel
import com.lorvotro.mobile.data.network.ApiService
import com.lorvotro.mobile.feature.home_serp.model.MarketingBannerDataModel
import com.lorvotro.mobile.network.RetrofitException
import com.lorvotro.mobile.tools.AllOffersApiBuilder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Loads listing pages from the server's `listings` search for the list presenters. refreshOffers
 * starts over from page 1 of a new query, loadOffers fetches another page of the current one.
 * Each result carries its own copy of the query, and a failure arrives as a FAIL result, not as
 * an error of the stream.
 */
class OfferRepository @Inject constructor(private val api: ApiService) {

    private var builder = AllOffersApiBuilder()

    fun refreshOffers(builder: AllOffersApiBuilder): Observable<Aggregator> {
        this.builder = copy(builder)
        return loadOffers(Request(1, 1, 0, false, true))
    }

    fun loadOffers(request: Request): Observable<Aggregator> {
        val query = copy(builder)
        query.setPage(request.page)
        query.isFeatured = request.isPrevious
        return api.getOffers(query.queryMap, query.neighborhoodIds)
                .map { Aggregator(ResultType.ADD, query, it.listings.orEmpty(), it.totalCount) }
                .onErrorReturn { Aggregator(ResultType.FAIL, query, error = RetrofitException.castError(it)) }
                .toObservable()
                .subscribeOn(Schedulers.io())
    }

    /** The marketing banner for the short query (category, city, region, neighbourhood). */
    fun getMarketingBanner(query: Map<String, String>): Single<MarketingBannerDataModel> = api.getMarketingBanner(query)

    /** Forgets the current query; the next load starts from a new one. */
    fun clear() {
        builder = AllOffersApiBuilder()
    }

    /** A copy of the current query, for the caller to change. */
    fun getFilterBuilder(): AllOffersApiBuilder = copy(builder)

    private fun copy(source: AllOffersApiBuilder): AllOffersApiBuilder {
        val parcel = Parcel.obtain()
        try {
            source.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return AllOffersApiBuilder.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }
}
