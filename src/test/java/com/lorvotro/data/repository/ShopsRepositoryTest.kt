/*
 * Runs ShopsRepositoryImpl over a SmartShopsDataSource whose service and DAOs are JDK dynamic
 * proxies, so no network or database is touched. The service proxy answers every call with one
 * fixed page parsed by Gson. The category DAO returns whatever the test's lambda gives, and the
 * location DAO returns null.
 */
package com.lorvotro.data.repository

import com.google.gson.Gson
import com.lorvotro.core.common.data.db.dao.CategoryDao
import com.lorvotro.core.common.data.db.dao.SelectedLocationDao
import com.lorvotro.data.datasource.shops.SmartShopsDataSource
import com.lorvotro.data.entity.model.remote.Shops
import com.lorvotro.data.network.ShopsDataService
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Shops: a server page becomes shop objects; a category that is not stored is an error. */
@RunWith(RobolectricTestRunner::class)
class ShopsRepositoryTest {

    /**
     * Turns any interface into a proxy that passes each call's method name and arguments to answer
     * and returns its result.
     */
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) })

    /**
     * The page reports seven items in total but lists only one, so totalCount and the shop list
     * are checked separately.
     */
    private val page = Gson().fromJson(
        """{"total_items":7,"items":[{"shopId":"31","title":"Corner cars","image":"logo.png","cityName":"Harbor",
           "features":{"bump":true,"specialItems":false,"watermark":true},"socialNetworks":[{"icon":"i","url":"u"}]}]}""",
        Shops::class.java)

    private fun source(category: () -> Any?) = SmartShopsDataSource(
        proxy(ShopsDataService::class.java) { _, _ -> Single.just(page) },
        proxy(CategoryDao::class.java) { _, _ -> category() },
        proxy(SelectedLocationDao::class.java) { _, _ -> null }
    )

    @Test
    fun unknownCategoryIsAnError() {
        // A null category from the DAO surfaces as NoSuchElementException when blockingGet is
        // called.
        val error = runCatching { ShopsRepositoryImpl(source { null }).getCategory(12).blockingGet() }.exceptionOrNull()
        assertTrue(error is NoSuchElementException)
    }

    @Test
    fun pageBecomesShopObjects() {
        // The string shopId "31" in the page comes out as the Long id 31. The features and social
        // network nest as parsed.
        val shops = ShopsRepositoryImpl(source { null }).refresh(null, null).blockingGet()
        assertEquals(7, shops.totalCount)
        val shop = shops.shops.single()
        assertEquals(31L, shop.id)
        assertEquals("Harbor", shop.city)
        assertTrue(shop.features!!.bump)
        assertEquals("u", shop.socialNetworks!!.single().url)
    }
}
