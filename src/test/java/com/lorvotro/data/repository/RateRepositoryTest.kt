/*
 * Starts an ApiServer and stores its URL and a ticket in the settings preferences. From these it
 * builds a Retrofit RateDataService on OkHttp with HeaderInterceptor and a Gson holding both rate
 * deserializers, ending in RateRepositoryImpl over SmartRateDataSource. The tests check that rate
 * forms map to RateInfoObject, that a stopped server becomes an ErrorThrowable, and how
 * ApiUrlProvider picks its base URL. setUp completes before any request is made, and tearDown
 * stops the server.
 */
package com.lorvotro.data.repository

import app.db.dao2.AdDetailsCallCountDao
import app.factory.ApiUrlProvider
import app.factory.HeaderInterceptor
import com.lorvotro.common.util.DeviceUUIDGenerator
import com.lorvotro.core.common.data.preferences.AppPreferences
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import com.google.gson.GsonBuilder
import com.lorvotro.core.common.data.db.entity.AdDetailsCallCountEntity
import com.lorvotro.core.common.general.error.ErrorThrowable
import com.lorvotro.data.datasource.rate.SmartRateDataSource
import com.lorvotro.data.entity.model.remote.rate.GenericRateQuestionItem
import com.lorvotro.data.entity.model.remote.rate.RateInfo
import com.lorvotro.data.entity.model.remote.rate.RateMeanDeserializer
import com.lorvotro.data.entity.model.remote.rate.RateMeans
import com.lorvotro.data.entity.model.remote.rate.RateQuestionDeSerializer
import com.lorvotro.data.network.RateDataService
import com.lorvotro.domain.entity.rate.RateInfoObject
import com.lorvotro.domain.entity.rate.RateType
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.ApiServer

/** The rate repository against the stand-in API server, reached through the base-URL setting: mapping and error mapping. */
@RunWith(RobolectricTestRunner::class)
class RateRepositoryTest {
    private lateinit var server: ApiServer
    private lateinit var repository: RateRepositoryImpl

    /** No call count is stored for any listing: the data source then sends 0 calls. */
    private val noCallCounts = object : AdDetailsCallCountDao() {
        override fun insert(e: AdDetailsCallCountEntity) = Completable.complete()
        override fun insertOrIgnore(e: AdDetailsCallCountEntity) = Completable.complete()
        // The async lookup always fails and the sync one returns null, so no count is ever found.
        // The write methods complete without storing anything.
        override fun getAdDetailsCallCountEntity(listingId: Long): Single<AdDetailsCallCountEntity> =
            Single.error(NoSuchElementException())
        override fun getAdDetailsCallCountEntitySync(listingId: Long): AdDetailsCallCountEntity? = null
        override fun increase(listingId: Long, currentTime: Long) = Completable.complete()
        override fun setUsed(listingId: Long, isUsed: Boolean) = Completable.complete()
        override fun removeExpires(lifeDaysMillis: Long, currentTimeMillis: Long) {}
    }

    @Before
    fun setUp() {
        server = ApiServer.start(0)
        // Registers the custom deserializers for RateMeans and GenericRateQuestionItem, so the
        // converter parses those types with them instead of Gson's reflective default.
        val gson = GsonBuilder()
            .registerTypeAdapter(RateMeans::class.java, RateMeanDeserializer())
            .registerTypeAdapter(GenericRateQuestionItem::class.java, RateQuestionDeSerializer())
            .create()
        // The API-environment setting (APP_URL, as AppUrlUpdater stores it) points the app here.
        val app = RuntimeEnvironment.getApplication()
        val shared = app.getSharedPreferences("settings", 0)
        // commit writes synchronously, so both values are stored before ApiUrlProvider and
        // HeaderInterceptor read them below.
        shared.edit().putString("APP_URL", server.baseUrl()).putString("X_TICKET", "t-1").commit()
        val preferences = AppPreferences(shared, "{}", "{}")
        val urls = ApiUrlProvider(preferences)
        val client = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(preferences, DeviceUUIDGenerator(shared, app), urls, app)).build()
        // The base URL is taken from ApiUrlProvider rather than from server.baseUrl() directly, so
        // the calls also depend on APP_URL being read from preferences.
        val service = Retrofit.Builder().baseUrl(urls.createApiConfig().baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(RateDataService::class.java)
        repository = RateRepositoryImpl(SmartRateDataSource(service, noCallCounts))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun rateFormsAreMappedToTheDomainObject() {
        // The cast fails the test if the repository emits any other subtype than RateInfoObject.
        val listing = repository.getNormalRateInfo(RateType.LISTING, "1").blockingGet() as RateInfoObject
        assertEquals("Rate this seller", listing.title)
        assertEquals(5, listing.rateItemObject.numStars)
        assertEquals("How was your experience?", listing.rateDetailsObject.question)
        assertNull(listing.rateDetailsObject.shop)

        val invoice = repository.getDranoLinRateInfo("INV-1").blockingGet() as RateInfoObject
        assertEquals("Rate this purchase", invoice.title)
        assertNull(invoice.rating)
    }

    @Test
    fun aRateInfoReadsItsLabelsKeyedByRateNumber() {
        val gson = GsonBuilder().registerTypeAdapter(RateMeans::class.java, RateMeanDeserializer()).create()
        val info = gson.fromJson("""{"title":"Rate","question":"How?","rates":{"1":"Bad","5":"Great"}}""", RateInfo::class.java)
        // RateMeanDeserializer turns the string keys "1" and "5" into numeric keys, so means[5]
        // finds "Great".
        assertEquals("Great", info.rateMeans.means[5])
    }

    @Test
    fun anUnreachableServerBecomesTheConnectionError() {
        // Stopping the server before the call makes the connection fail, and the repository
        // reports that failure as an ErrorThrowable with code 1002.
        server.stop()
        // ignoreElement turns the Single into a Completable whose blockingGet returns the error
        // instead of throwing, so the error can be cast and inspected.
        val error = repository.getDranoLinRateInfo("INV-1").ignoreElement()
            .blockingGet() as ErrorThrowable
        assertEquals(1002, error.code)
    }

    @Test
    fun withoutTheSettingTheBuiltInApiUrlIsUsed() {
        // A separate preferences file named "empty" holds no APP_URL, so the provider falls back
        // to BuildConfig.API_URL.
        val shared = RuntimeEnvironment.getApplication().getSharedPreferences("empty", 0)
        val urls = ApiUrlProvider(AppPreferences(shared, "{}", "{}"))
        assertEquals(com.lorvotro.core.common.data.BuildConfig.API_URL, urls.createApiConfig().baseUrl)
        shared.edit().putString("APP_URL", "http://localhost:8480").commit()
        // The stored URL has no trailing slash, and baseUrls() returns it with one. The same
        // provider object picks up the new value without being rebuilt.
        assertEquals("http://localhost:8480/", urls.baseUrls().staticBaseUrl)
    }
}
