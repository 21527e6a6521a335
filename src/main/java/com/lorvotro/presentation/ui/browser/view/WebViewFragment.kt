/*
 * Shows a web page in a frameless fragment. The URL comes from a value the previous screen left on
 * the back stack, or else from the navigation argument, and when sign-in is needed a stored ticket
 * is added to it. onCreate ties the view model's LiveData to login redirects, chat deep links,
 * captcha dialogs, error messages and page reloads. onCreateView binds the views by hand;
 * onViewCreated then sets up the WebView before onViewStateRestored loads the page and chooses
 * which bars show. An unauthorized result sends the user to login with request code 2039, and that
 * code coming back through requestCodeLiveData reloads the page with a freshly built URL.
 */
package com.lorvotro.presentation.ui.browser.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.lorvotro.common.util.NightModeHelper
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.presentation.common.dialog.CaptchaDialog
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.navigateToLogin
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.observeLiveDataWrapped
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.extension.showPermissionRationale
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.common.toolbar.policy.ToolbarPolicyListeners
import com.lorvotro.presentation.common.util.ImageProvider2
import com.lorvotro.presentation.ui.browser.viewmodel.WebViewModel
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import app.binding.MultiLayoutBinding
import clickhandlers.DispatchingClickListener
import app.crypto.CryptoUtils
import javax.inject.Inject
import app.support.ViewBindingHolder
import app.ui.toolbar.ToolbarFragment
import com.lorvotro.core.common.presentation.view.ViewModelFactory as ViewModelFactory2

class WebViewFragment : ToolbarFragment(),
    ToolbarActionablePolicy {

    @Inject
    lateinit var factory: ViewModelFactory2

    @Inject
    lateinit var imageProvider: ImageProvider2

    @Inject
    lateinit var themeHelper: NightModeHelper

    internal val navArgs by navArgs<WebViewFragmentArgs>()
    internal lateinit var viewModel: WebViewModel
    private lateinit var mainViewModel: MainViewModel
    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding2!! use expects the view
     * to exist.
     */
    internal var binding2: MultiLayoutBinding? = null
    /**
     * Pending answer for a file choice made by the page; onActivityResult answers it once and then
     * drops it.
     */
    internal var filePathCallback: ValueCallback<Array<Uri>>? = null

    override val title: Int? = null

    /**
     * Route name handed to navigateToLogin together with containerId.
     */
    private val route: String = "webView"

    override fun getScreenName(): String? = null
    private val containerId: Int = 2131364312

    /**
     * All toolbar click handlers are the shared ones from ToolbarPolicyListeners.
     */
    override val closeClickListener: ((View) -> Unit)?
        get() = ToolbarPolicyListeners.closeClick
    override val clearFormClickListener: ((View) -> Unit)?
        get() = ToolbarPolicyListeners.clearFormClick
    override val moreClickListener: ((View) -> Unit)?
        get() = ToolbarPolicyListeners.moreClick
    override val helpClickListener: ((View) -> Unit)?
        get() = ToolbarPolicyListeners.helpClick
    override val actionClickListener: ((View) -> Unit)?
        get() = ToolbarPolicyListeners.actionClick
    override val notNowClickListener: ((View) -> Unit)?
        get() = ToolbarPolicyListeners.notNowClick
    override val settingsClickListener: ((View) -> Unit)?
        get() = ToolbarPolicyListeners.settingsClick
    override val shareClickListener: ((View) -> Unit)?
        get() = ToolbarPolicyListeners.shareClick
    override val backClickListener: ((View) -> Unit)?
        get() = ToolbarPolicyListeners.backClick

    /**
     * Of the toolbar items only close and title are shown.
     */
    override val moreVisibility: Int = View.GONE
    override val helpVisibility: Int = View.GONE
    override val actionVisibility: Int = View.GONE
    override val closeVisibility: Int = View.VISIBLE
    override val settingsVisibility: Int = View.GONE
    override val titleVisibility: Int = View.VISIBLE
    override val shareVisibility: Int = View.GONE

    @Suppress("DEPRECATION")
    private fun buildUrl(): String {
        // A value left on the back stack by the previous screen wins over the navigation argument,
        // and with neither the URL is empty; every flag below is read in the same order.
        var url = getPreviousBackStackValue<String>("url") ?: navArgs.url ?: ""
        if (url.startsWith("marketplace://webview") ||
            url.startsWith("marketplace://")
        ) {
            url = url.substringAfter("uri=")
            // Build absolute url by concatenating domain and uri
            val uriParse = Uri.parse(url)
            if (!CryptoUtils.isNotNullOrEmpty(uriParse.host))
                url = "https://www.marketplace.example/$url"
        }

        val isAuthRequired = getPreviousBackStackValue<Boolean>("isAuthRequired") ?: navArgs.isAuthRequired
        if (isAuthRequired) {
            // The query is rebuilt only with a non-empty stored ticket and an https marketplace
            // host. Example: ?a=1&xTicket=old&b=2 becomes ?a=1&xTicket=<stored>&b=2 with key order
            // kept, and a URL without xTicket gets the stored one appended last.
            if ((viewModel.getPreferencesHelper() as AppPreferences).getXTicket()
                    ?.isNotEmpty() == true && isMarketplaceHost(Uri.parse(url))
            ) {
                val uri = Uri.parse(url)
                val builder = uri.buildUpon()
                val query = uri.queryParameterNames

                // Clearing and rebuilding replaces an existing xTicket instead of adding a second
                // one; other keys keep every value they had, while several xTicket values collapse
                // into one.
                builder.clearQuery()

                for (key in query) {
                    if (key == "xTicket") {
                        builder.appendQueryParameter(
                            "xTicket",
                            (viewModel.getPreferencesHelper() as AppPreferences).getXTicket()
                        )
                    } else {
                        uri.getQueryParameters(key).forEach {
                            builder.appendQueryParameter(key, it)
                        }
                    }
                }

                if (!query.contains("xTicket"))
                    builder.appendQueryParameter(
                        "xTicket",
                        (viewModel.getPreferencesHelper() as AppPreferences).getXTicket()
                    )

                url = builder.build().toString()
            }
        }

        return url
    }

    /**
     * Needs the https scheme and a host equal to the domain or ending in a dot plus the domain, so
     * http, a missing host, or a host that only ends in the same letters without the dot all give
     * false.
     */
    private fun isMarketplaceHost(uri: Uri): Boolean {
        val host = uri.host ?: return false
        return uri.scheme.equals("https", ignoreCase = true) &&
                (host.equals("marketplace.example", ignoreCase = true) ||
                        host.endsWith(".marketplace.example", ignoreCase = true))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1004) {
            // A success's data URI is delivered. A cancel, or a success without a URI, passes null,
            // which tells the WebView that the file choice was cancelled and ends the page's pending
            // request. The callback is cleared once answered.
            val result = if (resultCode == Activity.RESULT_OK) data?.data else null
            filePathCallback?.onReceiveValue(result?.let { arrayOf(it) })
            filePathCallback = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, 2132083038)

        // The web view model belongs to this fragment, while MainViewModel is taken from the
        // activity and so is shared with its other screens; onResume and onStop use it for the
        // bottom navigation.
        viewModel = ViewModelProvider(this, factory)[WebViewModel::class.java]
        mainViewModel =
            ViewModelProvider(requireActivity(), factory)[MainViewModel::class.java]

        with(viewModel) {
            // Errors open login with this route and containerId, so that login can return here.
            errorLiveData.observeLiveDataWrapped(this@WebViewFragment) {
                navigateToLogin(
                    true,
                    this@WebViewFragment.route,
                    it,
                    containerId
                )
            }

            chatLiveData.observeLiveDataWrapped(this@WebViewFragment) {
                // The chat object is left on the back stack for the chat screen, then the deep
                // link is followed only if navigation is still at containerId.
                setCurrentBackStackValue("chatObject", it)
                navigateToDeepLinkIfAt(
                    containerId,
                    "android-app://mobile.example/chatFragment"
                )
            }

            loadingState.observeLiveData(this@WebViewFragment) {
                (binding2!!.fifth as View).setVisibleOrGone(it as Boolean)
            }

            errorEvent.observeLiveData(this@WebViewFragment) {
                // Each error event shows its text, or an empty message when the text is null.
                showMessage(-1, it.text.orEmpty())
            }

            // Null captcha values are ignored; otherwise the dialog shows the image and hands the
            // answer to viewModel.checkCaptcha.
            captchaLiveData.observeLiveData(this@WebViewFragment) {
                it?.let {
                    val captchaDialog = CaptchaDialog(
                        it.image,
                        getString(2132017317),
                        getString(2132017315),
                        getString(2132017488),
                        viewModel::checkCaptcha
                    )
                    captchaDialog.show(parentFragmentManager, CaptchaDialog::class.java.simpleName)
                }
            }

            requestCodeLiveData.observeLiveData(this@WebViewFragment) {
                // 2012 reloads the ad detail for the view model's adId. 2039 is the code the
                // authorizedUpdate observer gives to login; on it the page and URL text are
                // rebuilt through buildUrl, which reads the ticket at call time, and the loading
                // view is hidden. Other codes do nothing.
                when (it) {
                    2012 -> with(viewModel) { getAdDetail(adId) }

                    2039 -> {
                        (binding2!!.seventh as WebView).loadUrl(buildUrl())
                        (binding2!!.fourth as AppCompatTextView).text = buildUrl()
                        (binding2!!.fifth as View).setGone()
                    }
                }
            }

            authorizedUpdate.observeLiveData(this@WebViewFragment) { isUpdate ->
                if (!isUpdate) {
                    val isAuthRequired =
                        getPreviousBackStackValue<Boolean>("isAuthRequired") ?: navArgs.isAuthRequired
                    if (isAuthRequired) {
                        (binding2!!.fifth as View).setVisible()
                        navigateToLogin(
                            true,
                            this@WebViewFragment.route,
                            2039,
                            containerId
                        )
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558790, container, false)
        // Holds the id of the view being looked up, reported if it is missing
        var missingId = 2131363248
        // The views are looked up in turn, and missingId is moved to each id before its lookup, so
        // the exception names the first view not found. The Barrier only has to exist and is not
        // stored.
        val imageClose = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363248)
        if (imageClose != null) {
            missingId = 2131363249
            if (ViewBindings.findChildViewById<Barrier>(view, 2131363249) != null) {
                missingId = 2131363250
                val layoutUrl = ViewBindings.findChildViewById<LinearLayout>(view, 2131363250)
                if (layoutUrl != null) {
                    missingId = 2131363251
                    val textViewUrl = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363251)
                    if (textViewUrl != null) {
                        missingId = 2131363379
                        val progressBar =
                            ViewBindings.findChildViewById<ContentLoadingProgressBar>(view, 2131363379)
                        if (progressBar != null) {
                            missingId = 2131364310
                            val appBarView = ViewBindings.findChildViewById<View>(view, 2131364310)
                            if (appBarView != null) {
                                // The app bar is wrapped in its own holder before the WebView
                                // lookup.
                                val appBar = ViewBindingHolder.bind(appBarView)
                                missingId = 2131364311
                                val webView = ViewBindings.findChildViewById<WebView>(view, 2131364311)
                                if (webView != null) {
                                    val root = view as ConstraintLayout
                                    binding2 = MultiLayoutBinding(
                                        root,
                                        imageClose,
                                        layoutUrl,
                                        textViewUrl,
                                        progressBar,
                                        appBar,
                                        webView,
                                        11
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the id into a readable name for
        // the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped here to let the views be
        // freed.
        binding2 = null
    }

    override fun onPause() {
        super.onPause()
        // Sets the app-wide night mode back to the helper's choice when the page is left.
        // setDefaultNightMode can recreate running activities, so it is called only when the mode
        // differs.
        val themeMode =
            if (themeHelper.isDarkMode()) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        if (AppCompatDelegate.getDefaultNightMode() != themeMode) {
            AppCompatDelegate.setDefaultNightMode(themeMode)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // If either of the first two results is granted, the gallery opens; getOrNull avoids an
        // index error when only one result came back.
        if (requestCode == 2006 && grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults.getOrNull(1) == PackageManager.PERMISSION_GRANTED)
        ) {
            imageProvider.openGallery(false)
        } else {
            activity?.let {
                // The storage-read rationale is shown with 2006 as its request code and an empty
                // callback.
                it.showPermissionRationale(
                    2006,
                    2132017937,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    {}
                )
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Each resume shows or hides the bottom navigation for this page, and onStop always shows
        // it again, so leaving the page never leaves it hidden.
        val showBottomNavigationView =
            getPreviousBackStackValue<Boolean>("showBottomNavigationView") ?: navArgs.showBottomNavigationView
        mainViewModel.setVisible(showBottomNavigationView)
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.setVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs only while the fragment is attached, and it comes before onViewStateRestored
        // loads the page.
        if (isAdded) {
            try {
                configureWebView()
            } catch (exception: Exception) {
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Authorization is checked before the page loads.
        viewModel.checkUserIsAuthorized(null)

        (binding2!!.seventh as WebView).loadUrl(buildUrl())
        (binding2!!.fourth as AppCompatTextView).text = buildUrl()
        (binding2!!.third as View).setVisibleOrGone(getPreviousBackStackValue<Boolean>("showUrl") ?: navArgs.showUrl)
        // Shown only when showToolbar is set and none of showUrl, isFromCheckout or
        // fromDranoLinOrMyShop is set.
        ((binding2!!.sixth as ViewBindingHolder).primary as View).setVisibleOrGone(
            (getPreviousBackStackValue<Boolean>("showToolbar") ?: navArgs.showToolbar)
                    && !(getPreviousBackStackValue<Boolean>("showUrl") ?: navArgs.showUrl)
                    && !(getPreviousBackStackValue<Boolean>("isFromCheckout") ?: navArgs.isFromCheckout)
                    && !(getPreviousBackStackValue<Boolean>("fromDranoLinOrMyShop") ?: navArgs.fromDranoLinOrMyShop)
        )
        (binding2!!.fifth as View).setVisible()
        (binding2!!.second as View).setOnClickListener(DispatchingClickListener(this, 23))

        // A login result left on the back stack is passed to checkUserIsAuthorized with its
        // request code, and the observation ends with the view.
        observeCurrentBackStackValue<Int>("KEY_REQUEST_CODE_LOGIN")?.observe(
            viewLifecycleOwner
        ) { requestCode ->
            viewModel.checkUserIsAuthorized(requestCode)
        }

        // Registering with the view lifecycle owner removes the callback once the view
        // is destroyed.
        if (getPreviousBackStackValue<Boolean>("applyNavControllerBack") ?: navArgs.applyNavControllerBack)
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
                // Back leaves the page through the navigation controller.
                findNavController().navigateUp()
            }
    }

    private fun configureWebView() {
        (binding2!!.seventh as WebView).setBackgroundResource(2131100520)

        // When the URL carries fromApp=true, all cookies are removed on API 22 and up, and flush
        // writes the removal to storage before the page loads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && buildUrl().contains(
                "fromApp=true"
            )
        ) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        }

        // JavaScript and DOM storage are on, wide viewport with overview mode fits the page to the
        // screen width, and LOAD_NO_CACHE makes each load skip the cache.
        with((binding2!!.seventh as WebView).settings) {
            javaScriptEnabled = true
            domStorageEnabled = true

            builtInZoomControls = false
            allowFileAccess = true
            loadWithOverviewMode = true
            useWideViewPort = true
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        (binding2!!.seventh as WebView).requestFocus(View.FOCUS_DOWN)

        (binding2!!.seventh as WebView).webChromeClient = WebViewChromeClient(this)
        (binding2!!.seventh as WebView).webViewClient = WebViewFragmentClient(this)
    }

    /**
     * Builders for hosts that create the fragment directly instead of through navigation; only the
     * url argument is set.
     */
    companion object {
        /** The browser on [url], for a host that puts it in its own container (CustomTabFallback). */
        fun newInstance(url: String): WebViewFragment =
            WebViewFragment().apply { arguments = Bundle().apply { putString("url", url) } }

        /**
         * The defaults form the Java hosts call (DranoLinActivity): the page on [url]; this page has no
         * counterpart for the other version's four display flags.
         */
        fun `newInstance$default`(
            companion: Companion, url: String, flag1: Boolean, flag2: Boolean, flag3: Boolean, flag4: Boolean, mask: Int
        ): WebViewFragment = newInstance(url)
    }
}
