package navigation

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import android.net.Uri
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import com.lorvotro.domain.entity.location.LocationObject
import com.lorvotro.domain.entity.DeliveryLocationObject
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.launchDeepLinkPendingIntent
import com.lorvotro.presentation.common.extension.openExternalUrl
import com.lorvotro.presentation.common.navigation.Navigation
import ui.BaseActivity

/**
 * The moves of the drawer-era host activities out of their screen (their files call it router or
 * navigator, of this type); each hands on to what the current app does for the same move, the graph's screens
 * opened as MainActivity opens a link to them.
 */
class AppNavigator(private val host: BaseActivity) {

    /** Opens the link in the app that handles it (the browser); a null or empty link does nothing. */
    fun openLink(context: Activity, link: String?) {
        openExternalUrl(context, link)
    }

    /** Opens the results of the filter. */
    fun openSerpFilter(activity: Activity, filterObject: SerpFilterObject?) {
        Navigation.openSerpWithFilter(activity, filterObject)
    }

    /**
     * Opens the chat, with the form and invoice a basic room hands on (null from the list); a new
     * chat (isNew) opens the same way, the chat screen loads what it has.
     */
    @Suppress("UNUSED_PARAMETER")
    fun openChat(
        activity: Activity,
        chat: ChatObject,
        isNew: Boolean = false,
        formUrl: String? = null,
        formOpenEvent: String? = null,
        formSubmitEvent: String? = null,
        invoiceNumber: String? = null
    ) {
        launchDeepLinkPendingIntent(
            activity,
            R.id.chatFragment,
            bundleOf(
                "chatObject" to chat,
                "formUrl" to formUrl,
                "formOpenEvent" to formOpenEvent,
                "formSubmitEvent" to formSubmitEvent,
                "invoiceNumber" to invoiceNumber
            )
        )
    }

    /** Shows the message to the user; a null message shows nothing. */
    fun showMessage(activity: Activity, message: String?) {
        message?.let { Toast.makeText(activity, it, Toast.LENGTH_LONG).show() }
    }

    /** Opens the settings screen. */
    fun openSettings(activity: Activity) {
        launchDeepLinkPendingIntent(activity, R.id.settingsFragment, null)
    }

    /** Offers the text to the apps that share it, with the subject where there is one. */
    fun shareText(activity: Activity, subject: String?, body: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, body)
        subject?.let { intent.putExtra(Intent.EXTRA_SUBJECT, it) }
        activity.startActivity(Intent.createChooser(intent, null))
    }

    /** Opens the shop's page; source is the code of the screen it is opened from. */
    fun openShop(activity: Activity, shop: ShopObject?, source: Int) {
        launchDeepLinkPendingIntent(activity, R.id.shopDetailsFragment, bundleOf("from" to source, "shopObject" to shop))
    }

    /**
     * Opens the chosen listing's details with the summaries to page through (requestCode is the
     * source screen's code; a host that waits for no result passes no fragment).
     */
    @Suppress("UNUSED_PARAMETER")
    fun openAdSummaries(
        activity: Activity,
        requestCode: Int,
        selectedAdId: Long,
        fragment: Fragment?,
        adList: Array<SummaryObject>?
    ) {
        Navigation.openAdDetails(activity, requestCode, selectedAdId, adList)
    }

    /** The same move under the name the shop hosts call it. */
    fun openAdDetails(activity: Activity, requestCode: Int, selectedAdId: Long, fragment: Fragment?, adList: Array<SummaryObject>?) {
        openAdSummaries(activity, requestCode, selectedAdId, fragment, adList)
    }

    /** Offers the text to the apps that share it; a null text shares nothing. */
    fun shareText(activity: Activity, text: String?) {
        text?.let { shareText(activity, null, it) }
    }

    /** Opens the page of the shop with this id. */
    fun openShopProfile(activity: Activity, shopId: Long) {
        openShop(activity, ShopObject(shopId), -1)
    }

    /** Opens the mail app with the subject and body filled in; the user picks the address and sends. */
    fun sendEmail(activity: Activity, subject: String?, body: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_TEXT, body)
        subject?.let { intent.putExtra(Intent.EXTRA_SUBJECT, it) }
        activity.startActivity(intent)
    }

    /**
     * Shows the fragment over the container's current one, which stays below it (back returns to it);
     * requestCode is the host screen's code. A null fragment shows nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    fun showFragment(fragment: Fragment?, requestCode: Int, containerId: Int) {
        fragment ?: return
        host.showFragment(containerId, fragment, true)
    }

    /** Opens the fragment in the container in place of the current one (back returns to it); requestCode is the host screen's code. */
    @Suppress("UNUSED_PARAMETER")
    fun openFragment(fragment: Fragment, requestCode: Int, containerId: Int) {
        host.replaceFragment(containerId, fragment, true)
    }

    /**
     * Opens the graph's location picker in its delivery mode (121), which stores the chosen place as
     * the delivery location; requestCode is the host screen's code, the other arguments the older
     * picker's and unused.
     */
    @Suppress("UNUSED_PARAMETER")
    fun openDeliveryAddress(
        activity: Activity,
        location: DeliveryLocationObject?,
        fragment: Fragment? = null,
        forResult: Boolean = false,
        source: String? = null,
        requestCode: Int,
        flags: Int = 0
    ) {
        launchDeepLinkPendingIntent(activity, R.id.provinceSelectFragment, bundleOf("from" to 121))
    }

    /** Hands the result of a screen the fragment opened back to it. */
    @Suppress("DEPRECATION")
    fun handleFragmentResult(fragment: Fragment, requestCode: Int, resultCode: Int) {
        fragment.onActivityResult(requestCode, resultCode, null)
    }

    /**
     * Opens the graph's location picker on the province list in the mode (from), with the province,
     * city and districts chosen so far; source is the host screen's code.
     */
    fun openProvinceCity(fragment: Fragment, source: Int, province: ProvinceObject?, city: CityObject?, cityIds: List<Long>?, from: Int) {
        launchDeepLinkPendingIntent(
            fragment.requireActivity(),
            R.id.provinceSelectFragment,
            bundleOf("from" to from, "locationObject" to LocationObject(from, province, city, cityIds?.toLongArray(), source))
        )
    }

    /** Opens the graph's brands and models search of the category with what is chosen so far. */
    @Suppress("UNUSED_PARAMETER")
    fun openBrandModels(fragment: Fragment, categoryId: Long, selections: SelectedBrandsAndModelsObject?, source: Int, requestCode: Int) {
        launchDeepLinkPendingIntent(
            fragment.requireActivity(),
            R.id.brandsAndModelsSearchFragment,
            bundleOf("id" to categoryId, "selections" to (selections ?: SelectedBrandsAndModelsObject(ArrayList(), HashMap())), "from" to source)
        )
    }

    /** Shows the fragment over the host's container for its result (back returns to the one below). */
    @Suppress("UNUSED_PARAMETER")
    fun navigateForResult(fragment: Fragment?, source: Int, from: String? = null, requestCode: Int) {
        showFragment(fragment, source, R.id.fragmentContainer)
    }

    /** Opens the graph's location picker on the province list in the mode (from). */
    @Suppress("UNUSED_PARAMETER")
    fun openLocationSelect(
        fragment: Fragment,
        source: Int,
        province: ProvinceObject? = null,
        city: CityObject? = null,
        cityIds: List<Long>? = null,
        from: Int
    ) {
        openProvinceCity(fragment, source, province, city, cityIds, from)
    }
}
