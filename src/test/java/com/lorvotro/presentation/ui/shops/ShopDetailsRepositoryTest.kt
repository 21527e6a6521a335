package com.lorvotro.presentation.ui.shops

import com.lorvotro.data.datasource.shopdetails.SmartShopDetailsDataSource
import com.lorvotro.data.entity.model.remote.ShopGeneralInfo
import com.lorvotro.data.entity.model.remote.shop.Consultant
import com.lorvotro.data.entity.model.remote.shop.GenericShopDetailsResponse
import com.lorvotro.data.entity.model.remote.shop.GenericShopDetailsResponseItem
import com.lorvotro.data.entity.model.remote.shop.ShopConsultant
import com.lorvotro.data.entity.model.remote.shop.ShopDetailsInfoCard
import com.lorvotro.data.network.ShopDetailsDataService
import com.lorvotro.data.repository.ShopDetailsRepositoryImpl
import com.lorvotro.domain.entity.shops.ConsultantObject
import com.lorvotro.domain.entity.shops.ShopConsultantTitleObject
import com.lorvotro.domain.entity.shops.ShopDetailsInfoCardObject
import com.lorvotro.domain.entity.shops.ShopDetailsRequest
import com.lorvotro.domain.entity.shops.ShopDetailsRequestType
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShopDetailsRepositoryTest {

    private val page = GenericShopDetailsResponse(listOf(GenericShopDetailsResponseItem("info", ShopDetailsInfoCard("About", "Since 1990", null))))
    private var consultants = ShopConsultant("Shop", listOf(Consultant(7L, "2020", "Sara", locations = listOf("Tehran"))))
    private val asked = ArrayList<String>()

    private val service = object : ShopDetailsDataService {
        override fun getShop(id: Long) = Single.just(ShopGeneralInfo("$id", "Shop", "img", 3, 1, null, "shop"))
        override fun getShopConsultants(shopId: Long) = Single.just(consultants)
        override fun getShopInfo(id: Long, queries: Map<String, String>) = Single.just(page).also { asked += "info p=${queries["p"]}" }
        override fun getShopRate(id: Long, queries: Map<String, String>) = Single.just(page).also { asked += "rate" }
        override fun getShopAds(id: Long, queries: Map<String, String>) = Single.just(page).also { asked += "ads q=${queries["q"]}" }
    }
    private val repository = ShopDetailsRepositoryImpl(SmartShopDetailsDataSource(service))

    @Test
    fun infoTabListsTheCardThenTheConsultantsUnderTheShopTitle() {
        val items = repository.getShopInfo(ShopDetailsRequest(5L, ShopDetailsRequestType.INFO), null).blockingGet()
        assertEquals(ShopDetailsInfoCardObject("About", "Since 1990", null), items[0])
        assertEquals(ShopConsultantTitleObject("Shop"), items[1])
        assertEquals("Sara", (items[2] as ConsultantObject).name)
        assertEquals(listOf("info p=1"), asked)
        // Without consultants no title is listed.
        consultants = ShopConsultant("Shop", emptyList())
        assertEquals(1, repository.getShopInfo(ShopDetailsRequest(5L, ShopDetailsRequestType.INFO), null).blockingGet().size)
    }

    @Test
    fun otherTabsAskTheirOwnPageWithoutConsultants() {
        val items = repository.getShopInfo(ShopDetailsRequest(5L, ShopDetailsRequestType.ADS), "bike").blockingGet()
        assertEquals(1, items.size)
        assertEquals(listOf("ads q=bike"), asked)
        assertEquals("Shop", repository.getInfo(5L).blockingGet().title)
    }
}
