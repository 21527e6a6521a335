/*
 * Runs the ad-info use cases against the real my-ads repository, with real shared preferences
 * behind AppPreferences and proxies for the other sources. The toggle use case reads a stored
 * boolean before and after the test writes it; the by-id use case turns the listing details, whose
 * source records each call, into the own ad.
 */
package com.lorvotro.presentation.ui.myads

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.rx.SingleTransformerBase
import com.lorvotro.core.common.data.db.dao.UserDao
import com.lorvotro.core.common.data.di.DataModule
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.data.datasource.addetails.AdDetailsSource
import com.lorvotro.data.datasource.myAds.MyAdsMarker
import com.lorvotro.data.entity.model.remote.addetails.AdDetails
import com.lorvotro.data.repository.MyAdsRepositoryImpl
import com.lorvotro.domain.entity.MyAdObject
import io.reactivex.Single
import io.reactivex.SingleSource
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import usecases2.FetchAllUseCase
import usecases2.GetByIdUseCase

/** The ad-info page's use cases: the stored inspection toggle and the own ad's details, mapped from the listing details. */
@RunWith(RobolectricTestRunner::class)
class MyAdsInfoUseCasesTest {

    private val singles = object : SingleTransformerBase() {
        override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
    }

    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) })

    @Test
    fun toggleIsReadFromPreferencesAndAdDetailsComeFromTheOwnAdSource() {
        val shared = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
        val asked = mutableListOf<Any?>()
        // Records each call as its method name paired with its first argument, and answers with
        // default details whose title names that argument.
        val details = proxy(AdDetailsSource::class.java) { name, args ->
            asked += name to args!![0]
            Single.just(AdDetails().copy(title = "ad ${args[0]}"))
        }
        val repository = MyAdsRepositoryImpl(
            proxy(MyAdsMarker::class.java) { _, _ -> null }, details,
            AppPreferences(shared, DataModule.defaultConfigJson(), DataModule.defaultThemeOptionsJson()),
            proxy(UserDao::class.java) { _, _ -> null }
        )
        val toggle = FetchAllUseCase(repository, singles)
        // Never stored: off.
        assertEquals(false, toggle.execute(Unit).blockingGet())
        // commit writes synchronously, so the next execute reads the new value.
        shared.edit().putBoolean("NEW_CAR_INSPECTION_TOGGLE", true).commit()
        assertEquals(true, toggle.execute(Unit).blockingGet())

        // Id 7 comes back as a MyAdObject titled "ad 7", so the title is carried over from the
        // details source's answer.
        assertEquals("ad 7", (GetByIdUseCase(repository, singles).execute(7L).blockingGet() as MyAdObject).title)
        // Exactly one call reached the details source: myAdDetails with 7.
        assertEquals(listOf<Any?>("myAdDetails" to 7L), asked)
    }
}
