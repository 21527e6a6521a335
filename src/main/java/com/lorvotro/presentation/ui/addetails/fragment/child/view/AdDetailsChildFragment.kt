package com.lorvotro.presentation.ui.addetails.fragment.child.view

import app.viewmodel.ViewModelProviderFactory
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.view.BaseFragment
import javax.inject.Inject

/**
 * One page of the ad details pager (DetailsStateAdapter builds it with the ad's arguments:
 * from, adId, adObject, adTitle, adPrice, shouldCall, selectedTabId, queryK, thumbnail*).
 * Written from its callers: the injector (FragmentSubcomponentImpl case 0) sets the base
 * fields and viewModelFactory.
 */
class AdDetailsChildFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProviderFactory

    // Destination the navigation helpers of this page check before they navigate.
    val postAdDestinationId: Int = R.id.adDetailsFragment

    override fun getScreenName(): String? = null
}
