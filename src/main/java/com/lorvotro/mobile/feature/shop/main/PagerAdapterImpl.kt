package com.lorvotro.mobile.feature.shop.main

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.shop.about.ShopAboutView
import com.lorvotro.mobile.feature.shop.contact.ShopContactView
import com.lorvotro.mobile.feature.shop.offer.ShopOfferView

/**
 * The shop page's tabs (see ShopActivity), laid out right to left: contact, about, then
 * the shop's offers last, which the page opens on by default. Each tab is given the shop the page
 * shows.
 */
class PagerAdapterImpl(private val context: Context,
                       private val shopActivity: ShopActivity,
                       fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getCount(): Int = 3

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> ShopContactView.newInstance(shopActivity.getShopInfo())
        1 -> ShopAboutView.newInstance(shopActivity.getShopInfo())
        else -> ShopOfferView.start(shopActivity.getShopInfo(), shopActivity)
    }

    override fun getPageTitle(position: Int): CharSequence = context.getString(when (position) {
        0 -> R.string.shop_tab_contact
        1 -> R.string.shop_tab_about
        else -> R.string.shop_tab_offers
    })
}
