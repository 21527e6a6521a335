/*
 * Builds GalveLioRepositoryImpl over dynamic proxies. The config source emits one config with a
 * single GalveLio entry for category 43 that sends attribute 68. The data source hands out a
 * service that records each request list into sent and answers with one fixed response. The tests
 * check that loadConfig picks the entry for a category in the given list, and that check turns the
 * map into requests and maps the response to domain ranges.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.entity.model.remote.staticdata.config.Config
import app.config.PriceRange
import app.galvelio.GalveLioDataSource
import com.lorvotro.data.datasource.config.LoadConfigDataSource
import com.lorvotro.data.entity.model.remote.galvelio.GalveLio
import com.lorvotro.data.entity.model.remote.staticdata.config.ConfigHolder
import com.lorvotro.data.network.GalveLioDataService
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Price control: the config entry of the ad's category, and the check's answer as domain ranges. */
@RunWith(RobolectricTestRunner::class)
class GalveLioRepositoryTest {

    /**
     * Creates a java.lang.reflect.Proxy for an interface, passing each call's method name and
     * arguments to answer and returning its result. Only interfaces can be proxied this way.
     */
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) })

    /**
     * JUnit creates a new test instance for each test, so this list starts empty in every test.
     */
    private val sent = mutableListOf<GalveLio.Request>()

    private fun repository(): GalveLioRepositoryImpl {
        val config = Config(galveLio = mutableListOf(GalveLio.Config(onCategory = 43, sendAttributeIds = listOf(68L))))
        val configs = proxy(LoadConfigDataSource::class.java) { _, _ -> Observable.just(ConfigHolder(config, false)) }
        val service = proxy(GalveLioDataService::class.java) { _, args ->
            @Suppress("UNCHECKED_CAST")
            sent += args!![0] as List<GalveLio.Request>
            Single.just(GalveLio.Response(1200, listOf(PriceRange("#00ff00", 1000, 1500, null, "fair"))))
        }
        val source = proxy(GalveLioDataSource::class.java) { _, _ -> service }
        return GalveLioRepositoryImpl(configs, source)
    }

    private fun attribute(id: Long) = SerpFilterAttributeObject(id = id, value = null)

    @Test
    fun configOfTheAdCategoryMonitorsItsAttributes() {
        val config = repository().loadConfig(listOf(12L, 43L)).blockingGet()
        assertTrue(config.shouldMonitorAttribute(attribute(68)))
        assertFalse(config.shouldMonitorAttribute(attribute(69)))
        // With a category list that lacks 43, loadConfig yields a config that monitors nothing,
        // not even attribute 68.
        val none = repository().loadConfig(listOf(12L)).blockingGet()
        assertFalse(none.shouldMonitorAttribute(attribute(68)))
    }

    @Test
    fun checkSendsEachAttributeAndMapsTheRanges() {
        val answer = repository().check(mapOf(68 to "1300")).blockingGet()
        // The single map entry 68 to "1300" arrives at the service as exactly one request with the
        // same key and value.
        assertEquals(listOf(GalveLio.Request(68, "1300")), sent)
        assertEquals(1200, answer.suggestedPrice)
        assertEquals(1000L, answer.ranges!!.single().from)
        assertEquals("fair", answer.ranges!!.single().label)
    }
}
