package com.lorvotro.mobile.feature.shop.main

import com.lorvotro.data.entity.model.remote.shop.GenericShopDetailsResponse
import com.lorvotro.data.entity.model.remote.shop.ShopDetailsAbout
import com.lorvotro.data.entity.model.remote.shop.ShopDetailsContact
import com.lorvotro.data.entity.model.remote.shop.ShopDetailsInfoCard
import com.lorvotro.mobile.data.db.model.ShopInfo
import com.lorvotro.mobile.data.db.model.ShopSocialNetwork
import com.lorvotro.mobile.data.network.ApiService
import com.lorvotro.mobile.feature.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The shop page's presenter (see ShopActivity): loads a shop from the API's
 * `shops/info/{id}` and shows it, and has the page share it. The answer's sections are read into
 * the page's [ShopInfo]: the contact section (name, phones, hours, links, place, tag line, date of
 * registration), the info card's title and description, and the about text when the card has none;
 * the id also stands for the slug that the share link ends in.
 * [I] is the interactor type the older shop presenters are declared with; this one calls nothing
 * on it.
 */
open class ShopPresenter<V : ShopView, I> @Inject constructor(private val apiService: ApiService) : BasePresenter<V>() {

    fun loadShop(shopId: Long) {
        view?.showLoading()
        disposables.add(apiService.getShopInfo(shopId)
                .map { toShopInfo(shopId, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.hideLoading()
                    view?.showShopInfo(it)
                }, {
                    view?.hideLoading()
                    view?.onError(it.message)
                }))
    }

    fun onShareClicked() {
        view?.shareShop()
    }

    private fun toShopInfo(shopId: Long, response: GenericShopDetailsResponse): ShopInfo {
        val sections = response.data.mapNotNull { it.data }
        val contact = sections.filterIsInstance<ShopDetailsContact>().firstOrNull()
        val card = sections.filterIsInstance<ShopDetailsInfoCard>().firstOrNull()
        val about = sections.filterIsInstance<ShopDetailsAbout>().firstOrNull()
        return ShopInfo(shopId, shopId.toString(), card?.title ?: contact?.title, null, null,
                null, contact?.cityName, contact?.neighbourhoodName, contact?.registered,
                contact?.tagLine, card?.description ?: about?.data, contact?.latitude, contact?.longitude,
                contact?.workingTime, contact?.primaryPhone, contact?.website, contact?.email,
                contact?.socialNetworks?.map { ShopSocialNetwork(it.icon, it.url) })
    }
}
