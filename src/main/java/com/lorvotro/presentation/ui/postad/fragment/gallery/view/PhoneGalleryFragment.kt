/*
 * Shows a three-column grid of device images in the ad-posting flow and hands the chosen list back
 * to the previous screen. onCreate builds the view models, adapter and LiveData observers before
 * any view exists, then starts loading from the navigation argument uri; onViewStateRestored later
 * attaches the button listeners and the grid. The binding exists only between onCreateView and
 * onDestroyView, and observeSelectedImages dereferences it with !!, so it assumes a view is
 * present whenever galleryImages changes. The activity-wide MainViewModel is told to hide between
 * onStart and onStop.
 */
package com.lorvotro.presentation.ui.postad.fragment.gallery.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.properties.IndexedAnalyticsProperty
import app.ui.toolbar.ToolbarBaseFragment
import com.lorvotro.core.common.presentation.view.ViewModelFactory as ViewModelFactory2
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.postad.PostAdGalleryObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.setPreviousBackStackValue
import com.lorvotro.presentation.common.extension.setVisibleOrGone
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
import com.lorvotro.presentation.common.util.ImageProvider2
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import com.lorvotro.presentation.ui.postad.fragment.gallery.viewmodel.PhoneGalleryViewModel
import gallery.PhoneGalleryAdapter
import javax.inject.Inject

class PhoneGalleryFragment :
    ToolbarBaseFragment(),
    ToolbarActionablePolicy {

    override val title: Int? get() = R.string.event_form_gallery_toolbar_title

    override fun getScreenName(): String? = "Post Listing Gallery"

    /**
     * 0 equals View.VISIBLE, so the settings, help and more icons show while search, close and
     * action stay hidden.
     */
    override val settingsIconVisibility: Int get() = 0

    override val helpIconVisibility: Int get() = 0

    override val searchIconVisibility: Int get() = View.GONE

    override val closeIconVisibility: Int get() = View.GONE

    override val actionIconVisibility: Int get() = View.GONE

    override val moreIconVisibility: Int get() = 0

    override val helpClickListener get() = getActionableHelpClickListener()

    override val settingsClickListener get() = getActionableSettingsClickListener()

    override val closeClickListener get() = getActionableCloseClickListener()

    override val shareClickListener get() = getActionableShareClickListener()

    override val actionClickListener get() = getActionableActionClickListener()

    override val moreClickListener get() = getActionableMoreClickListener()

    override val notNowClickListener get() = getActionableNotNowClickListener()

    /**
     * The clear slot is bound to the policy's open-gallery listener.
     */
    override val clearClickListener get() = getActionableOpenGalleryClickListener()

    override val clearFormClickListener get() = getActionableClearFormClickListener()

    @Inject
    lateinit var factory: ViewModelFactory2

    @Inject
    lateinit var imageProvider: ImageProvider2

    /**
     * Nullable so the view tree can be released in onDestroyView.
     */
    private var binding: FragmentPhoneGalleryBinding? = null

    /**
     * Not private because PhoneGalleryClickListener reads it; assigned in onCreate.
     */
    lateinit var viewModel: PhoneGalleryViewModel

    lateinit var mainViewModel: MainViewModel

    lateinit var phoneGalleryAdapter: PhoneGalleryAdapter

    private val navArgs: PhoneGalleryFragmentArgs by navArgs()

    lateinit var backCallback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fragment-scoped, so its state outlives configuration changes but not this screen.
        viewModel = ViewModelProvider(this, factory)
            .get(PhoneGalleryViewModel::class.java)

        // Activity-scoped, so it is the same instance other fragments of that activity receive.
        mainViewModel = ViewModelProvider(requireActivity(), factory)
            .get(MainViewModel::class.java)

        // The lambda passes the click stream of the object it receives to the view model, which
        // keeps the selection.
        phoneGalleryAdapter = PhoneGalleryAdapter {
            viewModel.observeClicks(it.observeClicks())
        }

        // Only a true value, meaning the limit is reached, shows a message.
        observeLiveData(viewModel.events, this, ::showImageCountMessage)

        // Every loading-state value is appended to the grid through the adapter.
        observeLiveData(viewModel.loadingState, this, phoneGalleryAdapter::addItems)

        observeLiveData(viewModel.galleryImages, this, ::observeSelectedImages)

        // The count starts from navArgs before loading, so loaded images add to it.
        viewModel.selectedCount = navArgs.selectedImageCount

        // Runs after the observers are registered and the starting count is set, so every result
        // reaches the grid and the subtitle.
        viewModel.loadImagesFromSDCard(navArgs.imageListUri)

        // Mirrors the toolbar back button: logs the same property index and navigates up, skipping
        // navigation once the fragment is detached.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                analytics.dispatch(IndexedAnalyticsProperty(10))
                if (isAdded) findNavController().navigateUp()
            }
        }
        // Tied to this fragment's lifecycle, so the callback is active only while it is started
        // and is removed when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, backCallback)
    }

    private fun showImageCountMessage(hasReachedMax: Boolean) {
        if (hasReachedMax) {
            // The text gets the fixed limit 8, the same maximum used for the remaining count in
            // observeSelectedImages.
            showMessage(
                -1,
                context?.getString(
                    R.string.event_form_alert_gallery_error_more,
                    8
                ).orEmpty()
            )
        }
    }

    private fun observeSelectedImages(postAdGalleryObject: List<PostAdGalleryObject>?) {
        binding!!.apply {
            // A null list counts as zero via orZero, so the panel stays hidden until at least one
            // image is present.
            fragmentPhoneGalleryAdConstraintLayout.setVisibleOrGone(postAdGalleryObject?.size.orZero() > 0)

            // With selectedCount 2 and three images in the list, the subtitle is formatted with 3
            // and 8 − 2 = 6.
            extraView.text = getString(
                R.string.event_form_gallery_toolbar_subtitle,
                postAdGalleryObject?.size,
                8 - viewModel.selectedCount
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_phone_gallery, container, false)
        binding = FragmentPhoneGalleryBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference avoids holding the destroyed view tree while the fragment itself
        // lives on.
        binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The intent, null included, is passed on without checking resultCode, under a key
        // different from the PHOTO_FROM_GALLERY key the done button uses; the screen then closes.
        if (requestCode == 1004) {
            setPreviousBackStackValue("pickPhotoFromGallery", data)

            findNavController().popBackStack()
        }
    }

    override fun onStart() {
        super.onStart()
        // Hidden while this screen is started; onStop restores it, so the two must stay paired.
        mainViewModel.setVisible(false)
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.setVisible(true)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Runs after onCreateView on every view creation, so listeners and the adapter are
        // attached to each new view.
        binding!!.apply {
            // Init toolbar buttons
            toolbarBinding.backButton.setOnClickListener(
                PhoneGalleryClickListener(
                    this@PhoneGalleryFragment,
                    PhoneGalleryClickListener.BACK_ACTION
                )
            )
            // The filter button opens the system picker rather than filtering.
            toolbarBinding.filterButton.setOnClickListener(
                PhoneGalleryClickListener(
                    this@PhoneGalleryFragment,
                    PhoneGalleryClickListener.GALLERY_ACTION
                )
            )
            doneButton.setOnClickListener(
                PhoneGalleryClickListener(
                    this@PhoneGalleryFragment,
                    PhoneGalleryClickListener.DONE_ACTION
                )
            )

            // Init list
            listView.run {
                // The application context avoids keeping the activity in the layout manager.
                layoutManager =
                    GridLayoutManager(activity?.applicationContext, 3)
                // Declares that item changes do not resize the list, letting RecyclerView skip
                // re-measuring it.
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = phoneGalleryAdapter
            }

            // When the from argument equals 109, the subtitle and the gallery button are hidden.
            if (navArgs.from == 109) {
                extraView.visibility = View.GONE
                toolbarBinding.filterButton.visibility = View.GONE
            }
        }
    }

}
