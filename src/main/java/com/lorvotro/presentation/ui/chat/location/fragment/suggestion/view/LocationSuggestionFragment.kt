/*
 * Runs a location search screen. Text typed in the search field is handed to
 * LocationSuggestionViewModel, and its suggestion list, loading flag and actions are observed back
 * into a RecyclerView adapter, two loading views and navigation. onCreate builds the view model
 * and gives it the current location from the navigation arguments, and onCreateView builds the
 * binding; onViewCreated relies on both, so that order must hold. A chosen suggestion is stored on
 * the previous back stack entry before this screen pops itself. Many toolbar hooks either hide
 * their element or delegate to shared policy helpers.
 */
package com.lorvotro.presentation.ui.chat.location.fragment.suggestion.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorvotro.presentation.databinding.ToolbarSearchableBinding
import app.binding.TransactionDaoBinding
import com.google.common.reflect.w_2
import com.lorvotro.domain.entity.ShowAllLocationObject
import com.lorvotro.presentation.common.extension.hideKeyboard
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.setPreviousBackStackValue
import com.lorvotro.presentation.common.extension.showKeyboard
import com.lorvotro.presentation.common.toolbar.policy.ToolbarSearchablePolicy
import com.lorvotro.presentation.common.toolbar.policy.getSearchableClearClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSearchableLocationClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSearchableSearchQuery
import com.lorvotro.presentation.common.toolbar.policy.getSearchableToMyChats
import com.lorvotro.presentation.common.toolbar.policy.getSearchableToolbarClickListener
import com.lorvotro.presentation.common.toolbar.searchable.fragment.SearchableFragment
import com.lorvotro.presentation.ui.chat.location.fragment.suggestion.viewmodel.LocationSuggestionViewModel
import javax.inject.Inject
import app.location.list.LocationListAdapter
import app.location.ui.LocationSuggestionItem
import app.viewmodel.ViewModelProviderFactory
import com.lorvotro.presentation.adapter.AdapterItem
import io.reactivex.Observable

class LocationSuggestionFragment : SearchableFragment, ToolbarSearchablePolicy {
    constructor() : super()

    @Inject
    lateinit var factory: ViewModelProviderFactory

    lateinit var viewModel: LocationSuggestionViewModel

    /**
     * Set only in onCreateView, once every required child view is found; later code reads it with
     * !!, so it must not be used before that point.
     */
    private var binding: TransactionDaoBinding? = null

    lateinit var adapter: LocationListAdapter

    /**
     * Goes through the host activity; when the fragment is detached, activity is null and the
     * click does nothing.
     */
    private val backClickListener: (View) -> Unit = {
        activity?.onBackPressed()
    }

    private val initialSearchText: String = ""

    private val navArgs: LocationSuggestionFragmentArgs by navArgs()

    override fun getBackClickListener(): (View) -> Unit =
        backClickListener

    override fun getSearchDelay(): Int = 120

    override fun getFilterVisibility(): Int = View.GONE

    override fun getLocationClickListener(): (View) -> Unit =
        getSearchableLocationClickListener()

    override fun getLocationVisibility(): Int = View.GONE

    override fun getChatVisibility(): Int = View.GONE

    override fun getLogoVisibility(): Int = View.GONE

    override fun getMenuVisibility(): Int = View.GONE

    override fun getSearchClickListener(): (View) -> Unit =
        getSearchableClearClickListener()

    override fun getSearchQueryListener(): (String) -> Unit =
        getSearchableSearchQuery()

    override fun getSearchBoxVisibility(): Int = View.VISIBLE

    override fun getTitleRes(): Int? = 2132018166

    override fun getToMyChatsAction(): () -> Unit = getSearchableToMyChats()

    override fun getToolbarClickListener(): (View) -> Boolean =
        getSearchableToolbarClickListener()

    override fun isBackVisible(): Boolean = false

    override fun getScreenName(): String? = null

    override fun isSearchVisible(): Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Both the result code and the request code must match; any other result leaves the
            // screen open. The pop is posted 300 ms later on the main looper instead of running
            // inside the result callback.
            resultCode == Activity.RESULT_OK && requestCode == LOCATION_SUGGESTION_CODE -> {
                // Handle pop back stack
                Handler(Looper.getMainLooper()).postDelayed(
                    { findNavController().popBackStack() },
                    300
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // factory must already be injected before this line, otherwise the lateinit read throws.
        viewModel = ViewModelProvider(this, factory).get(LocationSuggestionViewModel::class.java)
        // Reading navArgs builds the arguments from the fragment's bundle, which throws if from or
        // currentLocation is missing.
        viewModel.currentLocation = navArgs.currentLocation
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558739, container, false)
        // Id of the child view checked last, reported when it is missing
        var missingId = 2131363388
        // Each nested lookup updates missingId before it searches, so the exception names the
        // first absent view: a found progress bar with no text view leaves missingId at
        // 2131363389.
        val progressBar = ViewBindings.findChildViewById<ContentLoadingProgressBar>(view, 2131363388)
        if (progressBar != null) {
            missingId = 2131363389
            val loadingText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363389)
            if (loadingText != null) {
                missingId = 2131363390
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363390)
                if (recyclerView != null) {
                    missingId = 2131364239
                    val toolbarView = ViewBindings.findChildViewById<View>(view, 2131364239)
                    if (toolbarView != null) {
                        val toolbarHolder = w_2(toolbarView, 0, null, ToolbarSearchableBinding.bind(toolbarView))
                        val layout = view as ConstraintLayout
                        // Positional order matters: second is the progress bar, third the loading
                        // text, fourth the RecyclerView and fifth the toolbar holder, and
                        // onViewCreated casts them back in that order.
                        binding = TransactionDaoBinding(layout, progressBar, loadingText, recyclerView, toolbarHolder, 0)
                        return layout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Focuses the toolbar search field and opens the keyboard so typing can start at once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ((binding!!.fifth as w_2).d_2 as ToolbarSearchableBinding).toolbarInput.searchedEditText.requestFocus()
        ((binding!!.fifth as w_2).d_2 as ToolbarSearchableBinding).toolbarInput.searchedEditText.showKeyboard()

        // Hands the inherited allTextChanges stream to the view model.
        viewModel.observeSearchQuery(allTextChanges)

        observeLiveData(viewModel.selectedLocation, this) {
            if (it == null) {
                return@observeLiveData null
            }
            // A null list is ignored. Unless from is 109, a non-empty list gets one
            // ShowAllLocationObject appended in place, and the last-element check stops a second
            // one: [A, B] becomes [A, B, ShowAll], and if the same list arrives again it is left
            // as is. An empty list never gets the extra item.
            if (navArgs.from != 109 && it.isNotEmpty()) {
                val lastObject = it.getOrNull(it.size - 1)
                if (lastObject !is ShowAllLocationObject) {
                    it.add(it.size, ShowAllLocationObject())
                }
            }
            adapter.setItems(it)
        }

        // One flag shows or hides the loading text and the progress bar together.
        observeLiveData(viewModel.isLoading, this) {
            (binding!!.third as AppCompatTextView).isVisible = it
            (binding!!.second as ContentLoadingProgressBar).isVisible = it
        }

        observeLiveData(viewModel.actions, this) {
            // Only a LocationSuggestionItem carrying a non-null suggestion ends the screen; other
            // actions are ignored.
            if (it is LocationSuggestionItem) {
                val suggestion = it.suggestion
                if (suggestion != null) {
                    ((binding!!.fifth as w_2).d_2 as ToolbarSearchableBinding)
                        .toolbarInput.searchedEditText.hideKeyboard()

                    // The previous screen reads the chosen suggestion under this key, so the key
                    // must match on both sides. The keyboard is hidden first so it does not stay
                    // open after the pop.
                    setPreviousBackStackValue(
                        "locationSuggestionObject",
                        suggestion
                    )
                    findNavController().popBackStack()
                }
            }
        }

        // navArgs.from is also passed to the adapter. For each click source the callback receives,
        // its observeClicks stream is forwarded to the view model.
        adapter = LocationListAdapter(navArgs.from) {
            viewModel.observeClicks(it.observeClicks() as Observable<AdapterItem>)
        }

        (binding!!.fourth as RecyclerView).adapter = adapter
    }

    companion object {
        /**
         * Compared in onActivityResult to tell this screen's result from other results.
         */
        private const val LOCATION_SUGGESTION_CODE = 1002
    }
}
