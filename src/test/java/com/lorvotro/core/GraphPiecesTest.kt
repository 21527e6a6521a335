/*
 * Tests small non-screen pieces of the app's graph directly against Robolectric's application.
 * AppPreferences sits over a private preferences file that is cleared for every test. The
 * debug-info use cases run over an in-memory database with a pass-through transformer, the
 * post-listing draft goes through LoadDraftCollector and back with toRequest, and the XMPP log
 * view model reads a shared LiveData. Several provider classes are built from an integer kind, and
 * the tests check what get() returns for each kind.
 */
package com.lorvotro.core

import android.app.Application
import android.content.Context
import app.chat.usecase.AdsUseCase
import app.chat.usecase2.ObserveChatCommonUseCase
import app.chat.usecase2.ObserveXmppConnectionUseCase
import app.domain.rate.ChatFactory
import app.location.usecase.MyAdsProvider
import app.repository.ChatCommonRepository
import adapter.ProviderAdapter
import app.rx.ObservableThreadTransformer
import java.lang.reflect.Proxy
import repository.SecurePurchaseRepository
import storage.ProviderStorage
import dranolin.GetDranoLinStatusUseCase
import dranolin.SetDranoLinStatusUseCase
import app.listing.model.AdRequest
import app.listing.model.CategoryValue
import app.listing.model.LocationValue
import app.listing.model.UserTypeValue
import app.rx.SingleTransformerBase
import com.lorvotro.common.util.DeviceUUIDGenerator
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.domain.entity.chat.XmppLogObject
import com.lorvotro.domain.entity.chat.XmppLogType
import com.lorvotro.postlisting.data.repository.LoadDraftCollector
import com.lorvotro.presentation.ui.log.fragment.viewmodel.LogViewViewModel
import com.lorvotro.presentation.ui.notifications.service.NotificationStore
import debuginfo.ConnectionInfo
import formusecase.FormUseCaseProvider
import debuginfo.GetDebugInfoUseCase
import debuginfo.SetDebugInfoUseCase
import io.reactivex.Single
import io.reactivex.SingleSource
import javax.inject.Provider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import androidx.room.Room
import app.camera.LocalDataStore
import com.lorvotro.core.common.data.db.LorvotroDatabase
import app.attributes.FilledAttributeData
import postlisting.request.MediaData
import postlisting.request.PostAdRequest
import postlisting.request.toRequest

/** Rules of the graph's non-screen pieces: preferences, debug settings, the post-listing draft and a merged factory. */
@RunWith(RobolectricTestRunner::class)
class GraphPiecesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test method, so this clear runs before every test and
     * each test starts from empty preferences.
     */
    private val prefs = app.getSharedPreferences("core-rules", Context.MODE_PRIVATE).also { it.edit().clear().commit() }
    private val store = AppPreferences(prefs, "{}", "{}")
    /**
     * Returns the upstream unchanged, so the use cases run on the calling thread and blockingGet
     * works without any scheduler.
     */
    private val passThrough = object : SingleTransformerBase() {
        override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
    }

    @Test
    fun npsFlagsAndPaymentTicket() {
        // On empty preferences the condition is false. Setting NPS_SHOULD_BE_SHOWN makes it true,
        // and the reset turns it back to false while the shown flag stays true.
        assertFalse(store.isNpsConditionSatisfied())
        prefs.edit().putBoolean("NPS_SHOULD_BE_SHOWN", true).putString("X_TICKET", "t-1").commit()
        assertTrue(store.isNpsConditionSatisfied())
        store.setNpsShown(true)
        store.resetNpsConditionParams()
        assertTrue(store.npsShown())
        assertFalse(store.isNpsConditionSatisfied())
        // The payment ticket is read from the same X_TICKET key written above.
        assertEquals("t-1", store.truePaymentSDKSecurityTicket)
    }

    @Test
    fun debugSettingsAreReadBack() {
        // allowMainThreadQueries is needed because the use case runs on the test thread through
        // passThrough.
        val set = SetDebugInfoUseCase(Room.inMemoryDatabaseBuilder(app, LorvotroDatabase::class.java).allowMainThreadQueries().build()
            .run { LocalDataStore(store, userDao(), favoriteAdDao(), chatDao(), chatUnreadDao(), DeviceUUIDGenerator(prefs, app)) }, passThrough)
        // Both flags are passed as true and are expected back as true through GetDebugInfoUseCase.
        assertTrue(set.executeSingle(ConnectionInfo("http://10.0.2.2:8080/api/", true, true)).blockingGet())
        // blockingGet on a Maybe returns null when it completes empty, so the field reads below
        // would throw if nothing had been stored.
        val info = GetDebugInfoUseCase(store, DeviceUUIDGenerator(prefs, app)).executeMaybe(Unit).blockingGet()
        assertEquals("http://10.0.2.2:8080/api/", info.url)
        assertTrue(info.isCustom)
        assertTrue(info.isFailConfigRequest)
    }

    @Test
    fun draftSurvivesTheRoundTrip() {
        // A draft with every field filled in, except that description and telephone are empty.
        val saved = PostAdRequest(
            categoryId = 43L, title = "Bike", description = "", media = listOf(MediaData("k1", true, "/tmp/a.jpg", 11L)),
            locationId = 7L, locationType = 1, latitude = "35.7", longitude = "51.4", telephone = "", userType = 2,
            attributes = listOf(FilledAttributeData(5L, "red")), districtName = null, adId = 9L
        )
        var loaded: AdRequest? = null
        var emissions = 0
        runBlocking {
            // The wrapped collector counts every value it receives and keeps the last converted
            // AdRequest.
            val collector = LoadDraftCollector(FlowCollector { emissions++; loaded = it })
            // Null is sent first and must reach the inner collector as null.
            collector.emit(null)
            assertNull(loaded)
            collector.emit(saved)
        }
        // A missing draft is passed on as null, not dropped.
        assertEquals(2, emissions)
        val domain = loaded!!
        // Each static attribute is found by name; first throws NoSuchElementException if one is
        // missing.
        assertEquals(CategoryValue(43L), domain.staticAttributes.first { it.name == "category" }.value)
        assertEquals(LocationValue(7L, 1), domain.staticAttributes.first { it.name == "location" }.value)
        assertEquals(UserTypeValue(2L), domain.staticAttributes.first { it.name == "user_type" }.value)

        val again = domain.toRequest()
        // Coordinates are not kept and an absent district comes back as "".
        assertEquals(saved.copy(latitude = "", longitude = "", districtName = ""), again)
    }

    @Test
    fun logViewShowsAndClearsTheKeptXmppLog() {
        // The shared LiveData is filled before the view model is created, and the view model is
        // expected to expose that list.
        NotificationStore.notificationsLiveData.value = arrayListOf(XmppLogObject(1L, XmppLogType.SystemLog, "connected"))
        val viewModel = LogViewViewModel()
        assertEquals("connected", viewModel.logs.value!!.single().text)
        viewModel.clear()
        assertTrue(viewModel.logs.value!!.isEmpty())
    }

    @Test
    fun mergedFactoryRejectsUnknownKind() {
        // The provider returns the store whatever is asked for; only the kind decides the outcome.
        val provider = Provider<Any> { store }
        try {
            // Kind 99 must throw an AssertionError whose message is "99". fail() also throws
            // AssertionError with a null message, so if nothing is thrown the assertEquals below
            // still fails the test.
            AdsUseCase(provider, provider, 99).get()
            fail()
        } catch (e: AssertionError) {
            assertEquals("99", e.message)
        }
    }

    @Test
    fun formUseCaseProviderGivesTheAppWideDefaultPreferences() {
        // Kind 15 yields SharedPreferences. A value written through it is read back from the
        // default shared preferences, so both are the same file.
        val built = FormUseCaseProvider(Provider<Any> { app }, 15).get() as android.content.SharedPreferences
        built.edit().putString("graph", "kind-15").commit()
        assertEquals("kind-15", android.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("graph", null))
    }
    @Test
    fun chatScreenUseCasesComeFromTheKindsItsInjectorPasses() {
        // A dynamic proxy that implements the interface with every method returning null. The test
        // only checks the type get() returns, not any call on the repository.
        fun repository(type: Class<*>) = Provider<Any> { Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } }
        val chatCommon = repository(ChatCommonRepository::class.java)
        val securePurchase = repository(SecurePurchaseRepository::class.java)
        val observable = Provider<Any> { ObservableThreadTransformer<Any>(ProviderAdapter(), ProviderStorage()) }
        val single = Provider<Any> { passThrough }
        // Kinds 13 and 11 pick two different chat use cases from MyAdsProvider; kinds 8 and 10
        // pick the get and set status use cases from ChatFactory.
        assertTrue(MyAdsProvider(chatCommon, observable, 13).get() is ObserveXmppConnectionUseCase)
        assertTrue(MyAdsProvider(chatCommon, observable, 11).get() is ObserveChatCommonUseCase)
        assertTrue(ChatFactory(securePurchase, single, 8).get() is GetDranoLinStatusUseCase)
        assertTrue(ChatFactory(securePurchase, single, 10).get() is SetDranoLinStatusUseCase)
    }
}
