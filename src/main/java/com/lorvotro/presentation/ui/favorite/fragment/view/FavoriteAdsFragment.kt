/*
 * Shows the favorite ads in a pull-to-refresh list backed by FavoriteAdsViewModel. onCreate builds
 * the view model and adapter and subscribes to the messages, list, loading flag and actions. Row
 * clicks go back to the view model, whose emitted actions the fragment forwards to the navigator
 * along with the current list. onViewStateRestored wires the refresh layout and recycler view once
 * the views exist, and it starts the first load only on a fresh start.
 */
package com.lorvotro.presentation.ui.favorite.fragment.view

import adapters.AdAction
import adapters.FavoriteAdsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import extensions.observe
import extensions.setup
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import fragments.BaseFragment
import kotlinx.android.synthetic.main.fragment_favorite_ads.*
import navigation.FavoriteAdsNavigator
import resources.R
import toolbar.IToolbarPolicyActionable
import viewmodels.FavoriteAdsViewModel

class FavoriteAdsFragment : BaseFragment(), IToolbarPolicyActionable,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * factory must be set before onCreate runs, and navigator before the first action arrives;
     * neither is assigned in this class.
     */
    lateinit var factory: ViewModelFactory
    lateinit var viewModel: FavoriteAdsViewModel
    lateinit var navigator: FavoriteAdsNavigator
    lateinit var adapter: FavoriteAdsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel =
            ViewModelProvider(this, factory).get(FavoriteAdsViewModel::class.java)

        adapter = FavoriteAdsAdapter {
            viewModel.observeClicks(it.actions)
        }

        observe(viewModel.messages) {
            showMessage(it)
        }

        // The empty placeholder is visible only when the received list has no items.
        observe(viewModel.favoriteAds) { items ->
            empty.visibility = if (items.isNotEmpty()) View.GONE else View.VISIBLE
            adapter.setItems(items)
        }

        observe(viewModel.loading) {
            with(favoriteAdsLoadingIndicator) {
                if (it) {
                    if (isRefreshing.not()) {
                        // Turning the spinner on is deferred to the view's message queue, while
                        // turning it off happens at once.
                        post {
                            isRefreshing = true
                        }
                    }
                } else {
                    if (isRefreshing) {
                        isRefreshing = false
                    }
                }
            }
        }

        // Only AdAction is handled; the navigator gets the clicked id plus the list as last
        // emitted, which may be null.
        observe(viewModel.actions) { action ->
            when (action) {
                is AdAction -> navigator.openAdSummaries(
                    selectedAdId = action.item.id,
                    adList = viewModel.favoriteAds.value
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_favorite_ads, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRefresh() {
        viewModel.refresh()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        favoriteAdsLoadingIndicator
            .setOnRefreshListener(this)
        favoriteAdsLoadingIndicator
            .setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        favoriteAdsAdRecyclerView
            .setup(requireContext())
        favoriteAdsAdRecyclerView.adapter = adapter

        // Only a fresh start requests a load; when state is restored, no refresh is started here.
        if (savedInstanceState == null) {
            onRefresh()
        }
    }

    companion object {
        const val defaultIndex = 0
    }

    override fun getScreenName(): String = "favorites"

    override val title: Int?
        get() = R.string.favorite_ads

    override val toolbarVisibility: Int
        get() = View.VISIBLE

    override val backVisibility: Int
        get() = View.VISIBLE
}
