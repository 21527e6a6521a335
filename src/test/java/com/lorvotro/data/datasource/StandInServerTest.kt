/*
 * Runs the app's data sources and repositories against an ApiServer started for each test. The
 * calls go through NetworkModule's own OkHttp client and Retrofit, whose base URL comes from the
 * APP_URL setting written in setUp. System.out is redirected into a buffer before the server
 * starts, so the one-time codes the server prints can be read back. signIn then verifies with that
 * code and stores the ticket under X_TICKET, where the header interceptor reads it for later
 * calls. A list-backed UserDao takes the place of the user table. Tests that need tables open the
 * app database through EntityModule and close it at their end.
 */
package com.lorvotro.data.datasource

import app.factory.ApiUrlProvider
import app.factory.HeaderInterceptor
import com.lorvotro.core.common.data.di.EntityModule
import com.lorvotro.data.datasource.savedsearch.SmartSavedSearchDataSource
import com.lorvotro.data.network.SavedSearchDataService
import com.lorvotro.domain.entity.savedsearch.SavedSearchNotifyStatus
import com.lorvotro.data.entity.model.remote.ad.Ads
import com.lorvotro.data.network.AdsDataService
import app.repository.AppVersionRepository
import com.lorvotro.data.network.AppVersionDataService
import com.lorvotro.data.repository.AppVersionRepositoryImpl
import com.lorvotro.domain.entity.install.InstallationState
import com.lorvotro.common.util.DeviceUUIDGenerator
import com.lorvotro.data.datasource.mypayments.SmartMyPaymentsDataSource
import com.lorvotro.data.network.MyPaymentsDataService
import com.lorvotro.data.network.PaymentWaysDataService
import com.lorvotro.data.repository.MyPaymentsRepositoryImpl
import com.lorvotro.domain.entity.mypayments.MyPaymentDetailTitleItemObject
import com.lorvotro.domain.entity.mypayments.MyPaymentObject
import com.lorvotro.core.common.data.db.dao.UserDao
import com.lorvotro.core.common.data.db.entity.UserEntity
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.general.error.ErrorThrowable
import com.lorvotro.data.datasource.auth.SmartAuthDataSource
import com.lorvotro.data.entity.model.remote.auth.Login
import com.lorvotro.data.network.AuthDataService
import com.lorvotro.data.datasource.config.SmartLoadConfigDataSource
import com.lorvotro.data.datasource.config.SmartGetConfigDataSource
import com.lorvotro.data.network.ConfigDataService
import com.lorvotro.core.common.data.category.SmartCategoryDataSource
import com.lorvotro.core.common.data.db.entity.CategoryEntity
import com.lorvotro.data.repository.SmartCategoryRepository
import com.lorvotro.data.network.LocationDataService
import com.lorvotro.data.datasource.location.LocationDataSourceImpl
import com.lorvotro.data.repository.LocationRepositoryImpl
import com.lorvotro.data.datasource.favorite.SmartFavoriteAdsDataSource
import com.lorvotro.data.network.FavoriteAdsService
import com.lorvotro.core.common.data.db.entity.FavoriteEntity
import com.lorvotro.core.common.data.db.entity.ProvinceEntity
import com.lorvotro.domain.entity.LocationType
import com.lorvotro.domain.entity.location.ProvinceSuggestObject
import com.lorvotro.core.common.data.db.entity.CityEntity
import com.lorvotro.core.common.data.db.entity.SelectedLocationEntity
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.data.datasource.mychats.MyChatsMarker
import com.lorvotro.data.repository.AuthRepositoryImpl
import com.lorvotro.core.common.data.db.LorvotroDatabase
import com.lorvotro.data.datasource.notifications.SmartNotificationsDataSource
import com.lorvotro.data.entity.model.remote.chat.SendChatSuggestionRequestBody
import com.lorvotro.data.network.ChatDataService
import com.lorvotro.data.network.NotificationsDataService
import com.lorvotro.data.repository.NotificationsRepositoryImpl
import com.lorvotro.domain.entity.deeplink.DeepLinkQueryObject
import com.lorvotro.domain.entity.notifications.ButtonObject
import com.lorvotro.domain.entity.notifications.NotificationObject
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import parser.DeepLinkParser
import parser.QueryParser
import com.lorvotro.data.datasource.form.SmartFormDataSource
import com.lorvotro.data.entity.model.remote.form.PostFormRequest
import com.lorvotro.data.network.FormDataService
import com.lorvotro.data.repository.SmartChatCommonRepository
import com.lorvotro.data.datasource.myAds.MyAdsDataSourceImpl
import com.lorvotro.data.network.MyAdsDataService
import io.reactivex.Flowable
import io.reactivex.exceptions.CompositeException
import io.reactivex.Single
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import com.lorvotro.data.network.NetworkModule
import stubs.server.ApiServer

/** Data sources and repositories against the stand-in API, reached through the APP_URL setting: sign-in with the code it logs, payments, saved searches, app version, home items, my listings, forms, notification and unread-chat counts. */
@RunWith(RobolectricTestRunner::class)
class StandInServerTest {
    private lateinit var server: ApiServer
    private lateinit var service: AuthDataService
    private lateinit var dataSource: SmartAuthDataSource
    private lateinit var retrofit: Retrofit
    private lateinit var shared: android.content.SharedPreferences
    /**
     * Collects everything printed after setUp, including the server's log of one-time codes.
     */
    private val log = ByteArrayOutputStream()
    private val stdout = System.out
    /**
     * The kept users in insertion order; the last one counts as the current user.
     */
    private val users = mutableListOf<UserEntity>()

    /**
     * UserDao over the list. selectOne calls last() before Single.just, so on an empty list it
     * throws at call time. update does nothing.
     */
    private val userDao = object : UserDao {
        override fun insert(user: UserEntity) { users.add(user) }
        override fun select() = Flowable.fromIterable(users)
        override fun selectOne() = Single.just(users.last())
        override fun selectAsFlow() = emptyFlow<UserEntity>()
        override fun selectUser() = users.lastOrNull()
        override fun count() = Flowable.just(users.size)
        override fun phoneFlowable() = Flowable.fromIterable(users.mapNotNull { it.mobileNumber })
        override fun remove() = users.clear()
        override fun countOnce() = Single.just(users.size)
        override fun getUserAsList() = Single.just(users.toList())
        override fun update(email: String, nickname: String, avatar: String, imageStatusId: Int) {}
    }

    @Before
    fun setUp() {
        // autoflush is true, so each printed line reaches the buffer at once and loggedCode can
        // see it right after the call.
        System.setOut(PrintStream(log, true))
        server = ApiServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        shared = app.getSharedPreferences("settings", 0)
        // APP_URL is written before ApiUrlProvider and Retrofit are built from it.
        shared.edit().putString("APP_URL", server.baseUrl()).commit()
        val preferences = AppPreferences(shared, "{}", "{}")
        val urls = ApiUrlProvider(preferences)
        // NetworkModule's own client and Retrofit: its deserializers, and the base URL from APP_URL.
        val client = NetworkModule.providesOkHttpClient(HeaderInterceptor(preferences, DeviceUUIDGenerator(shared, app), urls, app), app)
        retrofit = NetworkModule.providesRetrofit(NetworkModule.providesGsonConverterFactory(),
            NetworkModule.providesRxJavaCallAdapterFactory(), { client }, urls)
        service = retrofit.create(AuthDataService::class.java)
        dataSource = SmartAuthDataSource(userDao, service, preferences)
    }

    @After
    fun tearDown() {
        server.stop()
        System.setOut(stdout)
    }

    /** The one-time code the server logged for this mobile number. */
    private fun loggedCode(mobile: String) =
        Regex("one-time code for \\+?$mobile: (\\d+)").findAll(log.toString()).last().groupValues[1]

    /** Signs in with the logged code; the session ticket goes where the header interceptor reads it. */
    private fun signIn(mobile: String) {
        // Asks for a code, then verifies with the logged code and the login token.
        val login = service.login(Login.Request(mobile)).blockingGet()
        val ticket = dataSource.verify(loggedCode(mobile), login.token).blockingGet().xTicket
        // The header interceptor reads the ticket from this key, so every later call is made as
        // this user.
        shared.edit().putString("X_TICKET", ticket).commit()
    }

    @Test
    fun paymentsListWhatWasOrderedBefore() {
        signIn("09120000003")
        val payments = MyPaymentsRepositoryImpl(SmartMyPaymentsDataSource(retrofit.create(MyPaymentsDataService::class.java)))
        // The new user starts with no payments. A wallet charge of 50,000 then shows up as one
        // order titled "Wallet charge".
        assertTrue(payments.refresh().blockingGet().paymentList.isEmpty())

        retrofit.create(PaymentWaysDataService::class.java).chargeApWallet(50_000).blockingGet()
        val page = payments.refresh().blockingGet()
        assertEquals(1, page.totalItems)
        val payment = page.paymentList.single() as MyPaymentObject
        assertEquals("Wallet charge", payment.orders)
        val detail = payments.getPaymentDetail(payment.id).blockingGet()
        // The detail's title is built from the payment id, and its first row is a title item.
        assertEquals("Order ${payment.id}", detail.title)
        assertTrue(detail.data.first() is MyPaymentDetailTitleItemObject)
    }

    @Test
    fun savedSearchesListWhatWasSavedBefore() {
        signIn("09120000004")
        val db = EntityModule.database(RuntimeEnvironment.getApplication())
        val searches = SmartSavedSearchDataSource(retrofit.create(SavedSearchDataService::class.java),
            db.categoryDao(), db.provinceDao(), db.cityDao(), db.districtDao(), userDao)
        assertTrue(searches.refresh().blockingGet().isEmpty())

        // RealStateSimilar is read back as notifyStatus 1.
        val id = searches.save("q=car", SavedSearchNotifyStatus.RealStateSimilar).blockingGet().savedSearchId
        val saved = searches.refresh().blockingGet().single()
        assertEquals(id, saved.id)
        assertEquals("q=car", saved.queryString)
        assertEquals(1, saved.notifyStatus)
        // After refresh the single saved search fills the first page, so loadMore returns empty.
        assertTrue(searches.loadMore().blockingGet().isEmpty())
        db.close()
    }

    @Test
    fun appVersionAndInstallationState() {
        val preferences = AppPreferences(shared, "{}", "{}")
        val versions = AppVersionRepositoryImpl(AppVersionRepository(retrofit.create(AppVersionDataService::class.java), preferences))
        val version = versions.getAppVersion().blockingGet()
        assertEquals("7.0.0", version.minimumVersionToUpdate)
        assertEquals(false, version.forceUpdate)

        // The first call reports NEW_INSTALL and the second reports NONE, so the first call
        // records the install. A stored APP_VERSION of 6090900 then gives UPDATE, and that value
        // is moved to PREVIOUS_APP_VERSION.
        assertEquals(InstallationState.NEW_INSTALL, versions.getInstallationState().blockingGet())
        assertEquals(InstallationState.NONE, versions.getInstallationState().blockingGet())
        shared.edit().putInt("APP_VERSION", 6090900).commit()
        assertEquals(InstallationState.UPDATE, versions.getInstallationState().blockingGet())
        assertEquals(6090900, shared.getInt("PREVIOUS_APP_VERSION", 0))
    }

    @Test
    fun homeItemsAreReadByTheirType() {
        // NetworkModule's converter reads each home item by its type.
        val ads = retrofit.create(AdsDataService::class.java)
        // No query, no filters and a null third argument; the first emission's data holds the home
        // items.
        val home = ads.getHomeData(emptyMap(), emptyList(), null).blockingFirst().data
        val serp = home.single { it.type == "serp" }
        assertEquals("Newest listings", serp.title)
        assertTrue((serp.data as Ads).listings.isNotEmpty())
    }

    @Test
    fun theLoggedCodeSignsInAndKeepsTheUserWithItsTicket() {
        val login = service.login(Login.Request("09120000001")).blockingGet()
        assertTrue(login.token.isNotEmpty())

        val response = dataSource.verify(loggedCode("09120000001"), login.token).blockingGet()
        val user = users.single()
        assertEquals(response.userId, user.id)
        assertEquals("09120000001", user.mobileNumber)
        assertNotNull(user.xTicket)
        assertEquals(response.xTicket, user.xTicket)
    }

    @Test
    fun aWrongCodeIsRefusedAndNoUserIsKept() {
        val login = service.login(Login.Request("09120000002")).blockingGet()
        val code = loggedCode("09120000002")
        // Picks a code that differs from the logged one whatever digits it has.
        val wrong = if (code == "00000") "11111" else "00000"
        // blockingGet on a Completable returns its error, or null if it completed.
        val error = dataSource.verify(wrong, login.token).ignoreElement().blockingGet()
        assertTrue(error is ErrorThrowable)
        assertTrue(users.isEmpty())
    }

    @Test
    fun authRepositorySignsInAndReadsTheResendDelayFromTheConfig() {
        val cleared = mutableListOf<String>()
        val chats = object : MyChatsMarker { override fun removeCurrentNotifications(deviceId: String) { cleared.add(deviceId) } }
        val auth = AuthRepositoryImpl(dataSource, chats, SmartLoadConfigDataSource(AppPreferences(shared, "{}", "{}")))
        // With no stored config the resend delay is 10. A config under CONGIF with
        // loginSettings.verificationCodeDelay 30 gives 30 to a repository built after the write.
        assertEquals(10L, auth.getResendDelay().blockingGet())
        shared.edit().putString("CONGIF", "{\"loginSettings\":{\"verificationCodeDelay\":30}}").commit()
        val configured = AuthRepositoryImpl(dataSource, chats, SmartLoadConfigDataSource(AppPreferences(shared, "{}", "{}")))
        assertEquals(30L, configured.getResendDelay().blockingGet())

        val token = auth.login("09120000006").blockingGet().token
        val user = auth.verify(loggedCode("09120000006"), token).blockingGet()
        assertEquals("09120000006", user.mobileNumber)
        assertEquals(users.single().id, user.id)
        // The verify step clears notifications exactly once, for the user's notificationKey or ""
        // when that key is null.
        assertEquals(listOf(user.notificationKey ?: ""), cleared)
    }

    @Test
    fun myListingsArePagedPerTypeAndNeedASignedInUser() {
        val mine = MyAdsDataSourceImpl(retrofit.create(MyAdsDataService::class.java), AppPreferences(shared, "{}", "{}"))
        // Without a ticket the call fails with ErrorThrowable and no page is recorded for "all".
        assertTrue(mine.getMyAds("all").ignoreElement().blockingGet() is ErrorThrowable)
        assertEquals(null, mine.pageByType["all"])

        signIn("09120000001")   // the seller of six seeded listings, five of them published
        val first = mine.getMyAds("all").blockingGet()
        assertEquals(6, first.totalCount)
        assertEquals(listOf(9011L, 9008L, 9006L, 9004L, 9003L, 9001L).sorted(), first.listings.map { it.id }.sorted())
        // The second call for "all" asks for page 2, which is empty, and the stored page then
        // reads 3.
        assertTrue(mine.getMyAds("all").blockingGet().listings.isEmpty())   // page 2
        assertEquals(3, mine.pageByType["all"])
        // "active" keeps its own page, so its first call returns the five published listings.
        assertEquals(5, mine.getMyAds("active").blockingGet().listings.size)   // another type starts at page 1
    }

    @Test
    fun chatIsOnUnlessTheConfigTurnsItOffOrMovesItToTheWeb() {
        val chats = object : MyChatsMarker { override fun removeCurrentNotifications(deviceId: String) {} }
        // Writes the given config and builds a new source and repository, so each call sees only
        // that config.
        fun enabled(config: String): Boolean {
            shared.edit().putString("CONGIF", config).commit()
            val source = SmartLoadConfigDataSource(AppPreferences(shared, "{}", "{}"))
            return SmartChatCommonRepository(chats, source).chatEnabled().blockingFirst() as Boolean
        }
        assertEquals(true, enabled("{}"))
        // Chat is off when features.newChat is false or when is-web-chat-enabled is true.
        assertEquals(false, enabled("{\"features\":{\"newChat\":false}}"))
        assertEquals(false, enabled("{\"features\":{\"is-web-chat-enabled\":true}}"))
    }

    @Test
    fun aServerFormIsReadAndPostedAndAFailedCallBecomesAnErrorThrowable() {
        val forms = SmartFormDataSource(retrofit.create(FormDataService::class.java))
        // The form is fetched by an absolute URL, and postUrl from the response is where the
        // answers are posted.
        val form = forms.getFormData(server.baseUrl() + "forms/contact").blockingGet()
        assertEquals("Contact us", form.pageTitle)
        assertEquals("Sent.", forms.postFormData(PostFormRequest(form.postUrl!!, mapOf("text" to "Hello"))).blockingGet())
        // The converted error travels beside the HTTP one, as ErrorHandler unwraps it.
        val error = forms.getFormData(server.baseUrl() + "no-such-form").ignoreElement().blockingGet() as CompositeException
        assertTrue(error.exceptions.last() is ErrorThrowable)
    }

    /** Room refuses the main thread: these run on the io scheduler, as the use cases' transformers do. */
    private fun Completable.await() = subscribeOn(Schedulers.io()).blockingAwait()
    /**
     * Both helpers subscribe on the io scheduler and block the test thread until the first result
     * arrives.
     */
    private fun <T> Flowable<T>.first(): T = subscribeOn(Schedulers.io()).blockingFirst()

    private fun notifications(db: LorvotroDatabase) = NotificationsRepositoryImpl(SmartNotificationsDataSource(db.notificationDao(),
        db.chatUnreadDao(), userDao, retrofit.create(NotificationsDataService::class.java)), QueryParser())

    @Test
    fun unreadChatsAreCountedOnlyForASignedInUser() {
        val db = EntityModule.database(RuntimeEnvironment.getApplication())
        val repository = notifications(db)
        repository.refreshUnreadCount().await()   // nobody signed in: the server is not asked
        assertEquals(0, repository.getNotificationsCount().first())

        signIn("09120000005")
        val chat = retrofit.create(ChatDataService::class.java)
        chat.createRoom("9001").blockingGet()
        chat.sendChatSuggestion(SendChatSuggestionRequestBody("Is it still for sale?", 9001)).blockingAwait()
        signIn("09120000001")   // the seller of listing 9001
        // The seller of listing 9001 now has one unread room from the buyer's suggestion.
        repository.refreshUnreadCount().await()
        assertEquals(1, repository.getNotificationsCount().first())
        // Reading the room under the all-rooms id brings the unread count back to 0.
        repository.getRoom("ALL_ROOMS_UNREAD_CHAT_COUNT_ID").await()
        assertEquals(0, repository.getNotificationsCount().first())
        db.close()
    }

    @Test
    fun savedNotificationsAreCountedUntilAllAreRead() {
        val db = EntityModule.database(RuntimeEnvironment.getApplication())
        val repository = notifications(db)
        // A serp button whose link carries the query q=hatchback.
        val button = ButtonObject("Open", "https://example.test/s/cars?q=hatchback", 1, ButtonObject.VIEW_ID_SERP, 0, 0, null)
        repository.saveNotification(NotificationObject(1, "Accepted", "", 1, listOf(button), false, 10)).await()
        repository.saveNotification(NotificationObject(2, "Expired", "", 5, null, false, 20)).await()
        // Both saved notifications are unseen, so the unread count is 2, and they are listed as 2
        // then 1.
        assertEquals(2, repository.observeUnreadCount().first())

        val listed = repository.getNotifications().first()
        assertEquals(listOf(2L, 1L), listed.map { it.id })
        assertEquals(listOf(button), listed.last().buttons)
        // The serp button's link gives back only its query string, and the deep-link parser splits
        // the same link into "s" and that query.
        assertEquals("q=hatchback", repository.parseSerpQuery(button).blockingGet())
        assertEquals(DeepLinkQueryObject("s", "q=hatchback"), DeepLinkParser(QueryParser()).getDeepLink(button.link!!).deepLinkQueryObject)

        // readAll marks every notification seen, so the count falls to 0.
        repository.readAll().await()
        assertEquals(0, repository.observeUnreadCount().first())
        assertTrue(repository.getNotifications().first().all { it.seen })
        db.close()
    }

    @Test
    fun theFetchedConfigIsStoredForItsObserversAndAFailedFetchIsMarked() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = AppPreferences(shared, "{}", "{}")
        val urls = ApiUrlProvider(preferences)
        val source = SmartGetConfigDataSource(retrofit.create(ConfigDataService::class.java), preferences, urls,
            HeaderInterceptor(preferences, DeviceUUIDGenerator(shared, app), urls, app))
        val configs = SmartLoadConfigDataSource(preferences)
        // getConfig stores the fetched config under CONGIF, and loadConfig then reads the chat URL
        // from it.
        source.getConfig().blockingAwait()
        assertEquals("127.0.0.1", configs.loadConfig(false).blockingFirst().config.chat?.url)
        assertTrue(shared.getString("CONGIF", "")!!.contains("support@example.com"))

        shared.edit().putBoolean("FAIL_CONFIG_REQUEST", true).commit()
        // blockingGet on a Completable returns its error, so a non-null value means the fetch
        // failed once FAIL_CONFIG_REQUEST is set.
        assertTrue(source.getConfig().blockingGet() != null)
        // Asked with false, loadConfig emits nothing. Asked with true, it emits the config marked
        // as a failed new fetch.
        assertTrue(configs.loadConfig(false).test().values().isEmpty())   // held back unless asked for
        assertTrue(configs.loadConfig(true).blockingFirst().isNewFetchFailed)
    }

    @Test
    fun aDeliveryLocationWithoutCoordinatesTakesItsCitysAndDetectionAsksTheServer() {
        val db = EntityModule.database(RuntimeEnvironment.getApplication())
        val source = LocationDataSourceImpl(db.provinceDao(), db.cityDao(), db.districtDao(), AppPreferences(shared, "{}", "{}"),
            db.selectedLocationDao(), retrofit.create(LocationDataService::class.java))
        // Detection asks the server, which answers city 2 for these coordinates.
        assertEquals(2L, source.detectLocation(35.79, 50.96).blockingGet().city)   // Millbrook is nearest

        val delivery = SelectedLocationType.DELIVERY.ordinal
        // With nothing stored, the selected delivery location reads back with cityId 0.
        assertEquals(0L, source.getSelectedLocation(delivery).first().cityId)   // nothing stored yet
        Completable.fromAction { db.cityDao().insert(CityEntity(2, 1, "Northshire", "Millbrook", "millbrook", false, false, "35.80", "50.95", false)) }.await()
        // The location is stored with 0.0 coordinates and reads back with city 2's latitude,
        // 35.80, taken from the city table.
        source.setSelectedLocation(SelectedLocationEntity(delivery, 0, "", 2, "Millbrook", 0, "", null, "", "", "", 0.0, 0.0,
            false, null, false, emptyList(), emptyList()), true).await()
        val stored = source.getSelectedLocation(delivery).first()
        assertEquals(2L, stored.cityId)
        assertEquals(35.80, stored.latitude!!, 1e-9)
        db.close()
    }

    @Test
    fun theSerpListsAParentsSerpCategoriesInTheirOrder() {
        val db = EntityModule.database(RuntimeEnvironment.getApplication())
        fun category(id: Long, order: Int, serp: Boolean) =
            CategoryEntity(id, order, "C$id", 0, "", "", "", false, false, 1, false, 1, false, false, true, true, serp, "")
        // Under parent 1, C13 is not a serp category and is left out. C12 (order 1) comes before
        // C11 (order 2).
        Completable.fromAction { db.categoryDao().insert(listOf(category(11, 2, true), category(12, 1, true), category(13, 0, false))) }.await()
        val categories = SmartCategoryRepository(SmartCategoryDataSource(db.categoryDao(), db.attributeDao(),
            db.excludedAttributeRelationDao(), db.attributeOptionDao(), db.placeHolderDao())).categories(100, 1).first()
        assertEquals(listOf("C12", "C11"), categories.map { it.title })
        db.close()
    }

    @Test
    fun theSelectedLocationRoundTripsThroughTheRepositoryWhichAlsoDetectsAndSuggestsFromTheTables() {
        val db = EntityModule.database(RuntimeEnvironment.getApplication())
        val repository = LocationRepositoryImpl(LocationDataSourceImpl(db.provinceDao(), db.cityDao(), db.districtDao(),
            AppPreferences(shared, "{}", "{}"), db.selectedLocationDao(), retrofit.create(LocationDataService::class.java)))
        Completable.fromAction {
            db.provinceDao().insert(ProvinceEntity(1, "Northshire", "north-shire", true, false))
            db.cityDao().insert(CityEntity(2, 1, "Northshire", "Millbrook", "millbrook", false, false, "35.80", "50.95", false))
        }.await()
        val type = SelectedLocationType.POST_LISTING.ordinal
        // The entity stores only ids and names; the province object is filled in from the province
        // table when read.
        repository.setSelectedLocation(SelectedLocationEntity(type, 1, "", 2, "Millbrook", 0, "", null, "", "", "", 35.8, 50.95,
            false, null, false, emptyList(), emptyList()), false).await()
        val selected = repository.getSelectedLocation(type).first()
        assertEquals("Northshire", selected.province!!.name)   // filled from the province table
        assertEquals(2L, selected.cities.single().id)
        // After clearing, the selected location reads back with one city of id 0.
        repository.clearSelectedLocation().await()
        assertEquals(0L, repository.getSelectedLocation(type).first().cities.single().id)

        // Detection and suggestion read the province and city rows inserted above, so "Mill"
        // matches only the city Millbrook.
        val detected = repository.detectLocation(35.79, 50.96, null, 0).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals("Northshire" to "Millbrook", detected.province!!.name to detected.cities.single().name)
        val suggested = repository.provinceSuggestion(ProvinceSuggestObject("Mill", null, 0)).subscribeOn(Schedulers.io()).blockingFirst()
        assertEquals(listOf(LocationType.CITY to "Millbrook"), suggested.map { it.locationType to it.name })
        assertTrue(repository.getLocationAskPermission().blockingGet())
        db.close()
    }

    @Test
    fun aSelectedLocationWithOneCityReadsBackThatCitysSlug() {
        val db = EntityModule.database(RuntimeEnvironment.getApplication())
        val repository = LocationRepositoryImpl(LocationDataSourceImpl(db.provinceDao(), db.cityDao(), db.districtDao(),
            AppPreferences(shared, "{}", "{}"), db.selectedLocationDao(), retrofit.create(LocationDataService::class.java)))
        Completable.fromAction { db.provinceDao().insert(ProvinceEntity(1, "Northshire", "north-shire", true, false)) }.await()
        val type = SelectedLocationType.POST_LISTING.ordinal
        val city = CityEntity(2, 1, "Northshire", "Millbrook", "millbrook", false, false, "35.80", "50.95", false)
        // The one-city list is stored together with the selection, and that city's slug is read
        // back.
        repository.setSelectedLocation(SelectedLocationEntity(type, 1, "", 2, "Millbrook", 0, "", null, "", "", "", 35.8, 50.95,
            false, null, false, listOf(city), emptyList()), false).await()
        assertEquals("millbrook", repository.getSelectedLocation(type).first().cities.single().slug)
        db.close()
    }

    @Test
    fun aFavouriteSavedSignedOutIsListedAsStoredAndTheSyncSendsItToTheServer() {
        val db = EntityModule.database(RuntimeEnvironment.getApplication())
        val favorites = SmartFavoriteAdsDataSource(retrofit.create(FavoriteAdsService::class.java), db.favoriteAdDao(), userDao)
        Completable.fromAction { db.favoriteAdDao().insertOrUpdate(FavoriteEntity(0, 9001, "", "", "", "", "", "", "", "", false, true)) }.await()
        // With no user signed in, the sync returns the stored favourite unchanged and still
        // unsynced.
        assertEquals(listOf(9001L to false), favorites.syncFavoriteAds(false).first().map { it.id to it.isSynced })   // no user: as stored
        signIn("09120000007")
        // After signing in, the same favourite comes back marked as synced.
        assertEquals(listOf(9001L to true), favorites.syncFavoriteAds(true).first().map { it.id to it.isSynced })
        Completable.fromAction { db.favoriteAdDao().remove() }.await()   // as on another device: the server has it
        // The local row is removed, so the title can only come from what getAndInsert fetched from
        // the server and wrote back.
        favorites.getAndInsert().await()
        assertEquals("Family hatchback, one owner", db.favoriteAdDao().selectAll().first().single().title)
        db.close()
    }
}
