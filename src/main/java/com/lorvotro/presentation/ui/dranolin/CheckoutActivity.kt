/*
 * Runs the checkout flow in one fragment container. On a fresh launch it picks the first screen
 * from an integer page-type extra and passes intent extras into it: chat, ad summary, product
 * type, shipping flag or delivery location. After that, CheckoutNavigator calls push further
 * screens, either through the inherited addFragment or through the inherited navigator object. Web
 * content opens in a Custom Tab when the browser supports it, otherwise in an in-app web page
 * fragment.
 */
package com.lorvotro.presentation.ui.dranolin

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
import app.market.common.extensions.fragment.FragmentUtils
import app.market.core.device.BrowserSupport
import app.market.presentation.R
import app.market.presentation.base.BaseActivity
import app.market.presentation.base.dialog.CouponCodeDialog
import app.market.presentation.base.navigation.CustomTabFallback
import app.market.presentation.model.CheckoutPageType
import app.market.presentation.ui.checkout.CheckoutNavigator
import app.market.presentation.ui.checkout.delivery.address.view.DeliveryAddressFragment
import app.market.presentation.ui.checkout.main.view.DefaultFragment
import app.market.presentation.ui.checkout.payment.view.PaymentFragment
import app.market.presentation.ui.checkout.purchase.view.CheckoutFragment
import app.market.presentation.ui.checkout.summary.view.CheckoutSummaryFragment
import app.market.presentation.ui.web.customtab.CustomTabHelper
import app.market.presentation.ui.web.page.WebPageFragment

class CheckoutActivity : BaseActivity(), CheckoutNavigator {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_general_fragment_holder)

        // Only a first creation adds a fragment; after recreation the fragment manager restores
        // the existing ones, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            // The requested page type decides which fragment is shown first
            intent?.getIntExtra("object2", -1)?.let {
                // The extra is compared with enum ordinals, so the default of -1 matches none and
                // the container stays empty. For example, a value equal to
                // PAYMENT_CHECKOUT.ordinal selects PaymentFragment, and any value outside the
                // three cases adds nothing.
                if (it == CheckoutPageType.PURCHASE_CHECKOUT.ordinal) {
                    // Product type falls back to 0 and shipping to false when those extras are
                    // absent.
                    addFragment(
                        R.id.fragmentContainer,
                        CheckoutFragment.newInstance(
                            chatObject = getChatObjectFromIntent(),
                            adDetails = getAdSummaryFromIntent(),
                            productType = intent.getIntExtra("object5", 0),
                            hasShipping = intent.getBooleanExtra("object6", false)
                        )
                    )
                } else if (it == CheckoutPageType.PAYMENT_CHECKOUT.ordinal) {
                    addFragment(
                        R.id.fragmentContainer,
                        PaymentFragment.newInstance(
                            chatObject = getChatObjectFromIntent(),
                            adDetails = getAdSummaryFromIntent(),
                            productType = intent.getIntExtra("object5", 0),
                            hasShipping = intent.getBooleanExtra("object6", false)
                        )
                    )
                } else if (it == CheckoutPageType.DELIVERY_ADDRESS.ordinal) {
                    // This is a plain cast, so an absent or differently typed extra throws here
                    // instead of passing null on to the fragment.
                    val deliveryLocation = intent?.extras?.getSerializable("object3") as DeliveryLocationObject
                    // This launch path passes false as the last addFragment argument, while
                    // showDeliveryAddressFragment passes true for the same fragment.
                    addFragment(
                        R.id.fragmentContainer,
                        DeliveryAddressFragment.newInstance(
                            deliveryLocation
                        ),
                        false
                    )
                }
            }

        }
    }

    override fun showCouponDialog(
        couponCode: String?,
        couponResponse: MutableLiveData<CheckoutCouponCodeObject.Response>,
        initValue: String
    ) {
        // The dialog gets the current code and the caller's own LiveData instance, so both refer
        // to the same object.
        CouponCodeDialog().apply {
            this.couponCode = couponCode
            this.couponResponse = couponResponse
        }.also {
            // If show throws, for example because the activity state has already been saved, the
            // exception is printed and the dialog is simply not shown.
            try {
                it.show(supportFragmentManager, "coupon dialog")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun dialNumber(number: String) {
        navigator.callNumber(this, number)
    }

    override fun navigateToWebPage(url: String, shouldShowShareOption: Boolean) {
        // Clear the back stack before showing the web page
        repeat(supportFragmentManager.backStackEntryCount) {
            supportFragmentManager.popBackStack()
        }
        FragmentUtils.addFragment(
            supportFragmentManager,
            R.id.fragmentContainer,
            WebPageFragment.newInstance(url = url, shouldShowShareOption = shouldShowShareOption),
            false
        )
    }

    override fun addFragmentToContainer(fragment: Fragment, containerId: Int, requestCode: Int) {
        navigator.showFragment(fragment, requestCode = requestCode, containerId = containerId)
    }

    override fun openCustomTab(url: String) {
        // Without Custom Tab support the same URL goes to the in-app web page, with sharing shown.
        if (BrowserSupport.canUseCustomTabs()) {
            val params = CustomTabColorSchemeParams.Builder().apply {
                setToolbarColor(ContextCompat.getColor(this@CheckoutActivity, R.color.colorPrimary))
            }.build()
            // The tab uses the primary color for its toolbar, hides the share action and shows the
            // page title.
            val customTabsIntent = CustomTabsIntent.Builder().apply {
                setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                setShowTitle(true)
                setDefaultColorSchemeParams(params)
            }.build()

            val parsedUri = Uri.parse(url)
            CustomTabHelper.openCustomTab(this, customTabsIntent, parsedUri, CustomTabFallback)
        } else {
            navigateToWebPage(url, true)
        }
    }

    override fun finishAndOpenUrl(url: String) {
        // finish only schedules destruction, so the activity can still serve as the Context for
        // openUrl right after it.
        finish()
        navigator.openUrl(this, url)
    }

    fun getChatObjectFromIntent(): ChatObject? {
        // The safe cast returns null when the extra is missing or of another type, whereas
        // getAdSummaryFromIntent throws in that case.
        return intent?.extras?.getSerializable("object1") as? ChatObject
    }

    fun getAdSummaryFromIntent(): AdSummaryForPaymentObject {
        return intent?.extras?.getSerializable("object4") as AdSummaryForPaymentObject
    }

    override fun showCheckoutSummary() {
        // The summary is added with true as the last argument, as are the delivery-address and
        // default screens below.
        addFragment(
            R.id.fragmentContainer,
            CheckoutSummaryFragment.newInstance(),
            true
        )
    }

    override fun launchFragmentForResult(fragment: Fragment, requestCode: Int, containerId: Int) {
        navigator.showFragmentForResult(fragment, requestCode, containerId)
    }

    override fun showDeliveryAddressFragment(deliveryLocation: DeliveryLocationObject?) {
        addFragment(
            R.id.fragmentContainer,
            DeliveryAddressFragment.newInstance(deliveryLocation),
            true
        )
    }

    override fun showDefaultFragment() {
        addFragment(
            R.id.fragmentContainer,
            DefaultFragment(),
            true
        )
    }

    override fun addFragmentWithSource(fragment: Fragment, containerId: Int, source: String) {
        navigator.showFragmentWithSource(fragment, containerId, source)
    }
}
