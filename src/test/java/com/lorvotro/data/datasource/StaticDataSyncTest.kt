/*
 * Starts a local ApiServer, saves its base URL in the "settings" preferences, and builds a
 * Retrofit StaticDataService on an OkHttp client that carries the app's HeaderInterceptor. It then
 * runs SmartStaticDataSource.staticData() against an in-memory Room database and waits for the
 * sync to finish. Afterwards it checks that the categories, attributes, static attributes, form
 * groups and provinces tables hold rows, and that the categories version stored in preferences is
 * 1. The server and the database are released in finally, even when an assertion fails.
 */
package com.lorvotro.data.datasource

import androidx.room.Room
import app.factory.ApiUrlProvider
import app.factory.HeaderInterceptor
import com.lorvotro.common.util.DeviceUUIDGenerator
import com.lorvotro.core.common.data.db.LorvotroDatabase
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.data.datasource.staticdata.BreakingPointRefetchPolicy
import com.lorvotro.data.datasource.staticdata.SmartStaticDataSource
import com.lorvotro.data.datasource.staticdata.StaticDataDaoHolder
import com.lorvotro.data.network.NetworkModule
import com.lorvotro.data.network.StaticDataService
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import stubs.server.ApiServer

/** The static-data sync against the stand-in server fills core's tables (categories, post-form static attributes and groups, provinces) and stores the server's versions. */
@RunWith(RobolectricTestRunner::class)
class StaticDataSyncTest {
    @Test
    fun staticDataStoresTheServersCategoriesStaticAttributesAndProvinces() {
        val server = ApiServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        val shared = app.getSharedPreferences("settings", 0)
        // The base URL below comes from urls.createApiConfig(), which is built on these
        // preferences, so the key is written first; commit() writes synchronously.
        shared.edit().putString("APP_URL", server.baseUrl()).commit()
        val preferences = AppPreferences(shared, "{}", "{}")
        val urls = ApiUrlProvider(preferences)
        val client = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(preferences, DeviceUUIDGenerator(shared, app), urls, app)).build()
        val service = Retrofit.Builder().baseUrl(urls.createApiConfig().baseUrl).client(client)
            .addConverterFactory(NetworkModule.providesGsonConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(StaticDataService::class.java)
        // The sync and the synchronous selects run on the test thread, and Room rejects
        // main-thread queries unless allowMainThreadQueries is set.
        val db = Room.inMemoryDatabaseBuilder(app, LorvotroDatabase::class.java).allowMainThreadQueries().build()
        try {
            with(db) {
                // Every DAO comes from the same database, including those given to
                // StaticDataDaoHolder, so the asserts see what the sync wrote. blockingAwait waits
                // for the Completable and rethrows its error, so a failed sync fails the test
                // before any assert runs.
                SmartStaticDataSource(preferences, service, categoryDao(), categoryAttributeRelationDao(), attributeDao(),
                    staticAttributeDao(), attributeOptionDao(), staticAttributeOptionDao(), attributeOptionRelationDao(),
                    excludedAttributeRelationDao(), sortOptionDao(), sortOptionRelationDao(), placeHolderDao(),
                    categoryBrandRelationDao(), provinceDao(), cityDao(), districtDao(), complaintDao(), feedbackDao(),
                    topFilterDao(), topFilterAttributeRelationDao(), attributeVirtualOptionDao(), brandDao(),
                    virtualAttributeDao(), optionSourceItemDao(), formGroupDao(), BreakingPointRefetchPolicy(preferences),
                    StaticDataDaoHolder(app, formGroupDao(), staticAttributeDao(), staticAttributeOptionDao(), attributeDao(), categoryDao())
                ).staticData().blockingAwait()
                assertTrue(categoryDao().selectAllSync().isNotEmpty())
                assertTrue(attributeDao().selectAllSync().isNotEmpty())
                assertTrue(staticAttributeDao().selectAllSync().isNotEmpty())
                assertTrue(formGroupDao().selectAllSync().isNotEmpty())
                // provinceDao returns a stream here, so blockingFirst takes the first list it
                // emits.
                assertTrue(provinceDao().selectAll().blockingFirst().isNotEmpty())
                // The default of 0 makes a missing key fail this check, so it proves the version
                // was written.
                assertEquals(1L, shared.getLong("STATIC_DATA_CATEGORIES_VERSION", 0))
            }
        } finally {
            // The server is stopped before the database is closed.
            server.stop()
            db.close()
        }
    }
}
