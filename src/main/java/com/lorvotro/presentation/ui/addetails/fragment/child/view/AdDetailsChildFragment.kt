package com.lorvotro.presentation.ui.addetails.fragment.child.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.viewmodel.AppUpdateDialogEvent
import app.viewmodel.ViewModelProviderFactory
import com.lorvotro.domain.entity.addetails.ContactInfoObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.dialog.PriceSuggestionDialog
import com.lorvotro.presentation.common.dialog.PriceSuggestionSendAction
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel.AdDetailsChildViewModel
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import javax.inject.Inject

/**
 * One page of the ad details pager (DetailsStateAdapter builds it with the ad's arguments:
 * from, adId, adObject, adTitle, adPrice, shouldCall, selectedTabId, queryK, thumbnail*).
 * Written from its callers: the injector (FragmentSubcomponentImpl case 0) sets the base
 * fields and viewModelFactory; its handlers use viewModel, binding and the members below.
 */
class AdDetailsChildFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProviderFactory
    lateinit var viewModel: AdDetailsChildViewModel
    lateinit var mainViewModel: MainViewModel
    var binding: AdDetailsChildBinding? = null
    // Whether the ad is a favourite (FavoriteStateHandler keeps it with the icon).
    var isSharing = false

    // Destination the navigation helpers of this page check before they navigate.
    val postAdDestinationId: Int = R.id.adDetailsFragment

    override fun getScreenName(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(AdDetailsChildViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AdDetailsChildBinding.inflate(inflater, container)
        this.binding = binding
        // The pager's summary shows until the details arrive.
        binding.titleView.text = arguments?.getString("adTitle")
        binding.priceView.text = arguments?.getString("adPrice")
        binding.thumbnailView.loadImageWithOptions(arguments?.getString("thumbnailImage"))
        binding.primaryButton.setOnClickListener(ContactInfoClickListener(viewModel, 1))
        binding.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.shareButton.setOnClickListener {
            viewModel.adDetailsState.value?.let { viewModel.setFavorite(it, isSharing) }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loading = LoadingVisibilityObserver(this)
        viewModel.detailLoading.observe(viewLifecycleOwner) { loading(it == true) }
        viewModel.callState.observe(viewLifecycleOwner) { loading(it == true) }
        // A guest asking for chat or a price suggestion gets the login screen; a contact answer
        // with a number dials it.
        viewModel.contactState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is AppUpdateDialogEvent<*> -> ShowLoginObserver(this)(true)
                is Pair<*, *> -> (state.second as? ContactInfoObject)?.contactInfo?.let { onPhoneCallRequested(it) }
            }
        }
        viewModel.adDetailsState.observe(viewLifecycleOwner) { details ->
            binding?.apply {
                titleView.text = details.title
                priceView.text = details.priceString
                descriptionView.text = details.description
            }
        }
        viewModel.captcha.observe(viewLifecycleOwner) { it?.let(CaptchaHandler(this)) }
        val favorite = FavoriteStateHandler(this)
        viewModel.favoriteState.observe(viewLifecycleOwner) { favorite(it == true) }
        viewModel.favoriteToggleState.observe(viewLifecycleOwner) { favorite(it == true) }
        LoadAdDetailAction(this)()
        viewModel.getFavoriteAdById(arguments?.getLong("adId") ?: -1L)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        AdDetailsChildFragmentOnViewStateRestored1(this)(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun navigateToPostAd() {
        navigateToDeepLinkIfAt(postAdDestinationId, "android-app://com.lorvotro.mobile/postAdFragment")
    }

    fun onPhoneCallRequested(phone: String) {
        DialPhoneAction(this, phone)()
    }

    /** The entered suggestion goes to the view model as a number. */
    fun showPriceSuggestionDialog(price: String) {
        PriceSuggestionDialog().also { dialog ->
            dialog.price = price
            dialog.callback = { action ->
                (action as? PriceSuggestionSendAction)?.suggestion?.toLongOrNull()?.let {
                    AdDetailsChildFragmentShowPriceSuggestionDialog1(this)(it)
                }
            }
        }.show(childFragmentManager, "PriceSuggestionDialog")
    }

    fun dialPhoneNumber(phone: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }
}
