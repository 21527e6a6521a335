/*
 * Hosts the my-ads screens in one fragment container and serves as their Navigator: some
 * navigation calls swap or add fragments in fragmentContainer, and others go through router or
 * start other activities. On a fresh start it installs MyAdsFragment, and when the launch intent
 * carries a positive id under "object1" it puts MyAdsInfoFragment on top and hides the post-ad
 * button. A local "app-ad-deleted" broadcast, registered in onCreate and unregistered in
 * onDestroy, pops the delete screen when that screen is topmost. The post-ad button is faded in
 * and out, and a shared flag records whether a show fade is still running.
 */
package com.lorvotro.presentation.ui.myads

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.domain.entity.MyAdObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.drawer.DrawerItemType
import com.lorvotro.domain.entity.zaldefen.ContactSupportObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.common.navigation.drawer.DrawerActivity
import com.lorvotro.presentation.ui.addetails.AdDetailsActivity
import com.lorvotro.presentation.ui.browser.view.WebViewFragment
import com.lorvotro.presentation.ui.myads.fragment.base.view.MyAdsFragment
import com.lorvotro.presentation.ui.myads.fragment.delete.view.DeleteAdFragment
import com.lorvotro.presentation.ui.myads.fragment.info.base.view.MyAdsInfoFragment
import com.lorvotro.presentation.ui.profile.ProfileActivity
import com.lorvotro.presentation.ui.settings.SettingsActivity
import contact.ContactListener
import drafts.DraftAdsFragment
import fragments.replaceInContainer
import kotlinx.android.synthetic.main.activity_my_ads.*
import listeners.PostAdClickListener
import navigation.Navigator
import presentation.R
import com.lorvotro.core.common.general.extension.orDefault
import support.ContactSupportFragment
import java.io.Serializable

class MyAdsActivity : DrawerActivity(), Navigator, ContactListener {

    /**
     * Set true when the show fade starts and false when it ends; hidePostAdFab reads it to hide
     * the button at once instead of starting a hide fade over a running show fade.
     */
    private var isFabAnimating = false

    /**
     * Closes the delete ad screen when it is on top once an ad has been deleted.
     */
    private val adDeletedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            val adId = intent.getLongExtra("object", 0L)
            val fragments = supportFragmentManager.fragments
            // Pops only when the topmost fragment is a DeleteAdFragment, so a deletion broadcast
            // while another screen is on top leaves the stack as it is.
            if (fragments.last() is DeleteAdFragment) {
                supportFragmentManager.popBackStack()
            }
        }
    }

    override fun getDrawerItemType(): DrawerItemType = DrawerItemType.MyAds

    /**
     * [DrawerActivity] override method
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_ads)

        // On recreation the fragment manager restores the existing fragments, so adding them again
        // here would stack duplicates.
        if (savedInstanceState == null)
            replace(R.id.fragmentContainer, MyAdsFragment())

        // A missing extra gives -1 and takeIf drops anything not positive; for "object1" = 42 the
        // info screen opens for ad 42 with the single-item list [42] at position 1, and
        // fromPayment falls back to false when "object2" is absent.
        if (savedInstanceState == null) intent?.getLongExtra("object1", -1L)?.takeIf { it > 0L }?.let {
            replaceFragment(R.id.fragmentContainer, MyAdsInfoFragment.newInstance(it, arrayOf(it),
                position = 1, fromPayment = intent?.getBooleanExtra("object2", false).orFalse()), true)
            hidePostAdFab()
        }

        postAdFab.setOnClickListener(PostAdClickListener(this))

        val intentFilter = IntentFilter("app-ad-deleted")
        // Must stay paired with the unregister call in onDestroy so the receiver does not outlive
        // the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(adDeletedReceiver, intentFilter)
    }

    /**
     * [DrawerActivity] override
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(adDeletedReceiver)
    }

    /**
     * Shows delete ad screen.
     *
     * @param id will be added to fragment's bundle.
     */
    override fun showDeleteAd(id: Long) {
        val deleteAdFragment = DeleteAdFragment()
        val args = Bundle()
        args.putLong("object", id)
        deleteAdFragment.arguments = args
        // Added with a back stack entry, so the broadcast receiver's popBackStack can remove
        // exactly this screen.
        add(R.id.fragmentContainer, deleteAdFragment, addToBackStack = true)
        hidePostAdFab()
    }

    override fun showWebPage(url: String?) {
        // A null url opens nothing.
        url?.let {
            supportFragmentManager.replaceInContainer(R.id.fragmentContainer,
                WebViewFragment.newInstance(url, addToToolbar = false, cleanCache = true), true)
        }
    }

    /**
     * Hides post ad button.
     */
    fun hidePostAdFab() {
        val fab = postAdFab
        // Returns early when the button is already gone, so repeated calls do not replay the hide
        // fade.
        if (fab.visibility == View.GONE) return
        fab.clearAnimation()
        // While a show fade is still running, the button is hidden at once without playing the
        // hide animation.
        if (isFabAnimating) {
            fab.visibility = View.GONE
            return
        }
        val fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fab_anim_hide)
        fab.startAnimation(fadeAnimation)
        fab.visibility = View.GONE
    }

    /**
     * Shows post ad button.
     */
    fun showPostAdFab() {
        val fab = postAdFab ?: return
        // Returns early when the button is already visible, so the fade-in is not restarted.
        if (fab.visibility == View.VISIBLE) return
        fab.visibility = View.VISIBLE
        val fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fab_anim)
        fadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) = Unit
            override fun onAnimationEnd(animation: Animation) {
                isFabAnimating = false
            }

            override fun onAnimationStart(animation: Animation) {
                isFabAnimating = true
            }
        })
        fab.startAnimation(fadeInAnimation)
    }

    override fun showPostAd(categoryId: Long) {
        router.openPostAd(this, categoryId, null)
    }

    override fun showActiveAds(message: String?) {
        router.openActiveAds(this, message)
    }

    /**
     * The drafts list takes over the container, with message and categoryId passed straight to the
     * fragment factory.
     */
    override fun showDraftAds(message: String?, categoryId: Long) {
        replace(R.id.fragmentContainer,
            DraftAdsFragment.newInstance(message, categoryId))
    }

    override fun showInactiveAds(message: String?, body: String) = router.openInactiveAds(this, message, body)

    /**
     * Opens contact support screen.
     *
     * @param contactSupportObject will be added to fragment's bundle.
     */
    override fun showContactSupport(contactSupportObject: ContactSupportObject?) {
        val args = Bundle()
        // A null contactSupportObject is stored as a null entry under "object".
        args.putSerializable("object", contactSupportObject)
        val fragment = ContactSupportFragment()
        fragment.arguments = args
        replace(R.id.fragmentContainer, fragment)
    }

    /**
     * Opens profile screen.
     */
    override fun showProfile(fragment: Fragment) {
        val intent = Intent(fragment.context, ProfileActivity::class.java)
        fragment.startActivity(intent)
    }

    /**
     * Opens settings screen.
     */
    override fun showSettings() {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    override fun showEditAd(adId: Long) = router.openEditAd(this, adId)

    /**
     * Opens ad info screen.
     */
    override fun showAdInfo(fragment: Fragment?, adId: Long, list: List<Long>?, position: Int) {
        // A null list stays null after conversion; a non-null list becomes an array of ad ids for
        // the info screen.
        replaceFragment(R.id.fragmentContainer,
            MyAdsInfoFragment.newInstance(adId, list?.toTypedArray(), position, false), true)
    }

    /**
     * Opens details screen.
     *
     * @param fragment will take the navigation answer.
     */
    override fun showAdDetailsForResult(fragment: Fragment, adId: Long, list: List<MyAdObject>?, position: Int) {
        // Each ad is reduced to its id, title and price string for the details screen; a null list
        // becomes a null "list" extra.
        val summaries = list?.map { SummaryObject(it.id, it.title, it.priceString) }?.toTypedArray()
        val intent = Intent(fragment.context, AdDetailsActivity::class.java)
        intent.putExtra("object1", 107)
        intent.putExtra("object2", adId)
        // The cast selects the Serializable overload of putExtra, so the extra is stored as an
        // explicit null.
        intent.putExtra("object3", null as Serializable?)
        intent.putExtra("object4", 0L)
        intent.putExtra("object5", "")
        intent.putExtra("list", summaries as Serializable?)
        // The list position is used as the request code, so the fragment's result callback gets
        // that position back as its requestCode.
        fragment.startActivityForResult(intent, position)
    }

    override fun showSignUp() {
        router.openSignUp(this, isAddAnother = true)
        // Finishing after routing means Back from the sign-up screen does not come back here.
        finish()
    }

    override fun showAdDetails(id: Long) {
        router.openAdDetails(this, 107, id, list = arrayOf(SummaryObject(id)))
        // The details screen gets a one-item summary list holding only this id, and this activity
        // is then closed.
        finish()
    }

    /**
     * Opens serp screen.
     */
    override fun showSerp(categoryId: Long, filter: SerpFilterObject?) {
        router.openSerp(this, categoryId, filter)
    }

    override fun openExternalLink(fragment: Fragment?, deepLink: String?, androidLink: String?,
                                  iosLink: String?) {
        // Nothing opens without a deep link; missing Android or iOS links are replaced through
        // orDefault before routing.
        deepLink?.let { router.openExternalLink(fragment, deepLink, androidLink.orDefault(), iosLink.orDefault()) }
    }

    companion object {
        const val DEFAULT_ID = 0
    }

}
