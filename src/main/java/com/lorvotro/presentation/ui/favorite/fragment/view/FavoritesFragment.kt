package com.lorvotro.presentation.ui.favorite.fragment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.common.toolbar.policy.getActionableActionClickListener16
import com.lorvotro.presentation.common.toolbar.policy.getActionableClearFormClickListener16
import com.lorvotro.presentation.common.toolbar.policy.getActionableCloseClickListener15
import com.lorvotro.presentation.common.toolbar.policy.getActionableHelpClickListener15
import com.lorvotro.presentation.common.toolbar.policy.getActionableMoreClickListener17
import com.lorvotro.presentation.common.toolbar.policy.getActionableNotNowClickListener11
import com.lorvotro.presentation.common.toolbar.policy.getActionableOpenGalleryClickListener16
import com.lorvotro.presentation.common.toolbar.policy.getActionableSettingsClickListener3
import com.lorvotro.presentation.common.toolbar.policy.getActionableShareClickListener16
import com.lorvotro.presentation.common.toolbar.searchable.viewmodel.SearchableViewModel
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import databinding.FragmentFavoritesBinding
import javax.inject.Inject
import app.favorites.ui.FavoritesNavClickListener
import app.ui.toolbar.ToolbarBaseFragment
import com.lorvotro.core.common.presentation.view.ViewModelFactory

class FavoritesFragment : ToolbarBaseFragment(), ToolbarActionablePolicy {

    override val screenName = "favorite"

    val containerId = 2131363090

    override val title: Int
        get() = R.string.page_title_favorites

    @Inject
    lateinit var factory: ViewModelFactory

    private lateinit var mainViewModel: MainViewModel

    private var _binding: FragmentFavoritesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun actionClickListener() = getActionableActionClickListener16()

    override fun clearFormClickListener() = getActionableClearFormClickListener16()

    override fun closeClickListener() = getActionableCloseClickListener15()

    override fun helpClickListener() = getActionableHelpClickListener15()

    override fun moreClickListener() = getActionableMoreClickListener17()

    override fun notNowClickListener() = getActionableNotNowClickListener11()

    override fun openGalleryClickListener() = getActionableOpenGalleryClickListener16()

    override fun settingsClickListener() = getActionableSettingsClickListener3()

    override fun shareClickListener() = getActionableShareClickListener16()

    /**
     * Only the title is shown. Close, help, more, share, settings and gallery are hidden, though
     * their click listeners are still supplied.
     */
    override fun closeVisibility() = View.GONE

    override fun helpVisibility() = View.GONE

    override fun moreVisibility() = View.GONE

    override fun shareVisibility() = View.GONE

    override fun settingsVisibility() = View.GONE

    override fun openGalleryVisibility() = View.GONE

    override fun titleVisibility() = View.VISIBLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment shares one MainViewModel instance with the
        // activity and any other fragment that requests it there.
        mainViewModel = ViewModelProvider(requireActivity(), factory)
            .get(MainViewModel::class.java)

        // Scoped to this fragment rather than the activity.
        val searchableViewModel = ViewModelProvider(this, factory)
            .get(SearchableViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped here. Binding must not be
        // read after this point.
        _binding = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This runs after onCreateView, so binding is available here. Listeners are bound again
        // each time the view is recreated.
        mainViewModel.setVisible(true)

        // The second argument tells the two targets apart: 0 for the extra view, 1 for the footer.
        binding.extraView.setOnClickListener(FavoritesNavClickListener(this@FavoritesFragment, 0))
        binding.footerView.setOnClickListener(FavoritesNavClickListener(this@FavoritesFragment, 1))
    }
}
