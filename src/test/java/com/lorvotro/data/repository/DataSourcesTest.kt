/*
 * Tests data sources and repositories against the local API server. The server is reached through
 * the APP_URL preference and the app's own OkHttp and Retrofit factories, and the tests use the
 * app's Room database from EntityModule. Room calls run on one worker thread through onWorker,
 * which unwraps ExecutionException so the original error reaches runCatching and the assertions.
 * Standard output is captured for the whole test so that signIn can find the code the server
 * prints and verify it, which stores the user and a ticket under X_TICKET for later requests.
 * tearDown stops the server, closes the database, shuts the worker down and restores System.out.
 */
package com.lorvotro.data.repository

import android.app.Application
import app.factory.ApiUrlProvider
import app.factory.HeaderInterceptor
import com.google.gson.Gson
import com.lorvotro.common.error.UnAuthorizedException
import com.lorvotro.common.util.DeviceUUIDGenerator
import com.lorvotro.core.common.data.db.LorvotroDatabase
import com.lorvotro.core.common.data.db.entity.UserEntity
import com.lorvotro.core.common.data.di.EntityModule
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.data.datasource.addetails.AdDetailsRateDialogHelper
import com.lorvotro.data.datasource.addetails.SmartAdDetailsDataSource
import com.lorvotro.data.datasource.ads.AdsMarker
import com.lorvotro.data.datasource.auth.SmartAuthDataSource
import com.lorvotro.data.datasource.config.LoadConfigDataSource
import com.lorvotro.data.datasource.user.SmartUserDataSource
import com.lorvotro.data.datasource.user.UserCallable
import com.lorvotro.data.entity.mapper.PreferencesMapper
import com.lorvotro.data.entity.model.remote.auth.Login
import com.lorvotro.data.network.AdDetailsDataService
import com.lorvotro.data.network.AuthDataService
import com.lorvotro.data.network.InAppPurchaseDataService
import com.lorvotro.data.network.NetworkModule
import com.lorvotro.data.network.UserDataService
import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import com.lorvotro.domain.entity.chat.ChatLastShowedNotifCount
import brandsandmodels.BrandsAndModelsLocalDataSource
import com.lorvotro.core.common.data.db.entity.RecentSearchEntity
import com.lorvotro.domain.entity.inapppurchase.InAppPurchaseObject
import inapppurchase.InAppPurchaseSourceImpl
import com.lorvotro.data.datasource.shopdetails.SmartShopDetailsDataSource
import com.lorvotro.data.network.ShopDetailsDataService
import com.lorvotro.domain.entity.shops.ShopDetailsRequest
import com.lorvotro.domain.entity.shops.ShopDetailsRequestType
import com.lorvotro.core.common.data.db.entity.ComplaintEntity
import com.lorvotro.data.network.ReportListingDataService
import com.lorvotro.domain.entity.reportlisting.ComplaintObject
import com.lorvotro.domain.entity.reportlisting.ReportListingParams
import report.listing.ReportListingComplaintRepository
import com.google.gson.GsonBuilder
import com.lorvotro.data.datasource.form.SmartFormDataSource
import com.lorvotro.data.entity.model.remote.form.FormDeSerializer
import com.lorvotro.data.entity.model.remote.form.GenericFormResponse
import com.lorvotro.data.entity.model.remote.form.GenericFormResponseItem
import com.lorvotro.data.network.FormDataService
import com.lorvotro.domain.entity.form.FormDropDownObject
import com.lorvotro.domain.entity.form.FormResponseObject
import com.lorvotro.domain.entity.form.FormTextInputObject
import com.lorvotro.core.common.data.category.CategoryListener
import com.lorvotro.data.datasource.location.LocationDataSourceImpl
import com.lorvotro.data.decorator.SerpFilterParamsDecorator
import com.lorvotro.data.network.LocationDataService
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.RegionObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.ui.addetails.Fakes
import io.reactivex.Maybe
import io.reactivex.Observable
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.concurrent.Executors
import org.junit.After
import com.lorvotro.core.common.data.db.entity.PostAdDraftEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import stubs.server.ApiServer
import com.lorvotro.core.common.data.db.entity.SelectedLocationEntity
import com.lorvotro.data.datasource.shops.SmartShopsDataSource
import com.lorvotro.data.network.ShopsDataService
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.data.datasource.mychats.MyChatsDataSourceImpl
import com.lorvotro.data.network.ChatDataService
import com.lorvotro.data.network.ChatXmppService

/** Data sources and repositories against the stand-in API reached through APP_URL. */
@RunWith(RobolectricTestRunner::class)
class DataSourcesTest {
    private lateinit var server: ApiServer
    private lateinit var retrofit: Retrofit
    private lateinit var shared: android.content.SharedPreferences
    private lateinit var preferences: AppPreferences
    private lateinit var db: LorvotroDatabase
    /**
     * Collects everything printed during a test, and signIn searches it for codes.
     */
    private val log = ByteArrayOutputStream()
    /**
     * The original stream, which tearDown puts back.
     */
    private val stdout = System.out
    /** Room refuses queries on the main thread. */
    private val worker = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        // Set before the server starts, so anything it prints lands in log.
        System.setOut(PrintStream(log, true))
        server = ApiServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        shared = app.getSharedPreferences("settings", 0)
        shared.edit().putString("APP_URL", server.baseUrl()).commit()
        preferences = AppPreferences(shared, "{}", "{}")
        val urls = ApiUrlProvider(preferences)
        // The app's client factory gets the header interceptor built over these preferences, so
        // request headers follow what the tests write there.
        val client = NetworkModule.providesOkHttpClient(HeaderInterceptor(preferences, DeviceUUIDGenerator(shared, app), urls, app), app)
        retrofit = NetworkModule.providesRetrofit(NetworkModule.providesGsonConverterFactory(),
            NetworkModule.providesRxJavaCallAdapterFactory(), { client }, urls)
        // The app's own database builder, so queries go through onWorker.
        db = EntityModule.database(app as Application)
    }

    @After
    fun tearDown() {
        server.stop()
        db.close()
        worker.shutdown()
        System.setOut(stdout)
    }

    /**
     * Runs block on the worker and waits for it, replacing an ExecutionException with its cause so
     * tests see the error the block threw.
     */
    private fun <T> onWorker(block: () -> T): T =
        try { worker.submit<T> { block() }.get() } catch (e: java.util.concurrent.ExecutionException) { throw e.cause!! }

    /** Signs in with the code the server logged; returns the signed-in user's id. */
    private fun signIn(mobile: String): Long {
        val auth = retrofit.create(AuthDataService::class.java)
        val login = auth.login(Login.Request(mobile)).blockingGet()
        // findAll(...).last() takes the newest code for this number, since log keeps earlier
        // output of the same test; \+? also accepts the number printed with a leading plus.
        val code = Regex("one-time code for \\+?$mobile: (\\d+)").findAll(log.toString()).last().groupValues[1]
        val dataSource = SmartAuthDataSource(db.userDao(), auth, preferences)
        // verify writes the user through the DAO, so it runs on the worker; its result carries the
        // ticket.
        val ticket = onWorker { dataSource.verify(code, login.token).blockingGet().xTicket }
        // Stored under X_TICKET, where later requests in these tests are expected to pick up the
        // session.
        shared.edit().putString("X_TICKET", ticket).commit()
        // The id comes from the user row that verify stored, and !! fails if none was stored.
        return onWorker { db.userDao().selectUser()!!.id }
    }

    /**
     * Built anew in each test over the shared DAOs and preferences; failingConfig is a property
     * set up with the instance, so it is ready by the time this function runs.
     */
    private fun userDataSource() = SmartUserDataSource(db.userDao(), retrofit.create(UserDataService::class.java),
        db.chatDao(), db.chatUnreadDao(), db.favoriteAdDao(), preferences, PreferencesMapper(failingConfig, preferences), db.postAdDraftDao())

    /** A config source whose config never arrives. */
    private val failingConfig = object : LoadConfigDataSource {
        // Observable.error emits only the failure, so any consumer sees no config at all.
        override fun loadConfig(mapToTheme: Boolean) = Observable.error<com.lorvotro.data.entity.model.remote.staticdata.config.ConfigHolder>(IllegalStateException("no config"))
    }

    @Test
    fun adDetailsComeFromTheListingAndTheRateDialogNeverFails() {
        val source = SmartAdDetailsDataSource(retrofit.create(AdDetailsDataService::class.java), db.attributeDao(),
            db.attributeOptionDao(), failingConfig, AdDetailsRateDialogHelper(db.userDao(), db.adDetailsCallCountDao()),
            Fakes.of(AdsMarker::class.java))
        // The listing's id comes back as the string "9001".
        assertEquals("9001", source.details(9001).blockingGet().id)
        // An unknown listing is an error, not an empty page.
        assertTrue(runCatching { source.details(424242).blockingGet() }.isFailure)
        // A config that cannot be read means no rate dialog, not an error.
        assertFalse(source.mustShowRateDialog(0, 9001, false).blockingGet())
        // The owner's view of a listing needs a session.
        assertTrue(runCatching { source.myAdDetails(9001).blockingGet() }.isFailure)
    }

    @Test
    fun purchaseResultIsMappedAndNeedsASession() {
        val repository = InAppPurchaseRepositoryImpl(InAppPurchaseSourceImpl(retrofit.create(InAppPurchaseDataService::class.java)))
        val purchase = InAppPurchaseObject.Request("token", "sku", "order-1", "payload", "{}", "pkg", 0, 1L, "sig")
        // Without a stored ticket the purchase call fails.
        assertTrue(runCatching { repository.sendPurchaseResult(listOf(purchase)).blockingGet() }.isFailure)
        signIn("09120000001")
        // After signIn the same call succeeds, and its answer is cast to the response type.
        val answer = repository.sendPurchaseResult(listOf(purchase)).blockingGet() as InAppPurchaseObject.Response
        assertEquals("Purchase not verified; nothing was paid.", answer.message)
    }

    @Test
    fun profilePagesCountOnlyForOtherUsersAndNeedASignedInUser() {
        val source = userDataSource()
        onWorker { db.userDao().insert(UserEntity(-1, null, null, null, null, null, null, false, false, "", 0)) }
        // A stored user with id -1 is a signed-out user.
        val signedOut = runCatching { onWorker { source.fetchProfile(null, -1).blockingGet() } }
        assertTrue(signedOut.exceptionOrNull() is UnAuthorizedException)
        // Removed so that the selectUser in signIn reads the signed-in user, not this row.
        onWorker { db.userDao().remove() }
        val me = signIn("09120000001")
        val own = onWorker { source.fetchProfile(null, me).blockingGet() }
        assertTrue(own.any { it.type == "profile" })
        // Fetching one's own profile leaves the page counter at 1.
        assertEquals(1, source.page)
        onWorker { source.fetchProfile(null, 1002).blockingGet() }
        // Fetching another user's profile moves the counter on to 2.
        assertEquals(2, source.page)
    }

    @Test
    fun signingOutClearsTheUserAndThePostAdDraftAndAnEditClickNeedsAUser() {
        val source = userDataSource()
        onWorker { source.setUserClickedOnEditProfile(true).blockingAwait() }
        // Before sign-in the write is dropped, so the flag stays false.
        assertFalse(shared.getBoolean("USER_CLICKED_ON_EDIT_PROFILE", false))
        signIn("09120000001")
        onWorker { source.setUserClickedOnEditProfile(true).blockingAwait() }
        // With a user stored, the same write sets the flag.
        assertTrue(shared.getBoolean("USER_CLICKED_ON_EDIT_PROFILE", false))

        // A draft row is stored so that sign-out can be shown to remove it.
        onWorker { db.postAdDraftDao().insert(PostAdDraftEntity(1, "{}")).blockingAwait() }
        onWorker { source.clearUserInfo().blockingAwait() }
        assertNull(onWorker { db.userDao().selectUser() })
        // blockingGet yields null, so no draft is left.
        assertNull(onWorker { db.postAdDraftDao().load().blockingGet() })
    }

    @Test
    fun lastShownChatNotificationCountIsReadFromItsJson() {
        val source = userDataSource()
        // If the callable returns null, fromCallable completes empty and toSingle supplies (0, 0).
        val read = { Maybe.fromCallable(UserCallable(source, 1)).map { it as ChatLastShowedNotifCount }.toSingle(ChatLastShowedNotifCount(0, 0)).blockingGet() }
        assertEquals(ChatLastShowedNotifCount(0, 0), read())
        // The count is stored as Gson JSON under CHAT_LAST_SHOWED_NOTIF_COUNT.
        shared.edit().putString("CHAT_LAST_SHOWED_NOTIF_COUNT", Gson().toJson(ChatLastShowedNotifCount(5L, 3))).commit()
        assertEquals(ChatLastShowedNotifCount(5L, 3), read())
    }

    @Test
    fun recentBrandSearchesReadBackAsSelectionsNewestFirst() {
        val repository = BrandsAndModelsSearchRepositoryImpl(BrandsAndModelsLocalDataSource(db.searchHistoryDao()))
        // Brands 3 and 4, with model 31 under brand 3, in category 11.
        val first = SelectedBrandsAndModelsObject(arrayListOf(3L, 4L), hashMapOf("3" to arrayListOf(31L)), "", "B3", "M31", 11L)
        onWorker { repository.saveRecentSearch(first).blockingAwait() }
        // Brand 5 with the query "kia", in category 12.
        onWorker { repository.saveRecentSearch(SelectedBrandsAndModelsObject(arrayListOf(5L), hashMapOf(), "kia", "B5", null, 12L)).blockingAwait() }
        // A row whose id columns cannot be read is an empty selection, not an error.
        onWorker { db.searchHistoryDao().insert(RecentSearchEntity(0, "not json", null, null, null, 13L)).blockingAwait() }
        @Suppress("UNCHECKED_CAST")
        val history = onWorker { repository.getSearchHistory().blockingFirst() as List<SelectedBrandsAndModelsObject> }
        // The category ids give the order: the raw row inserted last comes first.
        assertEquals(listOf(13L, 12L, 11L), history.map { it.categoryId })
        assertTrue(history[0].isSelectionsEmpty())
        // The query typed is not kept; everything else of the selection is.
        assertEquals(first, history[2])
        assertEquals("", history[1].searchQuery)
    }

    @Test
    fun formsMapTheirComponentsAndCollectRequiredIds() {
        val repository = FormRepositoryImpl(SmartFormDataSource(retrofit.create(FormDataService::class.java)))
        // The full form URL is passed in and comes back in the mapped object unchanged.
        val contact = repository.refresh(server.baseUrl() + "forms/contact").blockingGet()
        // The seed's contact form: its two text fields, the message one required.
        assertEquals(FormResponseObject("Contact us", "Send", server.baseUrl() + "forms/contact", setOf(2L),
            listOf(FormTextInputObject("Your name", 1, "name", false, null), FormTextInputObject("Your message", 2, "text", true, null))), contact)
        // A required text input, an optional drop-down whose value 8 names one of its two options,
        // and a video component.
        val json = """{"pageTitle":"T","components":[
            {"type":"inputText","data":{"id":1,"isRequired":true}},
            {"type":"dropDown","data":{"id":2,"isRequired":false,"options":[{"id":7,"title":"a"},{"id":8,"title":"b"}],"value":8}},
            {"type":"video","data":{}}]}"""
        // FormDeSerializer is registered for items, so components are read through the app's own
        // deserializer.
        val gson = GsonBuilder().registerTypeAdapter(GenericFormResponseItem::class.java, FormDeSerializer()).create()
        val form = FormDataMapper(gson.fromJson(json, GenericFormResponse::class.java))
        // Unknown component types are dropped; missing labels read as empty text.
        assertEquals(2, form.formItems.size)
        // Only the first component is required, so the set holds just its id 1.
        assertEquals(setOf(1L), form.requiredIds)
        assertEquals("", form.buttonLabel)
        // The drop-down's value resolves to its option with id 8.
        assertEquals(8L, (form.formItems[1] as FormDropDownObject).value?.id)
    }

    @Test
    fun complaintTypesCarryTheServerIdsAndAReportIsAnswered() {
        val repository = ReportListingRepositoryImpl(ReportListingComplaintRepository(retrofit.create(ReportListingDataService::class.java), db.complaintDao()))
        // The mapped types are expected to take 41 and 42, the second constructor values, as their
        // ids.
        onWorker { db.complaintDao().insert(listOf(ComplaintEntity(0, 41, "Wrong price"), ComplaintEntity(0, 42, "Sold"))) }
        val types = onWorker { repository.loadComplaintTypes().blockingFirst() }
        // Compared as sets, so the row order does not matter.
        assertEquals(setOf(ComplaintObject(41, "Wrong price"), ComplaintObject(42, "Sold")), types.toSet())
        // The answer echoes the listing id and carries the server's message.
        val answer = repository.report(9001, ReportListingParams("a@b.c", "spam", listOf(41L))).blockingGet()
        assertEquals(9001L, answer.listingID)
        assertEquals("Thank you, your report was received.", answer.message)
    }

    @Test
    fun shopTabsPageOnTheirOwnAndADetailsRequestStartsAgain() {
        val source = SmartShopDetailsDataSource(retrofit.create(ShopDetailsDataService::class.java))
        val ads = ShopDetailsRequest(501, ShopDetailsRequestType.ADS)
        source.getShopAds(ads, null).blockingGet()
        source.getShopAds(ads, "kia").blockingGet()
        source.getShopRate(ShopDetailsRequest(501, ShopDetailsRequestType.RATE_AND_COMMENT)).blockingGet()
        // Two ads loads move adsPage from 1 to 3, one rate load moves ratePage to 2, and infoPage
        // stays at 1, so each tab counts its own pages.
        assertEquals(listOf(3, 2, 1), listOf(source.adsPage, source.ratePage, source.infoPage))
        source.getDetails(ads, null).blockingGet()
        // getDetails starts the ads tab again: adsPage drops back to 2, as after one load, while
        // the other counters keep their values.
        assertEquals(listOf(2, 2, 1), listOf(source.adsPage, source.ratePage, source.infoPage))
        // A failed page is not counted.
        assertTrue(runCatching { source.getShopInfo(ShopDetailsRequest(424242, ShopDetailsRequestType.INFO)).blockingGet() }.isFailure)
        // infoPage is still 1 after the failed call.
        assertEquals(1, source.infoPage)
    }

    @Test
    fun chatRepositoryCountsUnreadPerRoomAndHidesTheRateDialogWithoutConfig() {
        val service = retrofit.create(com.lorvotro.data.network.ChatDataService::class.java)
        // No XMPP connection in this test: any call on it fails.
        val xmpp = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(com.lorvotro.data.network.ChatXmppService::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) }
            as com.lorvotro.data.network.ChatXmppService
        // The rate helper shares the real chat service and the throwing proxy, and failingConfig
        // makes the config observable fail at once.
        val source = com.lorvotro.data.datasource.chat.SmartChatDataSource(service, xmpp, db.chatUnreadDao(), db.chatDao(),
            preferences, com.lorvotro.data.datasource.chat.ShowChatRateHelper(Gson(), service, xmpp), failingConfig)
        val repository = SmartChatRepository(source)
        // A room never seen counts 0 unread.
        assertEquals(0, onWorker { repository.getChatUnread("room-1").blockingGet() })
        // Three unread messages are stored, for room-1 only.
        onWorker { db.chatUnreadDao().insert(com.lorvotro.core.common.data.db.entity.ChatUnreadEntity("room-1", 3)).blockingAwait() }
        assertEquals(3, onWorker { repository.getChatUnread("room-1").blockingGet() })
        // room-2 still counts 0, so counts are kept per room.
        assertEquals(0, onWorker { repository.getChatUnread("room-2").blockingGet() })
        // A config that never arrives keeps the chat rate dialog hidden.
        assertFalse(repository.isChatRateDialogVisible().blockingGet())
        // The click is stored under CHAT_RATE_CLICKED.
        repository.setChatRateClicked(true).blockingAwait()
        assertTrue(shared.getBoolean("CHAT_RATE_CLICKED", false))
    }

    @Test
    fun npsIsShownWhenDueAndNotAgainOnceShown() {
        // The source reads and writes NPS_SHOULD_BE_SHOWN and NPS_SHOWN in the shared preferences
        // that the steps below set and check.
        val repository = NpsRepositoryImpl(com.lorvotro.data.datasource.nps.SmartDataSourceNps(preferences,
            retrofit.create(com.lorvotro.data.network.NpsDataService::class.java)))
        // Nothing stored: not shown.
        assertFalse(repository.getNpsShouldBeShown().blockingGet())
        // Dismissing resets the condition but leaves the shown flag unset.
        repository.markNpsDismissed().blockingAwait()
        assertFalse(repository.getNpsShouldBeShown().blockingGet())
        // Due and not yet shown: shown.
        shared.edit().putBoolean("NPS_SHOULD_BE_SHOWN", true).commit()
        assertTrue(repository.getNpsShouldBeShown().blockingGet())
        repository.markNpsShown().blockingAwait()
        assertTrue(shared.getBoolean("NPS_SHOWN", false))
        assertFalse(repository.getNpsShouldBeShown().blockingGet())
        // Once shown, it stays hidden even while the condition flag is set.
        shared.edit().putBoolean("NPS_SHOULD_BE_SHOWN", true).commit()
        assertFalse(repository.getNpsShouldBeShown().blockingGet())
    }

    @Test
    fun filterParamsSendOnlyCitiesOutsideTheSelectedRegions() {
        val locations = LocationDataSourceImpl(db.provinceDao(), db.cityDao(), db.districtDao(), preferences,
            db.selectedLocationDao(), retrofit.create(LocationDataService::class.java))
        // An empty CategoryListener object, so the interface's defaults are used.
        val decorator = SerpFilterParamsDecorator(object : CategoryListener {}, locations)
        fun city(id: Long, province: Long) = CityObject(id, province, "c", "c", false, false, false, 0.0, 0.0)
        val filter = SerpFilterObject().apply { cities = listOf(city(11, 1), city(22, 2)); regions = listOf(RegionObject(1, "r")) }
        val state = onWorker { decorator.buildFilterParams(filter).blockingGet() }
        // City 11 has province 1, which matches the selected region 1, so it is dropped; city 22
        // in province 2 is kept.
        assertEquals(listOf(22L), state.cities)
        assertEquals(listOf(1L), state.regions)
        // Without a location id the selection is empty, not an error.
        assertEquals(null, state.selectedCategory!!.province)
        // A single city is never sent as a city.
        filter.cities = listOf(city(22, 2))
        // With only city 22 the list comes out empty, even though its province is not selected.
        assertTrue(onWorker { decorator.buildFilterParams(filter).blockingGet() }.cities.isEmpty())
    }

    @Test
    fun shopsAreAskedForTheStoredCityAndEachLoadMovesThePageOn() {
        val source = SmartShopsDataSource(retrofit.create(ShopsDataService::class.java), db.categoryDao(), db.selectedLocationDao())
        // Stores a selected location of the NOT_POST_LISTING type with province 1 and the given
        // city id.
        fun store(city: Long) = onWorker { db.selectedLocationDao().insert(SelectedLocationEntity(SelectedLocationType.NOT_POST_LISTING.ordinal,
            1, "p", city, "c", 0, "", null, "", "", "", null, null, false, null, false, emptyList(), emptyList())) }
        store(4)
        // With city 4 stored, no shop matches.
        assertEquals(0, onWorker { source.getShops(null, null).blockingGet() }.totalCount)
        store(3)
        // With city 3 stored, the query "bright" matches one shop, so the request used the stored
        // city.
        assertEquals(1, onWorker { source.getShops("bright", null).blockingGet() }.totalCount)
        // version is expected to read 3 after the two loads.
        assertEquals(3, source.version)
    }

    @Test
    fun chatRoomsFetchedIntoTheChatTableOnlyForASignedInUserAndListedByType() {
        val service = retrofit.create(ChatDataService::class.java)
        // This proxy answers every XMPP call with null.
        val xmpp = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatXmppService::class.java)) { _, _, _ -> null } as ChatXmppService
        val source = MyChatsDataSourceImpl(xmpp, service, db.chatDao(), Gson())
        // Signed out, the rooms request fails and nothing is stored.
        assertTrue(runCatching { onWorker { source.fetch(1, true, null, null, null, null, null, null).blockingAwait() } }.isFailure)
        signIn("09120000077")
        // A room for listing "9001" is created through the chat service by the signed-in user.
        val room = service.createRoom("9001").blockingGet()
        onWorker { source.fetch(1, true, null, null, null, null, null, null).blockingAwait() }
        // single() fails unless exactly one room was stored.
        val stored = onWorker { db.chatDao().selectAll().blockingFirst() }.single()
        assertEquals(room.roomId, stored.roomJid)
        assertEquals("9001", stored.listingId)
        assertEquals(room.title, stored.title)
        assertFalse(stored.chatSupportAttr.isSupport)
        // The repository reads the stored rooms back as chat objects; the buyer owns no secure-purchase room.
        val repository = MyChatsRepositoryImpl(source)
        // chats returns an untyped value, which is cast here to a Flowable of a list.
        val chat = (repository.chats(null, null) as io.reactivex.Flowable<*>).blockingFirst() as List<*>
        assertEquals(room.roomId, (chat.single() as com.lorvotro.domain.entity.chat.ChatObject).roomId)
        // Asking for the "sell" type gives an empty list.
        assertTrue((repository.chats("sell", null) as io.reactivex.Flowable<*>).blockingFirst() as List<*> == emptyList<Any>())
    }
}
