/*
 * Shows the user's deactivated packages and lets them buy one again. The view model is created in
 * onCreate, and the views are bound in onCreateView. The list is reloaded from the view model on
 * every onResume. Its packages LiveData switches between the list and the empty view, and
 * isLoading drives the progress bar. Item clicks go through the view model's clickActions and lead
 * to the buy screen. An unauthenticated event opens login, and the login result read from the back
 * stack either reloads the list or returns to the search screen.
 */
package com.lorvotro.presentation.ui.mypackages.deactive.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.AppUpdateDialogEvent
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.EmptyViewBinding
import app.binding.FormRowBinding
import app.lormedor.adapter.ActivePackagesAdapter
import app.lormedor.adapter.BuyAgainItem
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import com.lorvotro.domain.entity.lormedor.toViewGrowthObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.navigateToLogin
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.observeLiveDataWrapped
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.mypackages.deactive.viewmodel.MyDeactivePackagesViewModel
import com.lorvotro.presentation.ui.mypackages.main.view.ActionMyPackagesFragmentToBuyLormeDorFragment
import javax.inject.Inject

class MyDeactivePackagesFragment : BaseFragment() {

    override fun getScreenName() = "DeactivePackages"

    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` reads in onViewCreated assume
     * a live view.
     */
    var binding: FormRowBinding? = null

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * The view model and adapter are created in onCreate, so they outlive any single view, and the
     * same adapter is re-attached each time a view is created.
     */
    private lateinit var viewModel: MyDeactivePackagesViewModel
    private lateinit var adapter: ActivePackagesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory)[MyDeactivePackagesViewModel::class.java]
        // The callback hands each item's click stream to the view model, which then emits the
        // actions observed through clickActions.
        adapter = ActivePackagesAdapter(hasDivider = false){
            viewModel.observeClicks(it.observeClicks())
        }

        // Observed with the fragment itself as owner, so this is registered once per fragment
        // instance and not once per view.
        observeLiveData(viewModel.clickActions, this) {
            // Only BuyAgainItem is handled, so any other click action is ignored.
            when (it) {
                is BuyAgainItem -> {
                    val viewGrowthPackage = it.data.toViewGrowthObject()
                    val directions = ActionMyPackagesFragmentToBuyLormeDorFragment(viewGrowthPackage)
                    // The navigation call is given myPackagesFragment as the destination it is
                    // tied to.
                    navigateIfCurrent(directions, R.id.myPackagesFragment)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_my_deactive_packages, container, false)
        // Views are bound by hand; any missing one is reported by its resource name.
        var missingId = R.id.progressBar
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
        if (progressBar != null) {
            missingId = R.id.myDeactivePackagesEmptyView
            val emptyView = ViewBindings.findChildViewById<View>(view, R.id.myDeactivePackagesEmptyView)
            if (emptyView != null) {
                // The empty view's root must be a ConstraintLayout, or this cast throws.
                val emptyLayout = emptyView as ConstraintLayout
                // The empty view's children are tracked separately because they are searched
                // inside emptyView, and their error message uses emptyView's resources.
                var missingEmptyId = R.id.emptyImageView
                if (ViewBindings.findChildViewById<AppCompatImageView>(emptyView, R.id.emptyImageView) != null) {
                    missingEmptyId = R.id.emptyTextView
                    if (ViewBindings.findChildViewById<AppCompatTextView>(emptyView, R.id.emptyTextView) != null) {
                        val emptyBinding = EmptyViewBinding(emptyLayout)
                        missingId = R.id.myDeactivePackagesRecyclerView
                        val recyclerView =
                            ViewBindings.findChildViewById<RecyclerView>(view, R.id.myDeactivePackagesRecyclerView)
                        if (recyclerView != null) {
                            val root = view as ConstraintLayout
                            // The binding is stored before returning, since onViewCreated runs
                            // next and reads it.
                            binding = FormRowBinding(root, progressBar, emptyBinding, recyclerView, 27)
                            return root
                        }
                        val resourceName = view.resources.getResourceName(missingId)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                }
                val resourceName = emptyView.resources.getResourceName(missingEmptyId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // The reference is dropped so the fragment does not keep the destroyed view hierarchy
        // alive.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads whenever the screen returns to the foreground, so the list is fresh after coming
        // back from another screen.
        viewModel.getMyDeactivePackages()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.secondaryView as RecyclerView).isNestedScrollingEnabled = false
        (binding!!.secondaryView as RecyclerView).adapter = adapter
        // A non-empty list hides the empty view and shows the recycler, and an empty list does the
        // reverse.
        observeLiveData(viewModel.packages, this) {
            if (it.isNotEmpty()) {
                (binding!!.tertiaryView as EmptyViewBinding).rootLayout.setGone()
                (binding!!.secondaryView as RecyclerView).setVisible()
                // apply sets isActive = false on the received items themselves before the adapter
                // gets them as a new mutable list.
                adapter.setDomainItems(it.map { it.apply { isActive = false } }.toMutableList())
            } else {
                (binding!!.tertiaryView as EmptyViewBinding).rootLayout.setVisible()
                (binding!!.secondaryView as RecyclerView).setGone()
            }
        }

        // The progress bar simply mirrors isLoading, shown when true and gone when false.
        observeLiveData(viewModel.isLoading, this) {
            (binding!!.primaryView as ProgressBar).visibility = if (it) View.VISIBLE else View.GONE
        }

        @Suppress("UNCHECKED_CAST")
        (viewModel.unauthenticatedEvent as LiveData<AppUpdateDialogEvent<Boolean>>).observeLiveDataWrapped(this) {
            navigateToLogin(it, getScreenName(), 2034, R.id.myPackagesFragment)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Observed with viewLifecycleOwner, so the observer belongs to the current view. A result
        // equal to the request code passed to navigateToLogin reloads the list. Any other value
        // pops back to searchFragment and keeps it on the stack (inclusive = false).
        observeCurrentBackStackValue<Int>("KEY_REQUEST_CODE_LOGIN")
            ?.observe(viewLifecycleOwner) {
                if (it == 2034) {
                    viewModel.getMyDeactivePackages()
                } else {
                    findNavController().popBackStack(R.id.searchFragment, false)
                }
            }
    }
}
