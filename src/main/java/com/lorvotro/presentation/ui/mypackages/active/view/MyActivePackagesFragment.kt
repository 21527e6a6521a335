/*
 * Shows the user's active packages in a list, with a loading overlay and an empty-state panel
 * whose button is handled by MyAdsInfoChildClickListener. The view model is created once in
 * onCreate and asked for data on every onResume. Its packages, events, loading and unauthenticated
 * LiveData drive the view once onViewCreated has wired them. The binding exists only between
 * onCreateView and onDestroyView, so every binding!! access must happen inside that window. List
 * actions lead either to the buy screen or to the batch-apply deep link. A login result read from
 * the back stack either reloads the list or returns home.
 */
package com.lorvotro.presentation.ui.mypackages.active.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.AppUpdateDialogEvent
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ButtonLayoutBinding
import app.binding.FormRowBinding
import app.lormedor.adapter.ActivePackagesAdapter
import app.lormedor.adapter.BatchApplyItem
import app.presentation.action.BuyLormeDorAction
import com.lorvotro.core.common.presentation.view.ViewModelFactory as ViewModelFactory2
import analytics.events2.AnalyticsPropertyResolver
import com.google.android.material.button.MaterialButton
import com.lorvotro.domain.entity.lormedor.BuyPackageObject
import com.lorvotro.domain.entity.lormedor.PackageResponseObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseAction
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.navigateToLogin
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.observeLiveDataWrapped
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.myads.fragment.info.child.view.MyAdsInfoChildClickListener
import com.lorvotro.presentation.ui.mypackages.active.viewmodel.MyActivePackagesViewModel
import com.lorvotro.presentation.ui.mypackages.main.view.ActionMyPackagesFragmentToBuyLormeDorFragment
import javax.inject.Inject

class MyActivePackagesFragment: BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever there is no view.
     */
    var binding: FormRowBinding? = null
    @Inject lateinit var factory: ViewModelFactory2
    lateinit var viewModel: MyActivePackagesViewModel
    lateinit var adapter: ActivePackagesAdapter
    override fun getScreenName(): String = "ActiveMyPackages"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment rather than its view, so the same view model and its LiveData
        // survive when the view is recreated.
        viewModel = ViewModelProvider(this, factory).get(MyActivePackagesViewModel::class.java)
        // Called with each holder the adapter creates, passing that holder's click stream to the
        // view model.
        adapter = ActivePackagesAdapter(true) { holder ->
            viewModel.observeClicks(holder.observeClicks())

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_my_active_packages, container, false)
        // Holds the ID currently being checked, so the exception below names the first required
        // view that was not found.
        var missingId = 2131362013
        val loadingView = ViewBindings.findChildViewById<FrameLayout>(view, 2131362013)
        if (loadingView != null) {
            missingId = 2131363497
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363497)
            if (recyclerView != null) {
                missingId = 2131363571
                val emptyView = ViewBindings.findChildViewById<View>(view, 2131363571)
                if (emptyView != null) {
                    // Views inside the empty-state layout are looked up under emptyView, so a
                    // missing one is tracked in its own variable and named through emptyView's
                    // resources.
                    var missingEmptyId = 2131363572
                    val button = ViewBindings.findChildViewById<MaterialButton>(emptyView, 2131363572)
                    if (button != null) {
                        val emptyRoot = emptyView as ConstraintLayout
                        if (ViewBindings.findChildViewById<AppCompatImageView>(emptyView, 2131363574) != null) {
                            if (ViewBindings.findChildViewById<AppCompatTextView>(emptyView, 2131363575) != null) {
                                val emptyBinding = ButtonLayoutBinding(emptyRoot, button, 3)
                                val root = view as ConstraintLayout
                                // The binding is built and the root returned only when all six
                                // lookups succeed; every other path throws.
                                binding = FormRowBinding(root, loadingView, recyclerView, emptyBinding, 25)
                                return root
                            }
                            missingEmptyId = 2131363575
                        } else {
                            missingEmptyId = 2131363574
                        }
                    }
                    val resourceName = emptyView.resources.getResourceName(missingEmptyId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Releasing the binding here stops it from keeping the destroyed view alive, while the
        // view model lives on with the fragment.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen comes back to the foreground, so returning from the buy or
        // batch-apply screens refreshes the list.
        viewModel.getMyActivePackages()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.tertiaryView as RecyclerView).isNestedScrollingEnabled = false
        (binding!!.tertiaryView as RecyclerView).adapter = adapter
        // The observers are tied to viewLifecycleOwner, so they stop with the view and never touch
        // the binding after it is nulled.
        viewModel.packages.observeLiveData(viewLifecycleOwner, ::updateMyActivePackages)
        viewModel.events.observeLiveData(viewLifecycleOwner, ::observeActions)
        viewModel.isLoading.observeLiveData(viewLifecycleOwner, ::observeLoading)
        @Suppress("UNCHECKED_CAST")
        (viewModel.unauthenticatedEvent as LiveData<AppUpdateDialogEvent<Boolean>>).observeLiveDataWrapped(viewLifecycleOwner, ::observeShowLogin)
        (binding!!.secondaryView as ButtonLayoutBinding).button.setOnClickListener(
            MyAdsInfoChildClickListener(this, 2)
        )
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Does nothing if no back-stack value is available. A value of 2034 reloads the list. Any
        // other value pops back to fragmentActionHome, leaving that destination on the stack
        // because inclusive is false.
        observeCurrentBackStackValue<Int>("KEY_REQUEST_CODE_LOGIN")?.observe(viewLifecycleOwner) {
            // 2034 is the login request code used by this screen
            if (it == 2034) {
                viewModel.getMyActivePackages()
                return@observe
            }

            findNavController().popBackStack(R.id.fragmentActionHome, false)
        }
    }

    /**
     * An empty list hides the recycler and shows the empty panel. Otherwise the adapter gets the
     * packages and a BuyPackageObject is inserted at position 0, so 3 packages show as 4 rows with
     * the buy entry first.
     */
    private fun updateMyActivePackages(packages: List<PackageResponseObject>) {
        when {
           packages.isNotEmpty() -> {
               (binding!!.secondaryView as ButtonLayoutBinding).root.setGone()
               (binding!!.tertiaryView as RecyclerView).setVisible()
               adapter.setDomainItems(packages.toMutableList())
               adapter.addItem(0, BuyPackageObject())
           }
           else -> {
               (binding!!.secondaryView as ButtonLayoutBinding).root.setVisible()
               (binding!!.tertiaryView as RecyclerView).setGone()
           }
        }
    }

    /**
     * Only BuyLormeDorAction and BatchApplyItem are handled; any other action is ignored.
     */
    private fun observeActions(action: BaseAction) {
        when(action) {
            is BuyLormeDorAction -> {
                // Passes this screen's destination ID along with the direction, so the navigation
                // is bound to fragmentMyActivePackages.
                navigateIfCurrent(
                    ActionMyPackagesFragmentToBuyLormeDorFragment(null),
                    R.id.fragmentMyActivePackages
                )
            }
            is BatchApplyItem -> {
                val packageResponse = action.data
                analytics?.dispatch(AnalyticsPropertyResolver(17))
                // Stored before navigating, so the package is already in the back-stack state
                // under PACKAGE_RESPONSE_OBJECT when the deep-link screen opens.
                setCurrentBackStackValue("PACKAGE_RESPONSE_OBJECT", packageResponse)
                navigateToDeepLinkIfAt(
                    R.id.fragmentMyActivePackages,
                    "android-app://com.lorvotro.mobile/BatchApplyFragment"
                )
            }
        }
    }

    /**
     * GONE rather than INVISIBLE takes the overlay out of layout, so it stops covering the list or
     * the empty panel.
     */
    private fun observeLoading(loading: Boolean) {
        (binding!!.primaryView as FrameLayout).setVisibility( if(loading) View.VISIBLE else View.GONE )
    }

    /**
     * Uses 2034 as the request code, the same value onViewStateRestored checks to decide whether
     * to reload.
     */
    private fun observeShowLogin(show: Boolean) {
        navigateToLogin(
            show, getScreenName(),
            2034, R.id.fragmentMyActivePackages
        )
    }
}
