/*
 * Runs the favourites screen on top of the toolbar base. It supplies the toolbar policy's shared
 * listeners and fixed icon visibilities, inflates the view binding, and attaches navigation
 * listeners to two views. onCreate fetches the activity-scoped MainViewModel. onViewStateRestored
 * shows the main UI and attaches the listeners, so it relies on the binding that onCreateView
 * creates and onDestroyView clears.
 */
package com.lorvotro.presentation.ui.favorite.fragment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.common.toolbar.policy.getActionableActionClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableClearFormClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableCloseClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableHelpClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableMoreClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableNotNowClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableOpenGalleryClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableSettingsClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableShareClickListener
import com.lorvotro.presentation.common.toolbar.searchable.viewmodel.SearchableViewModel
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import databinding.FragmentFavoritesBinding
import javax.inject.Inject
import app.favorites.ui.FavoritesNavClickListener
import app.ui.toolbar.ToolbarBaseFragment
import com.lorvotro.core.common.presentation.view.ViewModelFactory

class FavoritesFragment : ToolbarBaseFragment(), ToolbarActionablePolicy {

    override fun getScreenName(): String = "favorite"

    val containerId = R.id.favorites

    override val title: Int?
        get() = R.string.page_title_favorites

    /**
     * This must be injected before onCreate runs, because both ViewModelProvider calls there read
     * it, and reading a lateinit before assignment throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * This is taken from the activity's provider, so it is the same MainViewModel instance the
     * activity and its other fragments get for this class.
     */
    private lateinit var mainViewModel: MainViewModel

    private var _binding: FragmentFavoritesBinding? = null
    /**
     * The binding is non-null only between onCreateView and onDestroyView; reading binding outside
     * that window fails the !! with a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Each listener getter calls the policy helper on every read, so the fragment keeps no
     * listener state of its own.
     */
    override val actionClickListener: ((View) -> Unit)? get() = getActionableActionClickListener()

    override val clearFormClickListener: ((View) -> Unit)? get() = getActionableClearFormClickListener()

    override val closeClickListener: ((View) -> Unit)? get() = getActionableCloseClickListener()

    override val helpClickListener: ((View) -> Unit)? get() = getActionableHelpClickListener()

    override val moreClickListener: ((View) -> Unit)? get() = getActionableMoreClickListener()

    override val notNowClickListener: ((View) -> Unit)? get() = getActionableNotNowClickListener()

    override val clearClickListener: ((View) -> Unit)? get() = getActionableOpenGalleryClickListener()

    override val settingsClickListener: ((View) -> Unit)? get() = getActionableSettingsClickListener()

    override val shareClickListener: ((View) -> Unit)? get() = getActionableShareClickListener()

    /**
     * Only the title is shown. Close, help, more, share, settings and gallery are hidden, though
     * their click listeners are still supplied. (ToolbarBaseFragment reads these as the
     * visibilities of its toolbar views; the title sits in the hint text.)
     */
    override val closeIconVisibility: Int = View.GONE

    override val helpIconVisibility: Int = View.GONE

    override val moreIconVisibility: Int = View.GONE

    override val menuRes: Int = View.GONE

    override val searchIconVisibility: Int = View.GONE

    override val actionIconVisibility: Int = View.GONE

    /**
     * Settings is the only icon here set to View.VISIBLE.
     */
    override val settingsIconVisibility: Int = View.VISIBLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(MainViewModel::class.java)

        val searchableViewModel = ViewModelProvider(this, viewModelFactory)
            .get(SearchableViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // instance outlives its view, for example on the back stack.
        _binding = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This runs after onCreateView each time a view is created, so setVisible(true) is applied
        // again and the listeners go onto the new binding's views.
        mainViewModel.setVisible(true)

        // The second argument tells the two listeners apart: 0 for extraView and 1 for footerView.
        binding.extraView.setOnClickListener(FavoritesNavClickListener(this@FavoritesFragment, 0))
        binding.footerView.setOnClickListener(FavoritesNavClickListener(this@FavoritesFragment, 1))
    }
}
