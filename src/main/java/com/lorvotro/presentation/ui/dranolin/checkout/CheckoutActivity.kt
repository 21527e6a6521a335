/*
 * Hosts the checkout flow in one fragment container and implements CheckoutNavigator, so the
 * checkout fragments can ask it to change step, show a coupon dialog, or open links and web pages.
 * onCreate reads an integer destination from the launching intent and adds the matching first
 * fragment, copying the chat, ad summary and flag extras into that fragment's arguments under
 * different keys. Later steps are added into the same container through addFragment, and several
 * navigation calls are handed on to the inherited navigator. openCustomTab chooses a browser
 * package, stores it in CustomTabsPackageCache and skips that lookup while the cached value is
 * non-null.
 */
package com.lorvotro.presentation.ui.dranolin.checkout

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.DeliveryLocationObject
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.dranolin.AdSummaryForPaymentObject
import com.lorvotro.domain.entity.dranolin.CheckoutCouponCodeObject
import com.lorvotro.presentation.adapter.FragmentDestination
import com.lorvotro.presentation.common.dialog.CheckoutCouponDialog
import com.lorvotro.presentation.common.navigation.NavigatorToCustomTab1
import com.lorvotro.presentation.ui.browser.view.WebViewFragment
import com.lorvotro.presentation.ui.dranolin.payment.view.PaymentCheckoutFragment
import com.lorvotro.presentation.ui.dranolin.purchase.address.view.DeliveryAddressFragment
import com.lorvotro.presentation.ui.dranolin.stepone.view.CheckoutStepOneFragment
import com.lorvotro.presentation.ui.dranolin.stepthree.view.CheckoutStepThreeFragment
import com.lorvotro.presentation.ui.dranolin.steptwo.view.CheckoutStepTwoFragment
import checkout.CheckoutNavigator
import customtabs.CustomTabsPackageCache
import fragments.FragmentUtils
import id.BaseActivity
import res.Colors
import res.IdRes
import res.LayoutRes2
import strings.StringUtils

class CheckoutActivity : BaseActivity(),
    CheckoutNavigator {

    override fun showStepTwo() {
        // Passes true here, as step three and showDeliveryAddress do, whereas the first fragment
        // in onCreate uses addFragment's default.
        addFragment(IdRes.fragmentContainer, CheckoutStepTwoFragment(), true)
    }

    /**
     * The navigator takes containerId before requestCode, so requestCode is passed by name to keep
     * the two ints from being swapped.
     */
    override fun openFragmentForResult(fragment: Fragment, requestCode: Int, containerId: Int) {
        navigator.openFragmentForResult(fragment, containerId, requestCode = requestCode)
    }

    override fun showStepThree() {
        addFragment(IdRes.fragmentContainer, CheckoutStepThreeFragment(), true)
    }

    /**
     * The non-null cast throws if "object4" is absent or holds another type, so every launch that
     * reaches the first two destinations must supply it.
     */
    fun getAdSummary(): AdSummaryForPaymentObject {
        return intent?.extras?.getSerializable("object4") as AdSummaryForPaymentObject
    }

    override fun openCustomTab(url: String?) {
        val defaultColors = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(this, Colors.colorPrimary))
            .build()
        val intent = CustomTabsIntent.Builder()
            .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
            .setShowTitle(true)
            .setDefaultColorSchemeParams(defaultColors)
            .build()
        val uri = Uri.parse(url)
        // Used only when no installed package offers the custom tabs service.
        val fallback = NavigatorToCustomTab1
        var hasCustomTabsBrowser = true
        // Resolve (once) which installed browser package should host the custom tab
        if (CustomTabsPackageCache.cachedPackageName == null) {
            val packageManager = packageManager
            // A generic browsable http VIEW intent with an empty host, so resolution finds apps
            // that act as browsers rather than handlers of one site.
            val activityIntent = Intent().setAction("android.intent.action.VIEW")
                .addCategory("android.intent.category.BROWSABLE")
                .setData(Uri.fromParts("http", "", null))
            // Gives the default handler for that intent if one resolves, otherwise null.
            val defaultInfo = packageManager.resolveActivity(activityIntent, 0)
            var defaultPackageName: String? = if (defaultInfo != null) {
                defaultInfo.activityInfo.packageName
            } else {
                null
            }
            val resolvedActivities = packageManager.queryIntentActivities(activityIntent, 0)
            val packagesSupportingCustomTabs = ArrayList<String>()
            // Keeps only browsers that also export the custom tabs service; with Chrome and a
            // browser without the service installed, the list holds only Chrome.
            for (info in resolvedActivities) {
                val serviceIntent = Intent()
                serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
                serviceIntent.setPackage(info.activityInfo.packageName)
                if (packageManager.resolveService(serviceIntent, 0) != null) {
                    packagesSupportingCustomTabs.add(info.activityInfo.packageName)
                }
            }
            if (defaultPackageName != null) {
                var isDefaultUsable = false
                if (packagesSupportingCustomTabs.contains(defaultPackageName)) {
                    // An app with a specialized handler for web links is not used as the default browser
                    var hasSpecializedHandler = false
                    try {
                        val handlers = getPackageManager().queryIntentActivities(
                            activityIntent,
                            PackageManager.GET_RESOLVED_FILTER
                        )
                        // A resolved activity whose filter names at least one data authority and
                        // one data path counts as specialized and disqualifies the default
                        // browser.
                        for (handler in handlers) {
                            val filter = handler.filter
                            if (filter == null || filter.countDataAuthorities() == 0 ||
                                filter.countDataPaths() == 0 || handler.activityInfo == null
                            ) {
                                continue
                            }
                            hasSpecializedHandler = true
                            break
                        }
                    } catch (e: RuntimeException) {
                    }
                    isDefaultUsable = !hasSpecializedHandler
                }
                if (!isDefaultUsable) {
                    defaultPackageName = null
                }
            } else {
                defaultPackageName = null
            }
            var packageToUse: String? = null
            // Preference order: a sole supporting package, then the usable default, then the first
            // Chrome channel in the order listed. E.g. supporting [com.android.chrome,
            // com.chrome.beta] with usable default com.chrome.beta gives com.chrome.beta; with no
            // usable default it gives com.android.chrome. If several packages qualify and none
            // matches, packageToUse stays null.
            if (packagesSupportingCustomTabs.isNotEmpty()) {
                if (packagesSupportingCustomTabs.size == 1) {
                    packageToUse = packagesSupportingCustomTabs[0]
                } else if (StringUtils.isNotEmpty(defaultPackageName)) {
                    packageToUse = defaultPackageName
                } else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
                    packageToUse = "com.android.chrome"
                } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                    packageToUse = "com.chrome.beta"
                } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                    packageToUse = "com.chrome.dev"
                } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
                    packageToUse = "com.google.android.apps.chrome"
                }
            }
            // A null result is stored as well, so the next call finds a null cache and repeats the
            // lookup.
            CustomTabsPackageCache.cachedPackageName = packageToUse
            // Assigned only inside the lookup; when the cache was already filled, this keeps its
            // initial true.
            hasCustomTabsBrowser = packagesSupportingCustomTabs.isNotEmpty()
        }
        if (!hasCustomTabsBrowser) {
            fallback.invoke(this, uri)
        } else {
            val cachedPackage = CustomTabsPackageCache.cachedPackageName
            // With no package set, launchUrl lets the system pick the handler for the VIEW intent.
            if (cachedPackage != null) {
                intent.intent.setPackage(cachedPackage)
            }
            intent.launchUrl(this, uri)
        }
    }

    fun getChat(): ChatObject? {
        // The as? cast yields null when "object1" is missing or not a ChatObject, unlike the cast
        // in getAdSummary.
        return intent?.extras?.getSerializable("object1") as? ChatObject
    }

    override fun showCouponDialog(
        couponCode: String?,
        couponResponse: MutableLiveData<CheckoutCouponCodeObject.Response>,
        initValue: String
    ) {
        val dialog = CheckoutCouponDialog()
        dialog.couponCode = couponCode
        // The caller's LiveData is handed to the dialog, so the response reaches whoever observes
        // couponResponse.
        dialog.responseLiveData = couponResponse
        // DialogFragment.show can throw IllegalStateException after the activity's state is saved;
        // the exception is only printed and the dialog is not shown.
        try {
            dialog.show(supportFragmentManager, "coupon dialog")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun openLink(url: String?) {
        navigator.openLinkInBrowser(this, url)
    }

    override fun finishWithMessage(message: String?) {
        // The activity is finished first and then still passed as the context for the message.
        finish()
        navigator.showMessage(this, message)
    }

    override fun showFragmentForResult(fragment: Fragment, requestCode: Int, containerId: Int) {
        navigator.showFragmentForResult(fragment, requestCode, containerId)
    }

    override fun showDeliveryAddress(deliveryLocationObject: DeliveryLocationObject?) {
        val fragment: Fragment = DeliveryAddressFragment()
        // Builds the same fragment and "object" argument as the DELIVERY_ADDRESS launch path, but
        // adds it with true; a null location becomes a null argument.
        val bundle = Bundle()
        bundle.putSerializable("object", deliveryLocationObject)
        fragment.arguments = bundle
        addFragment(IdRes.fragmentContainer, fragment, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.activity_general_fragment_holder)

        // When savedInstanceState is non-null the FragmentManager restores the existing fragments,
        // so adding one again would duplicate it.
        if (savedInstanceState == null && intent != null) {
            // Compared with FragmentDestination ordinals; the default -1 or any unmatched value
            // adds no fragment and leaves the container empty.
            val fragmentId = intent.getIntExtra("object2", -1)
            when (fragmentId) {
                FragmentDestination.PURCHASE_CHECKOUT.ordinal -> {
                    val fragment: Fragment = CheckoutStepOneFragment()
                    val arguments = Bundle()
                    arguments.putSerializable("object", getChat())
                    arguments.putSerializable("object1", getAdSummary())
                    // Extras are renamed on the way: intent "object5" (default 0) becomes argument
                    // "object2", and "object6" (default false) becomes "object3".
                    arguments.putInt("object2", intent.getIntExtra("object5", 0))
                    arguments.putBoolean("object3", intent.getBooleanExtra("object6", false))
                    fragment.arguments = arguments
                    addFragment(
                        containerId = IdRes.fragmentContainer,
                        fragment = fragment
                    )
                }
                // Same arguments as the purchase path; only the fragment class differs.
                FragmentDestination.PAYMENT_CHECKOUT.ordinal -> {
                    val fragment: Fragment = PaymentCheckoutFragment()
                    val arguments = Bundle()
                    arguments.putSerializable("object", getChat())
                    arguments.putSerializable("object1", getAdSummary())
                    arguments.putInt("object2", intent.getIntExtra("object5", 0))
                    arguments.putBoolean("object3", intent.getBooleanExtra("object6", false))
                    fragment.arguments = arguments
                    addFragment(
                        containerId = IdRes.fragmentContainer,
                        fragment = fragment
                    )
                }
                FragmentDestination.DELIVERY_ADDRESS.ordinal -> {
                    // Non-null cast, so this destination requires a DeliveryLocationObject under
                    // "object3"; it is added with false, unlike showDeliveryAddress.
                    val deliveryLocation = intent?.extras?.getSerializable("object3") as DeliveryLocationObject
                    val fragment: Fragment = DeliveryAddressFragment()
                    val arguments = Bundle()
                    arguments.putSerializable("object", deliveryLocation)
                    fragment.arguments = arguments
                    addFragment(IdRes.fragmentContainer, fragment, false)
                }
            }
        }
    }

    override fun showWebPage(url: String?, showProgress: Boolean) {
        // Pops once per back stack entry so the web page replaces the whole flow; popBackStack is
        // queued rather than run at once.
        val count = supportFragmentManager.backStackEntryCount
        for (i in 0 until count) {
            supportFragmentManager.popBackStack()
        }

        // showProgress is passed on as showToolbar, and the replace uses false for its last
        // argument.
        FragmentUtils.replaceFragment(
            supportFragmentManager,
            IdRes.fragmentContainer,
            WebViewFragment.newInstance(
                url = url,
                showToolbar = showProgress
            ),
            false
        )
    }

    override fun showFragmentWithTag(fragment: Fragment?, containerId: Int, tag: String?) {
        navigator.showFragmentWithTag(fragment, containerId, tag)
    }

}
