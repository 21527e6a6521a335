/*
 * Hosts the shops section inside the drawer. As ShopsNavigator, it forwards navigation requests
 * from its fragments to the router inherited from DrawerActivity and passes itself as the context
 * where a call needs one. On first creation it chooses, from intent extras, whether
 * fragmentContainer shows one shop's details or the shop list. Screen-changing calls pass the same
 * constant 105 to the router or fragment factory.
 */
package com.lorvotro.presentation.ui.shops

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.drawer.DrawerItemType
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.presentation.common.navigation.drawer.DrawerActivity
import com.lorvotro.presentation.ui.shops.fragment.details.view.ShopDetailsFragment
import com.lorvotro.presentation.ui.shops.fragment.serp.view.ShopsSerpFragment
import resources.IdRes
import resources.LayoutRes2
import shops.ShopsNavigator

class ShopsActivity : DrawerActivity(), ShopsNavigator {

    override fun getDrawerItemType(): DrawerItemType {
        // Tells the drawer to mark the all-shops entry as the current section.
        return DrawerItemType.AllShops
    }

    override fun openLink(link: String) {
        router.openLink(this, link)
    }

    override fun shareText(text: String?) {
        router.shareText(
            this,
            text
        )
    }

    override fun openShopProfile(shopId: Long) {
        router.openShopProfile(this, shopId)
    }

    override fun openShopDetails(shop: ShopObject) {
        // The selected shop's id is all the details fragment receives; the rest of the ShopObject
        // is not passed on.
        replaceFragment(IdRes.fragmentContainer, ShopDetailsFragment.newInstance(shop.id, 105), true)
    }

    override fun showShopAds(shopId: Long, products: List<AdObject>?) {
        // Each ad becomes a SummaryObject holding its id, title and price string, so two ads give
        // an array of two. When products is null, the safe calls give null, but let is not a safe
        // call, so the router is still called with null.
        products?.map { SummaryObject(it.id, it.title, it.priceString) }?.toTypedArray()
            .let { router.openAdDetails(this, 105, shopId, null, it) }
    }

    override fun showFragment(fragment: Fragment?, containerId: Int) {
        router.showFragment(
            fragment,
            105,
            containerId = containerId
        )
    }

    override fun openFragment(fragment: Fragment, containerId: Int) {
        router.openFragment(
            fragment,
            105,
            containerId = containerId
        )
    }

    override fun sendEmail(subject: String?, body: String) {
        router.sendEmail(
            this,
            subject,
            body
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutRes2.activity_shops)
        // This runs only on first creation; after recreation, the fragment manager restores the
        // existing fragment, so none is added twice.
        if (savedInstanceState == null) {
            // A missing extra reads as 0, and takeIf maps 0 or a negative value to null. For
            // example, an id of 42 opens details, while no id shows ShopsSerpFragment. featureId
            // likewise defaults to 0.
            val shopId = intent.getLongExtra("object", 0).takeIf { it > 0 }
            val featureId = intent.getIntExtra("object1", 0)
            if (shopId != null) {
                replaceFragment(
                    IdRes.fragmentContainer,
                    ShopDetailsFragment.newInstance(shopId, featureId)
                )
            } else {
                replaceFragment(
                    IdRes.fragmentContainer,
                    ShopsSerpFragment()
                )
            }
        }
    }

}
