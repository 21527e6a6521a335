/*
 * Shows one ad's details screen. On first creation it builds an AdDetailsFragment from the
 * launching intent's extras and places it in the fragment container. Afterwards it handles
 * AdDetailsView callbacks in one of two ways: web pages, the gallery, a nested ad details screen
 * and the delete screen are added on top in that same container, and everything else is handed to
 * `navigator`. From onCreate to onDestroy a local receiver listens for "app-ad-deleted". On that
 * broadcast it opens home and finishes. Every extra and argument this activity writes uses the key
 * "object".
 */
package com.lorvotro.presentation.ui.addetails

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lorvotro.domain.entity.NpsDialogObject
import com.lorvotro.domain.entity.addetails.CertificateDetailObject
import com.lorvotro.domain.entity.addetails.GalleryObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.player.entity.PlayList
import com.lorvotro.player.view.PlayerActivity
import com.lorvotro.presentation.common.events.UserType
import com.lorvotro.presentation.ui.addetails.fragment.base.view.AdDetailsFragment
import com.lorvotro.presentation.ui.addetails.fragment.gallery.view.GalleryFragment
import com.lorvotro.presentation.ui.browser.view.WebViewFragment
import com.lorvotro.presentation.ui.myads.fragment.delete.view.DeleteAdFragment
import com.lorvotro.presentation.ui.postad.PostAdParam
import resources.IdRes
import resources.LayoutRes2
import base.BaseActivity
import java.util.Arrays
import nps.NpsDialogListener
import details.AdDetailsView

class AdDetailsActivity : BaseActivity(), AdDetailsView {

    companion object {
        /**
         * Fallback for missing long extras: the ad id in onCreate and the ad id in the deleted-ad
         * broadcast both default to 0.
         */
        const val defaultId = 0
    }

    /**
     * Inner instance, so it can reach `navigator` and `finish()` on this activity. It gets
     * broadcasts only between registration in onCreate and unregistration in onDestroy.
     */
    val adDeletedReceiver = AdDeletedReceiver()

    override fun showWebPage(url: String?) {
        // A null url shows nothing.
        url?.let {
            // Unlike openWebPage, this sets isOtp to false and shows the back control, and leaves
            // the remaining options at their defaults.
            val frag = WebViewFragment.newInstance(
                url = it,
                isOtp = false,
                isShowBack = true
            )
            addFragment(IdRes.fragmentContainer, frag, true)
        }
    }

    override fun sendSms(number: String?) {
        navigator.sendSms(this, number)
    }

    override fun openGallery(galleryObject: GalleryObject) {
        val args = Bundle().apply {
            putSerializable("object", galleryObject)
        }
        val frag = GalleryFragment().apply {
            arguments = args
        }
        addFragment(IdRes.fragmentContainer, frag, true)
    }

    override fun showAdDetails(
        adId: Long,
        summaryList: List<SummaryObject>?,
        userId: Long?,
        phone: String?
    ) {
        // The fragment factory takes an array, as in onCreate. A null list stays null rather than
        // becoming an empty array.
        val summaries = summaryList?.toTypedArray()
        // Here the first argument is fixed at 106, while onCreate reads it from the intent's
        // "object1" with 100 as the fallback. The filter argument is always null here.
        val frag =
            AdDetailsFragment.newInstance(
                106,
                adId,
                null,
                summaries,
                userId,
                phone
            )
        addFragment(IdRes.fragmentContainer, frag, true)
    }

    override fun showDeleteAd(adId: Long) {
        val args = Bundle().apply {
            putLong("object", adId)
        }
        val frag = DeleteAdFragment().apply {
            arguments = args
        }
        addFragment(IdRes.fragmentContainer, frag, true)
    }

    override fun openChat(chat: ChatObject, isNew: Boolean) {
        navigator.openChatScreen(this, chat, isNew)
    }

    override fun startFragmentForResult(fragment: Fragment?, code: Int, title: String?, data: Intent?) {
        navigator.startFragmentForResult(fragment, code, title, data)
    }

    override fun showPriceSuggestion(
        title: String?,
        onPriceSelected: ((price: Long?) -> Unit)?,
        currencyUnit: String?
    ) {
        navigator.showPriceSuggestion(this, title, onPriceSelected, currencyUnit)
    }

    override fun openUrl(url: String) {
        navigator.openUrl(this, url)
    }

    override fun openReportListing(adId: Long) {
        navigator.openReportListing(this, adId)
    }

    override fun showNpsDialog(
        fragmentManager: FragmentManager?,
        adId: Long,
        callback: NpsDialogListener?,
        userType: UserType
    ) {
        // Only the ad id goes into the dialog object, through NpsDialogObject.default. The third
        // argument is passed as null.
        navigator.showNpsDialog(
            fragmentManager,
            callback,
            null,
            NpsDialogObject.default(adId),
            userType
        )
    }

    override fun openWebPage(url: String) {
        val frag = WebViewFragment.newInstance(
            url = url
        )
        addFragment(IdRes.fragmentContainer, frag, true)
    }

    override fun openPlayer(playList: PlayList?) {
        val playerIntent = Intent(this, PlayerActivity::class.java)
        playerIntent.putExtra("object", playList)
        startActivity(playerIntent)
    }

    override fun sendEmail(email: String?, body: String) {
        navigator.sendEmail(this, email, body)
    }

    override fun openCertificate(certificateObject: CertificateDetailObject?) {
        // A null certificate opens nothing.
        certificateObject?.let {
            navigator.openCertificate(this, it)
        }
    }

    override fun openUserChat(userId: Long?, name: String?) {
        navigator.openUserChat(this, userId, name)
    }

    override fun finishWithResult(returnedObject: Long) {
        // The long goes back under "object" with RESULT_OK. The caller receives it in its activity
        // result once finish() runs.
        val returnedIntent = Intent().putExtra("object", returnedObject)
        setResult(Activity.RESULT_OK, returnedIntent)
        finish()
    }

    override fun openPostAd(param: PostAdParam?) {
        navigator.openPostAd(this, param)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.activity_general_fragment_holder)
        // On recreation the fragment manager restores the existing fragments. Building a new root
        // here as well would place a second copy in the container.
        if (savedInstanceState == null) {
            // A serialized array comes back as a plain object array, so a direct cast to
            // Array<SummaryObject> would fail. Arrays.copyOf creates a SummaryObject-typed array
            // with the same elements. A missing or non-array "list" extra gives null.
            val summaryList = (intent.getSerializableExtra("list") as? Array<*>)?.let {
                Arrays.copyOf(it, it.size, Array<SummaryObject>::class.java)
            }
            // The root screen uses showFragment. Extras map as follows: "object1" is an int
            // (default 100), "object2" is the ad id (default 0), "object3" is an optional filter,
            // then the summaries, then "object4" as Long and "object5" as String.
            showFragment(
                container = IdRes.fragmentContainer,
                fragment =
                AdDetailsFragment.newInstance(
                    intent.getIntExtra(
                        "object1",
                        100
                    ),
                    intent.getLongExtra("object2", defaultId.toLong()),
                    intent.getSerializableExtra("object3") as? SerpFilterObject,
                    summaryList,
                    intent.getSerializableExtra("object4") as Long,
                    intent.getSerializableExtra("object5") as String
                )
            )
        }
        // This sits outside the savedInstanceState check, so it runs on every creation. That pairs
        // it with the unregister in every onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            adDeletedReceiver,
            IntentFilter("app-ad-deleted")
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, LocalBroadcastManager would keep a reference to the destroyed activity's
        // receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(adDeletedReceiver)
    }

    override fun openAdById(adId: Long) {
        navigator.openAdById(this, adId)
    }

    override fun openSerpFilter(serpFilterObject: SerpFilterObject) {
        navigator.openSerpFilter(this, serpFilterObject)
    }

    override fun openSellerProfile(sellerId: Long) {
        navigator.openSellerProfile(this, sellerId)
    }

    override fun dialNumber(number: String) {
        navigator.dialNumber(this, number)
    }

    override fun startFragment(fragment: Fragment?, code: Int, title: String?) {
        navigator.showFragment(fragment, code, title)
    }

    override fun openShop(shop: ShopObject, adId: Int) {
        navigator.openShop(this, shop, adId)
    }

    override fun openZoomableWebPage(url: String) {
        val frag = WebViewFragment.newInstance(
            url = url,
            isOtp = false,
            isShowBack = true,
            isZoomable = true
        )
        addFragment(IdRes.fragmentContainer, frag, true)
    }

    // Leaves the deleted ad's page and goes back to home
    inner class AdDeletedReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent does nothing.
            intent?.apply {
                val adId = getLongExtra("object", defaultId.toLong())
                // Any "app-ad-deleted" broadcast with a non-null intent reaches this point,
                // whatever id it carries. finish() runs after home is opened, which removes this
                // screen.
                navigator.openHome(this@AdDetailsActivity, true)
                finish()
            }
        }
    }
}
