/*
 * Builds MyAdsRepositoryImpl over proxies in which only the remote source answers: it records its
 * first argument and returns one page parsed by Gson. The ad-details source and the preferences
 * store throw on any call, so a test fails if the path under test touches them. loadMore is
 * checked for turning the page into rows, and refresh for failing before the remote source is
 * asked when the user lookup errors.
 */
package com.lorvotro.data.repository

import com.google.gson.Gson
import com.lorvotro.core.common.data.db.dao.UserDao
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.data.datasource.addetails.AdDetailsSource
import com.lorvotro.data.datasource.myAds.RemoteMyAdsDataSource
import com.lorvotro.data.entity.model.remote.myad.MyAds
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My ads: a server page becomes list rows; a signed-out refresh asks the server for nothing. */
@RunWith(RobolectricTestRunner::class)
class MyAdsRepositoryTest {

    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) })

    /**
     * The page holds a single listing with totalCount 4, so the mapping is checked on one row. It
     * has no statistics field, and the row's statistics stays null.
     */
    private val page = Gson().fromJson(
        """{"totalCount":4,"listings":[{"listingID":9,"title":"Bike","priceString":"120","sortInfo":"","contactInfo":"",
           "category":{"categoryID":5,"rootCategoryId":1,"secondLevelCategoryID":0,"c1":"Sport"},
           "location":{"region":"North","regionId":2,"city":"Harbor","cityId":3,"locationId":0,"locationType":1},
           "isBumped":false,"imagesCount":2,"moderationStatus":{"status":6,"title":"Waiting","color":"#ffaa00"},
           "canBeBumped":true,"expirationDateString":"in 3 days","type":"active","isSpecial":0,"isSpecialInHome":0,
           "securable":{"url":"https://pay.example/activate"}}]}""", MyAds::class.java)

    private val asked = mutableListOf<String>()

    /**
     * By default the user DAO throws on any call, which shows that loadMore works without looking
     * up a stored user.
     */
    private fun repository(userDao: UserDao = proxy(UserDao::class.java) { _, _ -> error("no user lookup") }) =
        MyAdsRepositoryImpl(
            proxy(RemoteMyAdsDataSource::class.java) { _, args -> asked += args!![0] as String; Single.just(page) },
            proxy(AdDetailsSource::class.java) { name, _ -> error(name) },
            proxy(PreferencesStore::class.java) { name, _ -> error(name) },
            userDao
        )

    @Test
    fun aPageBecomesListRows() {
        val ads = repository().loadMore("active").blockingGet()
        val ad = ads.ads.single()
        assertEquals(4, ads.totalCount)
        assertEquals(listOf("active"), asked)
        assertEquals("Bike", ad.title)
        assertEquals("", ad.category!!.level2)
        assertEquals(6, ad.moderationStatusObject!!.status)
        assertEquals("https://pay.example/activate", ad.secureData!!.link)
        assertNull(ad.statistics)
    }

    @Test
    fun refreshWithoutAStoredUserAsksNothing() {
        // Every user DAO call returns a Single that errors, so refresh fails at the user lookup.
        // The empty asked list shows the remote source was never called.
        val noUser = proxy(UserDao::class.java) { _, _ -> Single.error<Any>(IllegalStateException("no user")) }
        val error = runCatching { repository(noUser).refresh("active").blockingGet() }.exceptionOrNull()
        assertTrue(error is IllegalStateException)
        assertEquals(emptyList<String>(), asked)
    }
}
