/*
 * Checks how a listing-search filter becomes the query map sent to the search endpoint, and how
 * many listings the local ApiServer counts for each filter. Each test starts its own server,
 * builds a Retrofit AdsDataService against it, and stops the server afterwards. The count helper
 * builds the query, makes the call, blocks for the first emission and reads only its totalCount.
 */
package com.lorvotro.data.repository

import com.chuckerteam.chucker.internal.support.ListingSearchQuery
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.lorvotro.core.common.data.network.response.GenericType
import com.lorvotro.data.network.AdsDataService
import com.lorvotro.domain.entity.LocationType
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.ApiServer

/** The listing-search query built from the filter, sent to the stand-in server's search. */
@RunWith(RobolectricTestRunner::class)
class SearchQueryTest {
    private lateinit var server: ApiServer
    private lateinit var ads: AdsDataService

    @Before
    fun setUp() {
        // The server has to be running before Retrofit is built, because its baseUrl() feeds the
        // builder.
        server = ApiServer.start(0)
        // Only the count matters here: the listing payloads are not parsed.
        val gson = GsonBuilder().registerTypeAdapter(GenericType::class.java, JsonDeserializer<GenericType> { _, _, _ -> null }).create()
        // The Gson converter and the RxJava2 call adapter let ads(...) return a stream that count
        // can block on.
        ads = Retrofit.Builder().baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(AdsDataService::class.java)
    }

    /**
     * A new server is started in every setUp, so each one is stopped again after its test.
     */
    @After
    fun tearDown() = server.stop()

    /**
     * The query takes an empty third argument and "5" as its fourth. The remaining ads arguments
     * are an empty list, 0 and null. A response without a totalCount gives null.
     */
    private fun count(filter: SerpFilterObject, page: Int = 1): Long? =
        ads.ads(ListingSearchQuery(filter, page, "", "5").toMap(), emptyList(), 0, null).blockingFirst().totalCount

    @Test
    fun filterFieldsBecomeTheServersQueryKeys() {
        val city = SerpFilterObject(categoryId = 1L, locationIds = mutableListOf(1L), locationType = LocationType.CITY)
        // Worked example: page 2 becomes p, categoryId 1 becomes c, the single CITY location id
        // becomes ct and the fourth argument becomes v. The null third argument adds no key.
        assertEquals(mapOf("p" to "2", "c" to "1", "ct" to "1", "v" to "5"), ListingSearchQuery(city, 2, null, "5").toMap())
        assertEquals(1L, count(city))
        // A free-text search with spaces around it still matches one listing on the server.
        assertEquals(1L, count(SerpFilterObject(searchQuery = " hatchback ")))
        // The two attribute constraints narrow category 1, with no location, to two listings.
        val priced = SerpFilterObject(categoryId = 1L, attributes = mutableListOf(
            SerpFilterAttributeObject(101, "500000000", "mxp"), SerpFilterAttributeObject(102, "-1", "year")))
        assertEquals(2L, count(priced))
        // Category 0 gives the largest count in this test, 28.
        assertEquals(28L, count(SerpFilterObject(categoryId = 0L)))
    }
}
