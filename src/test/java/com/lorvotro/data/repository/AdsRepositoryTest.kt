/*
 * Runs the home list end to end. A local API server, OkHttp with the app's header interceptor,
 * Retrofit, an in-memory Room database and the real ads and location sources feed
 * AdsRepositoryImpl. refresh and loadMore write rows to the database and page counters to shared
 * preferences, and getHomeData reads the rows back, so each check reads state after a blocking
 * call. Two tests build AdDetailsRepositoryImpl over the same SmartAdsDataSource to show that the
 * ad pager sees and extends the stored home listings. One test replaces the network with an
 * interceptor that returns a fixed body.
 */
package com.lorvotro.data.repository

import androidx.room.Room
import app.factory.ApiUrlProvider
import app.factory.HeaderInterceptor
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.common.util.DeviceUUIDGenerator
import com.lorvotro.core.common.data.db.LorvotroDatabase
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorvotro.data.datasource.addetails.AdDetailsRateDialogHelper
import com.lorvotro.data.datasource.addetails.AdDetailsSource
import com.lorvotro.data.datasource.addetails.SmartAdDetailsDataSource
import com.lorvotro.data.datasource.ads.SmartAdsDataSource
import com.lorvotro.data.datasource.chat.ChatMarker
import com.lorvotro.data.datasource.config.ConfigMarkerB
import com.lorvotro.data.datasource.config.LoadConfigDataSource
import com.lorvotro.data.datasource.location.LocationMarker
import com.lorvotro.data.datasource.myAds.MyAdsMarker
import com.lorvotro.data.datasource.serp.SerpDataSourceContract
import com.lorvotro.data.datasource.user.UserMarker
import com.lorvotro.data.decorator.DecoratorMarker
import com.lorvotro.data.decorator.SerpFilterParamsDecorator
import com.lorvotro.core.common.data.category.CategoryListener
import com.lorvotro.data.datasource.location.LocationDataSourceImpl
import com.lorvotro.data.network.AdDetailsDataService
import com.lorvotro.data.network.AdsDataService
import com.lorvotro.data.network.LocationDataService
import com.lorvotro.data.network.NetworkModule
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.ListStickyObject
import com.lorvotro.domain.entity.addetails.AdDetailsRequestObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.category.CategoryObjectList
import com.lorvotro.domain.entity.home.HomeRequestObject
import com.lorvotro.domain.entity.home.HomeTabObject
import com.lorvotro.presentation.ui.addetails.Fakes
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import parser.DeepLinkParser
import parser.QueryParser
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import stubs.server.ApiServer
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL

/** The home list through the ads repository against the stand-in API server: first page, next page, failure, the ad pager's stored listings and its load-more. */
@RunWith(RobolectricTestRunner::class)
class AdsRepositoryTest {
    private lateinit var server: ApiServer
    private lateinit var db: LorvotroDatabase
    private lateinit var preferences: AppPreferences
    private lateinit var repository: AdsRepositoryImpl
    /**
     * Kept as a field so that the ad-details repositories share this source, and with it the
     * stored listings, with the home repository.
     */
    private lateinit var ads: SmartAdsDataSource
    /**
     * Shared with the details repository and decorator in the load-more test.
     */
    private lateinit var location: LocationDataSourceImpl

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port, and its base URL is read back below.
        server = ApiServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        val shared = app.getSharedPreferences("settings", 0)
        // ApiUrlProvider takes the API base URL from this preference, so the Retrofit calls below
        // reach the local server.
        shared.edit().putString("APP_URL", server.baseUrl()).commit()
        preferences = AppPreferences(shared, "{}", "{}")
        val urls = ApiUrlProvider(preferences)
        val client = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(preferences, DeviceUUIDGenerator(shared, app), urls, app)).build()
        val retrofit = Retrofit.Builder().baseUrl(urls.createApiConfig().baseUrl).client(client)
            .addConverterFactory(NetworkModule.providesGsonConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        // allowMainThreadQueries lets the blocking calls in these tests use Room on the test
        // thread.
        db = Room.inMemoryDatabaseBuilder(app, LorvotroDatabase::class.java).allowMainThreadQueries().build()
        location = LocationDataSourceImpl(db.provinceDao(), db.cityDao(), db.districtDao(), preferences,
            db.selectedLocationDao(), retrofit.create(LocationDataService::class.java))
        // This source keeps listings in adDao and homeDao and the page state in preferences, which
        // the assertions read under HOME_ADS_PAGE and HOME_ADS_TOTAL_COUNT.
        ads = SmartAdsDataSource(retrofit.create(AdsDataService::class.java), db.adDao(), db.homeDao(), preferences, EventDispatcher())
        repository = AdsRepositoryImpl(ads, location, DeepLinkParser(QueryParser()))
    }

    @After
    fun tearDown() {
        server.stop()
        db.close()
    }

    /**
     * Takes only the first emission of the home stream, so it shows the rows stored at the moment
     * of the call.
     */
    private fun rows(): List<ListStickyObject> = repository.getHomeData().blockingFirst()

    @Test
    fun refreshShowsTheFirstPageAndLoadMoreAppendsTheNext() {
        repository.refresh(HomeRequestObject()).blockingAwait()
        val first = rows()
        // The category grid comes first, then the listings in answer order, counted from 0.
        assertTrue(first[0] is CategoryObjectList)
        val firstAds = first.filterIsInstance<AdObject>()
        // This is the total the server reported, as stored by refresh; capping with it keeps the
        // expected count right when the seed holds less than a page.
        val total = preferences.sharedPreferences.getLong("HOME_ADS_TOTAL_COUNT", 0L)
        assertEquals(minOf(total, 24L).toInt(), firstAds.size)
        assertEquals((firstAds.indices).toList(), firstAds.map { it.serpIndex })

        // The next page is appended after the rows shown; past the last listing nothing repeats.
        repository.loadMore(HomeRequestObject()).blockingAwait()
        val ads = rows().filterIsInstance<AdObject>()
        // Example: a total of 30 gives 24 listings after refresh and min(30, 48) = 30 after
        // loadMore, while a total of 10 gives 10 both times.
        assertEquals(minOf(total, 48L).toInt(), ads.size)
        // Distinct ids equal the count, so no listing repeats across the two pages.
        assertEquals(ads.size, ads.map { it.id }.toSet().size)
        // One loadMore moves the stored page counter from 1 to 2.
        assertEquals(2, preferences.sharedPreferences.getInt("HOME_ADS_PAGE", 0))

        // Refresh starts over at page 1 and replaces the rows.
        repository.refresh(HomeRequestObject()).blockingAwait()
        // Equal rows show that the second page was dropped rather than kept behind the first.
        assertEquals(first, rows())
        assertEquals(1, preferences.sharedPreferences.getInt("HOME_ADS_PAGE", 0))
    }

    @Test
    fun theAdPagerOpenedFromHomePagesThroughTheStoredListings() {
        repository.refresh(HomeRequestObject()).blockingAwait()
        // Only the second argument, the shared ads source, is a real object; every other
        // dependency is built by Fakes.of with no answers.
        val details = AdDetailsRepositoryImpl(Fakes.of(AdDetailsSource::class.java), ads, Fakes.of(SerpDataSourceContract::class.java),
            Fakes.of(MyAdsMarker::class.java), Fakes.of(ConfigMarkerB::class.java), Fakes.of(ChatMarker::class.java),
            Fakes.of(LocationMarker::class.java), Fakes.of(DecoratorMarker::class.java), Fakes.of(UserMarker::class.java))
        @Suppress("UNCHECKED_CAST")
        val pages = details.getAdsByType(100).blockingFirst() as List<SummaryObject>
        val shown = rows().filterIsInstance<AdObject>()
        assertTrue(shown.isNotEmpty())
        // Ids, titles and prices must match in order, so the pager lists the home listings in the
        // same order.
        assertEquals(shown.map { listOf(it.id, it.title, it.priceString) }, pages.map { listOf(it.id, it.title, it.priceString) })
    }

    /** A JSON POST to the stand-in server, signed in with [ticket] if given. */
    private fun post(path: String, body: String, ticket: String? = null): JsonObject =
        (URL(server.baseUrl() + path).openConnection() as HttpURLConnection).run {
            // Setting doOutput and then writing the body makes HttpURLConnection send a POST.
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            ticket?.let { setRequestProperty("x-ticket", it) }
            outputStream.use { it.write(body.toByteArray()) }
            // Reading inputStream completes the request; an error status throws here instead of
            // returning a body.
            JsonParser.parseString(inputStream.reader().readText()).asJsonObject
        }

    @Test
    fun thePagerOpenedFromHomeLoadsHomesNextPageIntoTheStoredListings() {
        // The seed fills less than one home page: a seller posts 20 more (the one-time code is the one the server logs).
        val out = System.out
        // Standard output goes into this buffer only while the sign-in request runs, and finally
        // puts the original stream back even if the request fails.
        val log = ByteArrayOutputStream().also { System.setOut(PrintStream(it, true)) }
        val token = try { post("auth/state-request", """{"username":"09120000055"}""")["token"].asString } finally { System.setOut(out) }
        // find takes the first matching line, and !! fails the test at once if no code was
        // printed.
        val code = Regex("code for 09120000055: (\\d+)").find(log.toString())!!.groupValues[1]
        // The token from the first step and the printed code together yield the ticket, which the
        // listing posts then send as x-ticket.
        val ticket = post("auth/number-verification", """{"token":"$token","mobilePIN":"$code"}""")["x-ticket"].asString
        // Each listing gets its own title, from Bike 0 to Bike 19.
        repeat(20) { post("listings", """{"title":"Bike $it","categoryID":43627,"locationID":1}""", ticket) }
        repository.refresh(HomeRequestObject()).blockingAwait()
        // A real details source over the Room DAOs and the shared ads source, so that loadMore on
        // the details repository reaches the home paging.
        val source = SmartAdDetailsDataSource(Fakes.of(AdDetailsDataService::class.java), db.attributeDao(), db.attributeOptionDao(),
            Fakes.of(LoadConfigDataSource::class.java), AdDetailsRateDialogHelper(db.userDao(), db.adDetailsCallCountDao()), ads)
        val details = AdDetailsRepositoryImpl(source, ads, Fakes.of(SerpDataSourceContract::class.java),
            Fakes.of(MyAdsMarker::class.java), Fakes.of(ConfigMarkerB::class.java), Fakes.of(ChatMarker::class.java),
            location, SerpFilterParamsDecorator(Fakes.of(CategoryListener::class.java), location), Fakes.of(UserMarker::class.java))
        @Suppress("UNCHECKED_CAST")
        fun pages() = details.getAdsByType(100).blockingFirst() as List<SummaryObject>
        // 24 is one full page: refresh loads only page 1, although the listings now number more
        // than 24.
        assertEquals(24, pages().size)

        // Load-more pages on as home does: page 2 is stored after page 1, and home's list grows with it.
        details.loadMore(AdDetailsRequestObject(100, null)).blockingAwait()
        val total = preferences.sharedPreferences.getLong("HOME_ADS_TOTAL_COUNT", 0L).toInt()
        assertTrue(total > 24)
        assertEquals(2, preferences.sharedPreferences.getInt("HOME_ADS_PAGE", 0))
        // The pager and home give the same ids in the same order, so both read one stored list.
        assertEquals(rows().filterIsInstance<AdObject>().map { it.id }, pages().map { it.id })
        // The distinct id count equals the server total, so after page 2 every listing is stored
        // exactly once.
        assertEquals(total, pages().map { it.id }.toSet().size)
    }

    @Test
    fun aFailedRefreshFailsAndKeepsTheShownRows() {
        repository.refresh(HomeRequestObject()).blockingAwait()
        val before = rows()
        // Stopping the server makes the next request fail at the connection.
        server.stop()
        // On a Completable, blockingGet returns the error instead of throwing, and returns null on
        // success.
        val error = repository.refresh(HomeRequestObject()).blockingGet()
        assertTrue(error != null)
        // The rows stored before the failure are still emitted unchanged.
        assertEquals(before, rows())
    }

    @Test
    fun aTabsItemOfTheHomeAnswerIsShownAsTheTabRow() {
        // A single home item of type tabs, holding one attribute with sticky set.
        val body = """{"data":[{"type":"tabs","data":{"tabs":[{"attributeID":7,"attributeTitle":"Cars","queryKey":"tab"}],"sticky":true}}]}"""
        // The interceptor answers every request with that body and never calls chain.proceed, so
        // nothing goes over the network.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // Retrofit needs a base URL, but with the interceptor above no request reaches this
        // server.
        val service = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(NetworkModule.providesGsonConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(AdsDataService::class.java)
        // A second repository over the same database and preferences, using the fixed-answer
        // service.
        val home = AdsRepositoryImpl(SmartAdsDataSource(service, db.adDao(), db.homeDao(), preferences, EventDispatcher()),
            location, DeepLinkParser(QueryParser()))
        home.refresh(HomeRequestObject()).blockingAwait()
        // single() fails unless the tabs item is the only row, so this answer adds no category
        // grid or listings.
        val tabs = home.getHomeData().blockingFirst().single() as HomeTabObject
        // The attributeTitle field becomes the tab's title.
        assertEquals(listOf("Cars"), tabs.tabs.map { it.title })
        assertTrue(tabs.isSticky)
    }
}
