/*
 * Tests a search repository whose backend services are reflection proxies: each proxy sends every
 * method call to a lambda keyed by method name. The listings proxy logs each call's name, first
 * argument and second-to-last argument in `calls`, and always answers with the same page of two
 * ads. Tests assert on both the mapped response and that log. The config and suggestion proxies
 * read `nativeAdEnabled` and `suggestions` when they are called, so a test can change those fields
 * between calls. JUnit builds a new instance for each test, so every test starts with an empty
 * log.
 */
package com.lorvotro.presentation.ui.serp

import app.config.GenericNativeAd
import com.google.gson.Gson
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.core.common.data.network.response.Ad
import com.lorvotro.data.datasource.serp.SmartSerpDataSource
import com.lorvotro.data.entity.model.remote.CategorySuggestion
import com.lorvotro.data.datasource.location.LocationDataSourceImpl
import com.lorvotro.data.decorator.SerpFilterParamsDecorator
import com.lorvotro.data.entity.model.remote.ad.Ads
import com.lorvotro.data.entity.model.remote.ad.GenericResponse
import com.lorvotro.data.entity.model.remote.ad.GenericResponseItem
import com.lorvotro.data.entity.model.remote.staticdata.config.Config
import com.lorvotro.data.entity.model.remote.staticdata.config.ConfigHolder
import app.config.Feature
import com.lorvotro.data.repository.SerpRepositoryImpl
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.LocationType
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.domain.entity.serp.SerpRequestObject
import com.lorvotro.domain.entity.serp.SerpResponseObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterCompleteObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterObject
import io.reactivex.Flowable
import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parser.DeepLinkParser
import parser.QueryParser

/** The listings request of a search and its mapping to the result list; native ads only when enabled. */
@RunWith(RobolectricTestRunner::class)
class SerpRepositoryTest {

    /**
     * Ordered log of listings-service calls; tests index into it, so both the number and the order
     * of requests matter.
     */
    private val calls = ArrayList<String>()
    /**
     * Read by the config proxy each time config is requested, not once at construction.
     */
    private var nativeAdEnabled = false
    private var suggestions = listOf<CategorySuggestion>()

    /**
     * Builds a JDK dynamic proxy for interface T, so every method, including ones the test never
     * expects, goes to `answer` with its name; a null argument array for no-arg methods becomes an
     * empty one.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args ?: arrayOf())
        } as T

    /**
     * Gson fills the fields from JSON by reflection, so ad(1) yields id 1 titled "Bike 1" without
     * calling the constructor.
     */
    private fun ad(id: Long) = Gson().fromJson(
        """{"listingID":$id,"title":"Bike $id","priceString":"10","thumbImageURL":"","type":"LISTING"}""", Ad::class.java
    )

    /**
     * Only the listings, suggestion and config proxies return values; every other proxy returns
     * null for any call, so a path reaching them gets null back.
     */
    private val repository = SerpRepositoryImpl(
        SmartSerpDataSource(
            fake { name, args ->
                calls += "$name ${args[0]} vl=${args[args.size - 2]}"
                // "nativeAds" gets an empty native-ad list; every other name, single- or
                // multi-city, gets total 10 and one "serp" item holding ads 1 and 2.
                when (name) {
                    "nativeAds" -> Flowable.just(GenericNativeAd(listOf()))
                    else -> Flowable.just(GenericResponse(10L, null, listOf(GenericResponseItem("serp", Ads(listOf(ad(1), ad(2)))))))
                }
            },
            fake { _, _ -> Observable.just(suggestions) },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> Observable.just(ConfigHolder(Config(features = Feature(isNativeAdEnabled = nativeAdEnabled)), false)) },
            EventDispatcher()
        ),
        fake { _, _ -> null },
        fake { _, _ -> null },
        SerpFilterParamsDecorator(fake { _, _ -> null }, LocationDataSourceImpl(
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }
        )),
        QueryParser(),
        DeepLinkParser(QueryParser())
    )

    /**
     * All four other request parts are null and the flag is false.
     */
    private fun request(filter: SerpFilterObject) = SerpRequestObject(filter, null, null, null, null, false)

    @Test
    fun refreshMapsTheListingsOfTheFirstPage() {
        val filter = SerpFilterObject().apply { categoryId = 43L; isVipList = true }
        val response = repository.refresh(request(filter)).blockingFirst()
        // The first page opens with the sticky filter row (filter button and save-search switch).
        assertEquals(listOf(1L, 2L), response.serpItems.drop(1).map { (it as AdObject).id })
        // The filter row hands back the very filter object the request carried.
        assertEquals(filter, ((response.serpItems[0] as SerpTopFilterObject).filters[0] as SerpTopFilterCompleteObject).filter)
        assertEquals(10L, response.totalAdsCount.count)
        // Received count is the two ads on the page, while the total is the response's 10.
        assertEquals(2L, response.receivedSerpAdsCount.count)
        // Exactly one call, so refresh made a single listings request; its first argument is the
        // map built from the filter, with c=43 from the category.
        assertEquals(listOf("ads {p=1, c=43, v=5} vl=1"), calls)
        // Several cities go to the multi-city form of the request.
        filter.cities = listOf(CityObject(1L, 8L, "A"), CityObject(2L, 9L, "B"))
        (repository.loadMore(request(filter)).blockingFirst() as SerpResponseObject)
        // The cast fails the test if loadMore emits anything but a response; the second logged
        // call shows which endpoint the two cities chose.
        assertEquals("adsForMultiCity", calls[1].substringBefore(' '))
    }

    @Test
    fun nativeAdsAreAskedOnlyWhenTheConfigEnablesThem() {
        repository.refresh(request(SerpFilterObject())).blockingFirst()
        // With the feature off, an empty list comes back and the log still holds only the refresh
        // call.
        assertEquals(listOf<Any>(), repository.getNativeAds(request(SerpFilterObject())).blockingFirst())
        assertEquals(1, calls.size)
        nativeAdEnabled = true
        repository.getNativeAds(request(SerpFilterObject())).blockingFirst()
        assertEquals("nativeAds", calls[1].substringBefore(' '))
    }

    @Test
    fun suggestionQueriesKeepRepeatedCitiesAndAStrayPercentSign() {
        // The first query repeats the ct[] key; the second has a "%" followed by no hex digits.
        suggestions = listOf(CategorySuggestion("Bikes", null, "c=1&ct[]=5&ct[]=7"), CategorySuggestion("50%", null, "q=50%&c=1"))
        // Destructuring takes the first two mapped filters; `!!` fails if a suggestion maps
        // without one.
        val (cities, percent) = repository.suggestion("b", null, null).blockingFirst().map { it.filter!! }
        // Both repeated ct[] values survive, in query order.
        assertEquals(listOf(5L, 7L), cities.locationIds)
        assertEquals(LocationType.CITY, cities.locationType)
        // A "%" that starts no escape stays as typed.
        assertEquals("50%", percent.searchQuery)
        assertEquals(1L, percent.categoryId)
    }
}
