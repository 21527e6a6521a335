/*
 * Shows a swipeable pager of ad details, one page per ad summary, and tells the activity-scoped
 * MainViewModel to hide while the fragment is started. The request is looked up from a back-stack
 * value, then navigation arguments, then a listing link argument, and is passed to the view model
 * in onViewStateRestored. The ad list comes from the view model's live data or straight from the
 * request. Each list builds a new adapter whose load-more stream the view model observes.
 * AdDetailsPageCallback writes the selected page back and clears skipPageEvent, which onPause sets
 * again.
 */
package com.lorvotro.presentation.ui.addetails.fragment.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.binding.PagerPairBinding
import com.lorvotro.core.common.presentation.view.ViewModelFactory as ViewModelFactory2
import app.ui.widget.ScalePageTransformer
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.addetails.AdDetailsInstanceObject
import com.lorvotro.presentation.common.deeplink.ARG_URL_AD
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.LiveDataObserver
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.addetails.fragment.base.DetailsStateAdapter
import com.lorvotro.presentation.ui.addetails.fragment.base.viewmodel.AdDetailsViewModel
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import javax.inject.Inject

class AdDetailsFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelFactory2
    /**
     * Public because AdDetailsPageCallback writes viewModel.page on every page selection.
     */
    lateinit var viewModel: AdDetailsViewModel
    private lateinit var mainViewModel: MainViewModel
    /**
     * Holds the view only between onCreateView and onDestroyView, so every use of binding!! must
     * fall inside that window.
     */
    private var binding: PagerPairBinding? = null
    private val navArgsLazy = navArgs<AdDetailsFragmentArgs>()

    // Suppresses the analytics event for the first page selection after a resume
    var skipPageEvent = true

    override fun getScreenName() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragment-scoped, so page and isLoadMoreEnabled survive view recreation and decide where
        // the pager opens when it is rebuilt.
        viewModel = ViewModelProvider(
            this,
            factory
        ).get(AdDetailsViewModel::class.java)
        // Scoped to the activity, so this is the same instance other screens get.
        mainViewModel = ViewModelProvider(
            requireActivity(),
            factory
        ).get(MainViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_ad_details, container, false)
            ?: throw NullPointerException("rootView")

        val secondPager = root as ViewPager2
        // The single ViewPager2 root fills both pager slots; only firstPager is used below.
        binding = PagerPairBinding(secondPager, secondPager, 0)

        return secondPager
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        skipPageEvent = true
    }

    override fun onStart() {
        super.onStart()
        mainViewModel.setVisible(false)
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.setVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.adsLiveData?.let { ads ->
            ads.observe(this, LiveDataObserver(::observeAds, ads, 1))
        }

        binding!!.firstPager.apply {
            setPageTransformer(ScalePageTransformer())
            registerOnPageChangeCallback(AdDetailsPageCallback(this@AdDetailsFragment))
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        viewModel.apply {
            // Missing request fields fall back to source 0, tab id -1 and an empty query key.
            setData(
                getAdDetailsObject()?.filterObject,
                getAdDetailsObject()?.from.orZero(),
                getAdDetailsObject()?.selectedTabAttributeId ?: -1,
                getAdDetailsObject()?.queryKey ?: ""
            )
        }
        // These sources pass the already loaded ad list along with the selected ad
        when (getAdDetailsObject()?.from.orZero()) {
            101,
            120,
            126,
            105,
            106,
            107,
            108,
            109,
            110 -> {
                getAdDetailsObject()?.ads?.let {
                    observeAds(it.toList())
                }
            }
        }
        // Only the arrival of a deletedAdId value matters here; the value itself is ignored.
        observeCurrentBackStackValue("deletedAdId")
            ?.observe(
                viewLifecycleOwner,
                Observer {
                    navigateToDeepLinkIfAt(
                        R.id.myAdsFragment,
                        "android-app://com.lorvotro.mobile/myAdsFragment"
                    )
                }
            )
    }

    private fun getAdDetailsObject(): AdDetailsInstanceObject? {
        // The back-stack value wins over the navigation argument, and the listing link is used
        // only when both are absent; each call reads them again.
        return getPreviousBackStackValue(
            "adDetailsObject"
        ) as? AdDetailsInstanceObject ?: navArgsLazy.value.adDetailsObject ?: urlAdDetailsObject()
    }

    /**
     * A listing link (DeepLinkHandler's "urlAd", e.g. "v/<slug>/<id>") opens the listing whose id
     * ends the path, as the handler's other listing links do (source 108).
     */
    private fun urlAdDetailsObject(): AdDetailsInstanceObject? {
        // For "v/slug/42?x=1" this gives "v/slug/42", then "42", then 42; a last segment that is
        // not a number returns null.
        val id = arguments?.getString(ARG_URL_AD)?.substringBefore('?')?.trimEnd('/')
            ?.substringAfterLast('/')?.toLongOrNull() ?: return null
        return AdDetailsInstanceObject(108, AdObject(id), arrayOf(SummaryObject(id)))
    }

    private fun observeAds(it: List<SummaryObject>) {
        // A new adapter replaces the old one on every list, and only its load-more stream is
        // passed on to the view model.
        val adapter = DetailsStateAdapter(
            this,
            it,
            getAdDetailsObject()?.from.orZero(),
            getAdDetailsObject()?.adObject
        )
        binding!!.firstPager.adapter = adapter
        viewModel.observeLoadMore(adapter.loadMoreSubject)

        // Only the first list jumps to the requested ad; clearing the flag makes later lists
        // reopen at viewModel.page.
        if (viewModel.isLoadMoreEnabled) {
            // Without arguments the first list keeps the pager's current position.
            if (arguments != null) {
                val adId = getAdDetailsObject()?.adObject?.id ?: -1L
                // With ids [5, 9, 12] and requested id 9, pos is 1; an id not in the list gives -1
                // and so page 0.
                val pos = it.indexOfFirst { it.id == adId }
                binding!!.firstPager.setCurrentItem(if (pos > -1) pos else 0, false)
            }
            viewModel.isLoadMoreEnabled = false
        } else {
            binding!!.firstPager.setCurrentItem(
                viewModel.page,
                false
            )
        }
    }
}
