package shops

import androidx.fragment.app.Fragment
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.shops.ShopObject

/** The host of the shops list and a shop's page: the moves their fragments ask for. */
interface ShopsNavigator {
    fun openLink(link: String)

    fun shareText(text: String?)

    fun openShopProfile(shopId: Long)

    fun openShopDetails(shop: ShopObject)

    fun showShopAds(shopId: Long, products: List<AdObject>?)

    fun showFragment(fragment: Fragment?, containerId: Int)

    fun openFragment(fragment: Fragment, containerId: Int)

    fun sendEmail(subject: String?, body: String)
}
