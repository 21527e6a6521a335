package com.lorvotro.data.repository

import app.factory.ApiUrlProvider
import app.factory.HeaderInterceptor
import com.lorvotro.common.util.DeviceUUIDGenerator
import com.lorvotro.core.common.data.db.LorvotroDatabase
import com.lorvotro.core.common.data.di.EntityModule
import com.lorvotro.core.common.data.db.entity.UserEntity
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.data.datasource.auth.SmartAuthDataSource
import com.lorvotro.data.datasource.notifications.SmartNotificationsDataSource
import com.lorvotro.data.entity.model.remote.auth.Login
import com.lorvotro.data.entity.model.remote.chat.SendChatSuggestionRequestBody
import com.lorvotro.data.network.AuthDataService
import com.lorvotro.data.network.ChatDataService
import com.lorvotro.data.network.NotificationsDataService
import com.lorvotro.domain.entity.deeplink.DeepLinkQueryObject
import com.lorvotro.domain.entity.notifications.ButtonObject
import com.lorvotro.domain.entity.notifications.NotificationObject
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import parser.DeepLinkParser
import parser.QueryParser
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.ApiServer

/** Notification and unread-chat counts of NotificationsRepositoryImpl, on the live database and the stand-in API. */
@RunWith(RobolectricTestRunner::class)
class NotificationsRepositoryTest {
    private lateinit var server: ApiServer
    private lateinit var db: LorvotroDatabase
    private lateinit var retrofit: Retrofit
    private lateinit var shared: android.content.SharedPreferences
    private lateinit var repository: NotificationsRepositoryImpl
    private val log = ByteArrayOutputStream()
    private val stdout = System.out

    @Before
    fun setUp() {
        System.setOut(PrintStream(log, true))
        server = ApiServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        shared = app.getSharedPreferences("settings", 0)
        shared.edit().putString("APP_URL", server.baseUrl()).commit()
        val preferences = AppPreferences(shared, "{}", "{}")
        val urls = ApiUrlProvider(preferences)
        val client = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(preferences, DeviceUUIDGenerator(shared, app), urls, app)).build()
        retrofit = Retrofit.Builder().baseUrl(urls.createApiConfig().baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        db = EntityModule.database(app)
        repository = NotificationsRepositoryImpl(SmartNotificationsDataSource(db.notificationDao(), db.chatUnreadDao(),
            db.userDao(), retrofit.create(NotificationsDataService::class.java)), QueryParser())
    }

    @After
    fun tearDown() {
        db.close()
        server.stop()
        System.setOut(stdout)
    }

    /** Room refuses the main thread, so each call runs on the io scheduler, as the use cases' transformers do. */
    private fun Completable.await() = subscribeOn(Schedulers.io()).blockingAwait()
    private fun <T> Flowable<T>.first(): T = subscribeOn(Schedulers.io()).blockingFirst()
    private fun <T> Single<T>.get(): T = subscribeOn(Schedulers.io()).blockingGet()

    /** Signs in with the code the server logged; the ticket goes where the header interceptor reads it. */
    private fun signIn(mobile: String) {
        val auth = retrofit.create(AuthDataService::class.java)
        val token = auth.login(Login.Request(mobile)).blockingGet().token
        val code = Regex("one-time code for \\+?$mobile: (\\d+)").findAll(log.toString()).last().groupValues[1]
        val ticket = SmartAuthDataSource(db.userDao(), auth, AppPreferences(shared, "{}", "{}"))
            .verify(code, token).get().xTicket
        shared.edit().putString("X_TICKET", ticket).commit()
    }

    @Test
    fun unreadChatsCountOnlyForASignedInUser() {
        repository.refreshUnreadCount().await()   // nobody signed in: the server is not asked
        assertEquals(0, repository.observeUnreadCount().first())

        signIn("09120000005")
        val chat = retrofit.create(ChatDataService::class.java)
        chat.createRoom("9001").blockingGet()
        chat.sendChatSuggestion(SendChatSuggestionRequestBody("Is it still for sale?", 9001)).await()
        signIn("09120000001")   // the seller of listing 9001
        repository.refreshUnreadCount().await()
        assertEquals(1, repository.observeUnreadCount().first())

        repository.getRoom("ALL_ROOMS_UNREAD_CHAT_COUNT_ID").await()
        assertEquals(0, repository.observeUnreadCount().first())
    }

    @Test
    fun savedNotificationsAreCountedUntilAllAreRead() {
        val button = ButtonObject("Open", "https://example.test/s/cars?q=hatchback", 1, ButtonObject.VIEW_ID_SERP, 0, 0, null)
        repository.saveNotification(NotificationObject(1, "Accepted", "", 1, listOf(button), false, 10)).await()
        repository.saveNotification(NotificationObject(2, "Expired", "", 5, null, false, 20)).await()
        assertEquals(2, repository.getNotificationsCount().first())

        val listed = repository.getNotifications().first()
        assertEquals(listOf(2L, 1L), listed.map { it.id })
        assertEquals(listOf(button), listed.last().buttons)
        assertEquals("q=hatchback", repository.parseSerpQuery(button).get())
        assertEquals(DeepLinkQueryObject("s", "q=hatchback"), DeepLinkParser(QueryParser()).getDeepLink(button.link!!).deepLinkQueryObject)

        repository.readAll().await()
        assertEquals(0, repository.getNotificationsCount().first())
        assertEquals(true, repository.getNotifications().first().all { it.seen })
    }
}
