/*
 * Runs the user repository end to end. It uses the real OkHttp and Retrofit wiring against the
 * local ApiServer, a database built by EntityModule and Robolectric shared preferences; only
 * config loading and the chat connection are replaced. The single test counts users before
 * sign-in, then signs in with the one-time code the server prints to standard output. It checks
 * the profile and user details, then signs out and checks which rows remain. Database and
 * repository calls run on one worker thread through onWorker, while login runs on the test thread.
 * Standard output, the server and the worker are restored or shut down in finally.
 */
package com.lorvotro.data.repository

import android.app.Application
import app.factory.ApiUrlProvider
import app.factory.HeaderInterceptor
import app.repository.DataRepository
import app.rx.CompletableTransformerBase
import app.rx.FlowableTransformerBase
import app.usecase6.ClearSessionUseCase
import app.usecase6.CountUseCase
import com.google.gson.Gson
import com.lorvotro.common.util.DeviceUUIDGenerator
import com.lorvotro.core.common.data.db.entity.SelectedLocationEntity
import com.lorvotro.core.common.data.di.EntityModule
import com.lorvotro.core.common.data.location.LocationDataFactory
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.data.datasource.config.LoadConfigDataSource
import com.lorvotro.data.datasource.location.LocationDataSourceImpl
import com.lorvotro.data.datasource.mychats.MyChatsDataSourceImpl
import com.lorvotro.data.datasource.user.SmartUserDataSource
import com.lorvotro.data.entity.mapper.PreferencesMapper
import com.lorvotro.data.entity.model.remote.auth.Login
import com.lorvotro.data.datasource.auth.SmartAuthDataSource
import com.lorvotro.data.network.AuthDataService
import com.lorvotro.data.network.ChatDataService
import com.lorvotro.data.network.ChatXmppService
import com.lorvotro.data.network.LocationDataService
import com.lorvotro.data.network.NetworkModule
import com.lorvotro.data.network.UserDataService
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.domain.entity.profile.ProfileRequestType
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Observable
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.concurrent.Executors
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Publisher
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.ApiServer

/** The user repository as the graph builds it (LocationDataFactory kind 12), seen through the app's DataRepository. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryImpl2Test {

    @Test
    fun startCountsTheSignedInUserAndSignOutClearsTheSession() {
        // Standard output goes into log, with autoflush, because the one-time code is read from
        // what the server prints. The original stream is kept in stdout and put back in finally.
        val log = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(log, true))
        val server = ApiServer.start(0)
        // With a single thread, every onWorker block runs on the same thread. get() makes the test
        // wait for the block and rethrows its failure wrapped in ExecutionException.
        val worker = Executors.newSingleThreadExecutor()
        fun <T> onWorker(block: () -> T): T = worker.submit<T> { block() }.get()
        try {
            val app = RuntimeEnvironment.getApplication()
            val shared = app.getSharedPreferences("settings", 0)
            // The server's base URL is stored under APP_URL before anything below reads these
            // preferences. commit() writes it synchronously.
            shared.edit().putString("APP_URL", server.baseUrl()).commit()
            val preferences = AppPreferences(shared, "{}", "{}")
            val urls = ApiUrlProvider(preferences)
            val client = NetworkModule.providesOkHttpClient(HeaderInterceptor(preferences, DeviceUUIDGenerator(shared, app), urls, app), app)
            // The client is handed over through a lambda that always returns the same instance
            // built above.
            val retrofit = NetworkModule.providesRetrofit(NetworkModule.providesGsonConverterFactory(),
                NetworkModule.providesRxJavaCallAdapterFactory(), { client }, urls)
            val db = EntityModule.database(app as Application)
            // Config loading always errors, so PreferencesMapper never gets a config from this
            // source.
            val noConfig = object : LoadConfigDataSource {
                override fun loadConfig(mapToTheme: Boolean) = Observable.error<com.lorvotro.data.entity.model.remote.staticdata.config.ConfigHolder>(IllegalStateException())
            }
            // No XMPP server here: every call on the chat connection completes at once.
            val xmpp = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatXmppService::class.java)) { _, _, _ -> Completable.complete() } as ChatXmppService
            // Joins the user, chat, unread-chat, favorite-ad and post-ad-draft DAOs with the live
            // user service and the preferences.
            val users = SmartUserDataSource(db.userDao(), retrofit.create(UserDataService::class.java), db.chatDao(), db.chatUnreadDao(),
                db.favoriteAdDao(), preferences, PreferencesMapper(noConfig, preferences), db.postAdDraftDao())
            // Each Provider builds its data source lazily when the factory asks for it. The object
            // from get() is used only through DataRepository.
            val repository = LocationDataFactory(Provider { users },
                Provider { MyChatsDataSourceImpl(xmpp, retrofit.create(ChatDataService::class.java), db.chatDao(), Gson()) },
                Provider { LocationDataSourceImpl(db.provinceDao(), db.cityDao(), db.districtDao(), preferences, db.selectedLocationDao(),
                    retrofit.create(LocationDataService::class.java)) }, 12).get() as DataRepository
            // The transformer returns its upstream unchanged, so no schedulers are added. The one
            // Flowable from t(Unit) is read again after every state change below.
            val count = CountUseCase(repository, object : FlowableTransformerBase() {
                override fun apply(upstream: Flowable<Any>): Publisher<Any> = upstream
            }).t(Unit)
            // No user is stored yet, so the count is 0.
            assertEquals(0L, onWorker { count.blockingFirst() })

            val auth = retrofit.create(AuthDataService::class.java)
            // Logging in makes the server print a code, and it returns the token that verify
            // needs.
            val login = auth.login(Login.Request("09120000001")).blockingGet()
            // The last match is taken, so a code printed by an earlier request in the log is not
            // picked. The optional plus accepts the number with or without it.
            val code = Regex("one-time code for \\+?09120000001: (\\d+)").findAll(log.toString()).last().groupValues[1]
            // Verify runs on the worker, and its xTicket is saved under X_TICKET before the
            // following checks.
            shared.edit().putString("X_TICKET", onWorker {
                SmartAuthDataSource(db.userDao(), auth, preferences).verify(code, login.token).blockingGet().xTicket
            }).commit()
            // The verified user is now counted.
            assertEquals(1L, onWorker { count.blockingFirst() })
            val me = onWorker { db.userDao().selectUser()!!.id }
            // The stored user's own id is used to ask for the ADS profile view, and the profile
            // that comes back carries the same userId.
            assertEquals(me, onWorker { repository.getProfileDetails(me, ProfileRequestType.ADS, null).blockingGet() }.profile?.userId)
            // The user details report the mobile number that was used to log in.
            assertEquals("09120000001", onWorker { repository.userDetails.blockingGet() }.mobile)

            // Signing out forgets the user and the delivery address, and keeps other chosen locations.
            fun store(type: SelectedLocationType) = onWorker { db.selectedLocationDao().insert(SelectedLocationEntity(type.ordinal,
                1, "p", 3, "c", 0, "", null, "", "", "", null, null, false, null, false, emptyList(), emptyList())) }
            store(SelectedLocationType.DELIVERY)
            store(SelectedLocationType.NOT_POST_LISTING)
            // The use case runs with a pass-through transformer and is awaited on the worker, like
            // every other database call.
            onWorker {
                ClearSessionUseCase(repository, object : CompletableTransformerBase() {
                    override fun apply(upstream: Completable): CompletableSource = upstream
                }).buildCompletable(Unit).blockingAwait()
            }
            // After sign-out the user count is back to 0.
            assertEquals(0L, onWorker { count.blockingFirst() })
            val stored = { type: SelectedLocationType -> onWorker { db.selectedLocationDao().selectByTypeSync(type.ordinal) != null } }
            assertEquals(listOf(false, true), listOf(stored(SelectedLocationType.DELIVERY), stored(SelectedLocationType.NOT_POST_LISTING)))
            db.close()
        } finally {
            // The cleanup runs even when an assertion fails, and standard output is put back last.
            server.stop()
            worker.shutdown()
            System.setOut(stdout)
        }
    }
}
