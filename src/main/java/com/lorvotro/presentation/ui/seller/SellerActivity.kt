/*
 * Hosts the seller screens in one fragment container. With no "object" extra it shows the seller
 * list. Otherwise it opens details for the passed request at the tab given by "object1". Hosted
 * fragments call back through SellerNavigationListener, and most callbacks are forwarded to the
 * inherited navigator.
 */
package com.lorvotro.presentation.ui.seller

import android.os.Bundle

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.drawer.DrawerItemType
import com.lorvotro.domain.entity.seller.SellerDetailsRequestObject
import com.lorvotro.domain.entity.shops.ShopObject

import app.main.presentation.R
import app.main.presentation.common.navigation.drawer.DrawerActivity
import app.main.presentation.ui.seller.SellerNavigationListener
import app.main.presentation.ui.seller.pages.details.view.SellerDetailsFragment
import app.main.presentation.ui.seller.pages.list.view.SellerListFragment

import kotlinx.android.synthetic.main.activity_shops.*

class SellerActivity : DrawerActivity(), SellerNavigationListener {

    override val selectedDrawerItem: DrawerItemType
        get() = DrawerItemType.AllShops

    override fun onShopClick(shop: ShopObject) {
        // Uses addFragment, unlike the replaceFragment calls in onCreate, and builds the Shop
        // request from the shop's id alone.
        addFragment(R.id.fragmentContainer, SellerDetailsFragment.newInstance(SellerDetailsRequestObject.Shop(shop.id), 105), true)
    }

    override fun openFragment(fragment: Fragment, requestCode: Int) = navigator.startFragment(fragment, 105, requestCode = requestCode)

    override fun openFragmentForResult(fragment: Fragment, requestCode: Int) = navigator.startFragmentForResult(fragment, 105, requestCode = requestCode)

    override fun openUrl(url: String) = navigator.openLink(this, url)

    override fun showMessage(title: String, message: String) = navigator.showAlert(this, title, message)

    // Each ad becomes a SummaryObject of id, title and price string. A null list reaches
    // openSummaries as null, and an empty list becomes an empty array.
    override fun showSummary(postId: Long, fields: List<AdObject>?) = navigator.openSummaries(this, 105, postId, null, fields?.map { SummaryObject(it.id, it.title, it.priceString) }?.toTypedArray())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shops)
        // Fragments are set up only on first creation, because after recreation the fragment
        // manager restores the earlier fragment and replacing it would reset it.
        if (savedInstanceState == null) {
            val obj = intent.getParcelableExtra<SellerDetailsRequestObject>("object")
            // A missing tab extra gives index 0.
            val tabIndex = intent.getIntExtra("object1", 0)
            // A missing or null request falls through the elvis to the seller list.
            obj?.let {
                // The drawer stays usable only when a shop is shown
                if (obj !is SellerDetailsRequestObject.Shop) {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                }
                replaceFragment(R.id.fragmentContainer, SellerDetailsFragment.newInstance(obj, tabIndex))
            } ?: replaceFragment(R.id.fragmentContainer, SellerListFragment())
        }
    }

}
