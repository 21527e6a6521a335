/*
 * Shows the phone's images in a three-column grid, lets the user pick some, and starts ad creation
 * from that selection. The view model owns the state: it emits gallery images, selected images and
 * an over-limit flag, which drive the adapter, the count text and a message. Adapter clicks go
 * back into the view model through observeClicks. Arguments set the already-selected count and can
 * hide parts of the UI. Camera capture results are forwarded to GalleryNavigator.
 */
package com.lorvotro.presentation.ui.postad.gallery.fragments.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.lorvotro.core.common.presentation.util.ImageProvider
import com.lorvotro.presentation.ui.postad.gallery.fragments.viewmodel.PhoneGalleryViewModel
import com.lorvotro.presentation.common.view.BaseFragment
import ed.LayoutRes2
import ed.R_string
import fe.IToolbarPolicyActionable
import com.lorvotro.core.common.general.extension.orZero
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_phone_gallery.*
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import ud.observe
import ud.visibleIf
import yj.GalleryNavigator
import zj.PhoneGalleryAdapter

class PhoneGalleryFragment : BaseFragment(), IToolbarPolicyActionable {

    private val screenName = "Post Listing Gallery"

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var navigator: GalleryNavigator

    @Inject
    lateinit var imageProvider: ImageProvider

    lateinit var viewModel: PhoneGalleryViewModel
    lateinit var phoneGalleryAdapter: PhoneGalleryAdapter

    /**
     * Results are acted on only when both resultCode is RESULT_OK and requestCode is 1004; any
     * other pair is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                1004 -> {
                    navigator.handleCaptureResult(requestCode, data)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model and its observers are set up in onCreate, so viewModel and
        // phoneGalleryAdapter exist before onViewStateRestored uses them.
        viewModel = ViewModelProvider(this, factory).get(PhoneGalleryViewModel::class.java)
        with(viewModel) {
            // The lambda gets the adapter's click source and subscribes the view model to it, so
            // selection logic stays in the view model.
            phoneGalleryAdapter = PhoneGalleryAdapter {
                observeClicks(it.clickObservable())
            }
            observe(imageCountExceeded, this@PhoneGalleryFragment::showImageCountMessage)
            observe(galleryImages, phoneGalleryAdapter::addItems)
            observe(selectedImages, this@PhoneGalleryFragment::observeSelectedImages)
        }
    }

    private fun showImageCountMessage(show: Boolean) {
        if (show) {
            // The limit passed to the string is 8, the same figure used in observeSelectedImages.
            // A null context, as when detached, shows an empty string instead.
            showMessage(context?.getString(R_string.max_image_count_constraint, 8) ?: "")
        }
    }

    private fun observeSelectedImages(images: List<*>?) {
        // A null list has a null size, and orZero supplies the fallback, so the action bar is
        // shown only for at least one selected image.
        fragmentPhoneGalleryAdConstraintLayout.visibleIf(images?.size.orZero() > 0)
        // The format arguments are the list size and the remaining room. For example, 3 images
        // with selectedCount 2 give 3 and 6.
        fragmentPhoneGalleryText.text = getString(R_string.choose_x_image,
                images?.size,
                8 - viewModel.selectedCount)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        toolbarOpenGallery.setOnClickListener { navigator.openGallery() }
        phoneGalleryAdButton.setOnClickListener { viewModel.createAd() }
        phoneGalleryRecyclerView.apply {
            layoutManager = GridLayoutManager(activity?.applicationContext, 3)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = phoneGalleryAdapter
        }

        // Missing arguments leave selectedCount at the orZero fallback.
        viewModel.selectedCount = arguments?.getInt("object1").orZero()
        // When "object" equals 109, the count text and the toolbar's open-gallery button are
        // hidden.
        if (arguments?.getInt("object").orZero() == 109) {
            fragmentPhoneGalleryText.visibility = View.GONE
            toolbarOpenGallery.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes2.fragment_phone_gallery, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The toolbar shows the gallery title, back and open-gallery items; every other item returns
     * GONE and there is no subtitle.
     */
    override fun getTitle(): Int? = R_string.gallery

    override fun getScreenName() = screenName

    override fun getToolbarVisibility(): Int = View.VISIBLE

    override fun getShareVisibility(): Int = View.GONE

    override fun getOpenGalleryVisibility(): Int = View.VISIBLE

    override fun getClearFormVisibility(): Int = View.GONE

    override fun getCloseVisibility(): Int = View.GONE

    override fun getSettingsVisibility(): Int = View.GONE

    override fun getBackVisibility(): Int = View.VISIBLE

    override fun getHelpVisibility(): Int = View.GONE

    override fun getMoreVisibility(): Int = View.GONE

    override fun getActionVisibility(): Int = View.GONE

    override fun getNotNowVisibility(): Int = View.GONE

    override fun getSubtitleVisibility(): Int = View.GONE

    override fun getLogoVisibility(): Int = View.GONE

    override fun getSubtitle(): Int? = null
}
