/*
 * Runs the form for posting a new ad or editing an existing one; which of the two depends on
 * whether getAdId yields a positive id. PostAdViewModel holds the form's state. Observers
 * registered in onCreate and onViewStateRestored push its live values into the views, while
 * onPause and submitAd copy the views back into the request through populateRequest. Picks made on
 * other screens come back as back stack values: login result, gallery photos, category and
 * location. Submitting validates every section from top to bottom, scrolls to the first invalid
 * field, asks for confirmation when no image is attached, and then calls postAd.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import app.viewmodel.AppUpdateDialogEvent
import postad.PostAdImageAdapter
import app.analytics.events2.ProviderProperty
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui.toolbar.ToolbarBaseFragment
import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.core.common.general.extension.invokeIf
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.core.common.general.extension.orDefault
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.postad.PostAdResponseObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.CityAndProvinceObject
import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.Image
import com.lorvotro.domain.entity.PostAdMode
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.postad.PostAdImageObject
import com.lorvotro.domain.entity.galvelio.GalveLio
import com.lorvotro.domain.entity.galvelio.PriceRangeObject
import com.lorvotro.domain.entity.galvelio.find
import com.lorvotro.domain.entity.galvelio.percentify
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.hideKeyboard
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.removePreviousBackStackValue
import com.lorvotro.presentation.common.extension.removeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.observeLiveDataWrapped
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.extension.setupLinearLayout
import com.lorvotro.presentation.common.extension.showPermissionRationale
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.common.toolbar.policy.ToolbarPolicyListeners
import com.lorvotro.presentation.common.util.ImageProvider2
import com.lorvotro.presentation.common.widget.SeekBar
import com.lorvotro.presentation.common.widget.components.ComponentRecyclerView
import com.lorvotro.presentation.common.widget.components.FilterComponent
import com.lorvotro.presentation.common.widget.components.IComponent
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import com.lorvotro.presentation.common.dialog.infodialog.ActionInfo
import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModel
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import com.lorvotro.presentation.ui.postad.PostAdParam
import com.lorvotro.presentation.ui.postad.fragment.main.viewmodel.PostAdViewModel
import com.lorvotro.domain.entity.postad.PostAdDraftObject
import com.lorvotro.domain.entity.postad.PostAdGalleryObject
import io.reactivex.Observable
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.regex.Pattern
import javax.inject.Inject
import kotlin.math.max
import app.analytics.properties.IndexedAnalyticsProperty
import util.isNotNullOrEmpty
import app.analytics.events.TwoFieldEvent

class PostAdFragment : ToolbarBaseFragment(), ToolbarActionablePolicy {
    /**
     * Set when the view state is restored; submitAd subtracts it from the current time to get how
     * long the form was open before submitting.
     */
    var startTime = 0L
    /**
     * Reset to -1 whenever the category, the attributes, a draft or the price control's state
     * changes.
     */
    var lastPosition: Int? = null

    override val title: Int? get() = 2132018057
    override fun getScreenName() = "Post Listing"

    @Inject
    lateinit var factory: ViewModelFactory
    lateinit var imageProvider: ImageProvider2
    var isFirstRun = true
    var isLoadingFlag = false
    lateinit var viewModel: PostAdViewModel
    lateinit var mainViewModel: MainViewModel
    /**
     * Cache for getAdId. Once it is set, getAdId returns it without reading the back stack again,
     * so the id stays fixed for the fragment's lifetime.
     */
    var lastChatUrl: Long? = null

    /**
     * Becomes true when postedAdLive emits. From then on onPause removes the draft instead of
     * saving it.
     */
    var isEditMode: Boolean = false
    lateinit var backCallback: OnBackPressedCallback

    lateinit var locationViewModel: LocationSelectViewModel
    lateinit var infoDialogViewModel: InfoDialogViewModel

    /**
     * Non-null only between onCreateView and onDestroyView. The observers registered in onCreate
     * outlive the view, so they read it with ?. and return early while it is null.
     */
    var binding: FragmentPostAdBinding? = null

    /**
     * Holds only the images whose upload finished, refilled by setImageList on every image change.
     * This list goes into the request, and its size is handed to the gallery screen.
     */
    val selectedImageUris = arrayListOf<PostAdImageObject>()

    val args by navArgs<PostAdFragmentArgs>()

    /**
     * Passed to navigateIfCurrent with every navigation this form starts.
     */
    val destinationId = R.id.postAdFragment

    /** Set by PostAdResultHandler once a post's response has opened the result page, so coming back does not open it again. */
    var postAdResultReceived = false

    /** Whether the price attribute (92205) gets a field; nothing in the form turns it off. */
    var isPriceAllowed = true

    /** Set once the user picked a category on this form (CategorySelectedHandler); DraftCheckHandler reads it. */
    var categoryPicked = false

    /** Whether the restore-draft question still waits to be asked (DraftCheckHandler clears it). */
    var draftDialogPending = true

    /** The ad id RestoredEditModeProvider hands on; -1 once published. */
    var pendingAdId = -1L

    override val moreClickListener get() = ToolbarPolicyListeners.moreClickListener()
    override val shareClickListener get() = ToolbarPolicyListeners.shareClickListener()
    override val clearClickListener get() = ToolbarPolicyListeners.clearClickListener()
    override val settingsClickListener get() = ToolbarPolicyListeners.settingsClickListener()
    override val actionClickListener get() = ToolbarPolicyListeners.actionClickListener()
    override val notNowClickListener get() = ToolbarPolicyListeners.notNowClickListener()
    override val closeClickListener get() = ToolbarPolicyListeners.closeClickListener()
    override val helpClickListener get() = ToolbarPolicyListeners.helpClickListener()

    /**
     * Only the action, close and help toolbar buttons are shown; the other four are hidden.
     */
    override val moreVisibility = View.GONE
    override val shareVisibility = View.GONE
    override val clearVisibility = View.GONE
    override val settingsVisibility = View.GONE
    override val actionVisibility = View.VISIBLE
    override val closeVisibility = View.VISIBLE
    override val helpVisibility = View.VISIBLE

    /**
     * Clearing works differently for the two modes. While an existing ad is edited, the
     * category-built sections are emptied in place and keep their fields. For a new ad, the
     * location and all three category-built sections are removed outright.
     */
    override val clearFormClickListener: Function1<View, Unit> = {
        analytics.dispatch(ProviderProperty(3))
        binding!!.titleComponent.clear()
        binding!!.descriptionComponent.clear()
        binding!!.detailsComponent.clear()
        if (isUserEditing()) {
            binding!!.fragmentPostAdRootAttribute.setVisibleOrGoneChildren()
            binding!!.fragmentPostAdRootPrice.setVisibleOrGoneChildren()
            binding!!.fragmentPostAdRootLastItems.setVisibleOrGoneChildren()
        } else {
            binding!!.locationSelector.clear()
            binding!!.fragmentPostAdRootAttribute.removeAllViews()
            binding!!.fragmentPostAdRootPrice.removeAllViews()
            binding!!.fragmentPostAdRootLastItems.removeAllViews()
        }
        viewModel.run {
            (imageMapLive.value ?: LinkedHashMap()).forEach { (_, image) ->
                image.disposable?.dispose()
            }
            // Upload streams are disposed before the map is replaced, so running uploads stop
            // before the form's image map is emptied.
            imageMapLive.value = LinkedHashMap()
        }
        binding!!.postAdAttachImage.setVisible()
        val childCount = binding!!.extraFieldsLayout.childCount
        for (index in 0 until childCount) {
            val child = binding!!.extraFieldsLayout.getChildAt(index)
            // the category selector keeps its value while an existing ad is edited
            if (isUserEditing() && child.id == binding!!.categorySelector.id)
                continue
            (child as? FilterComponent)?.clear()
        }

        binding!!.rootLayout.hideKeyboard()
        binding!!.rootLayout.requestFocus()
        binding!!.scrollView.scrollTo(0, 0)
    }

    lateinit var imageAdapter: PostAdImageAdapter

    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A separate analytics property is sent for opening the form to edit an ad and for opening
        // it to post a new one.
        analytics.dispatch(
            if (isUserEditing())
                IndexedAnalyticsProperty(29)
            else ProviderProperty(0)
        )
        isLoadingFlag = true
        // The info dialog, main and location view models come from the activity's store, so they
        // are shared with the activity's other fragments. PostAdViewModel is scoped to this
        // fragment alone.
        infoDialogViewModel = ViewModelProvider(requireActivity(), factory)[InfoDialogViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity(), factory)[MainViewModel::class.java]
        viewModel = ViewModelProvider(this, factory)[PostAdViewModel::class.java]
        locationViewModel = ViewModelProvider(requireActivity(), factory)[LocationSelectViewModel::class.java]
        viewModel.run {
            // These observers follow the fragment's lifecycle rather than its view's, which is why
            // they return early while there is no binding. A new price-control configuration
            // reruns onComponentValueChanged for each price field. That call either refreshes the
            // configured field or asks the view model for a new check.
            observeLiveData(galveLioConfigLive, this@PostAdFragment) {
                val priceLayout = binding?.fragmentPostAdRootPrice ?: return@observeLiveData null
                for (index in 0 until priceLayout.childCount) {
                    (priceLayout.getChildAt(index) as? FilterComponent)?.let { onComponentValueChanged(it) }
                }
            }
            // A new price-control result moves each price field's slider. The range labels for the
            // same result are refreshed by the view-scoped observer registered in
            // onViewStateRestored.
            observeLiveData(
                galveLioResult,
                this@PostAdFragment
            ) { response ->
                val priceLayout = binding?.fragmentPostAdRootPrice ?: return@observeLiveData null
                for (index in 0 until priceLayout.childCount) {
                    (priceLayout.getChildAt(index) as? EditTextComponent)?.let { fillPriceSeek(it, response as? GalveLio.Response) }
                }
            }
            observeLiveData(
                categoryLive,
                this@PostAdFragment
            ) {
                lastPosition = -1
                // A category set by a restored draft shows its title as a pick does.
                binding?.categorySelector?.setText((it as? CategoryObject)?.title)
            }
            // What checkDraft found (CheckDraftSuccess): a saved draft asks the restore question, none drops it.
            draftLive.observe(this@PostAdFragment) { DraftCheckHandler(this@PostAdFragment)(it) }

            // Each change of the image map redraws the image list and refills selectedImageUris.
            observeLiveData(imageMapState, this@PostAdFragment) { imageList ->
                setImageList(imageList)
            }
        }

        // The callback turns itself off and dispatches back again. The dispatcher then falls
        // through to the next callback or to the activity's default handling instead of calling
        // this one in a loop. Nothing here turns it on again.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
        // Registered with this fragment as lifecycle owner, so the dispatcher drops it when the
        // fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, backCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPostAdBinding.inflate(inflater, container, false)
        return binding?.root as View
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad id handed back by a previous screen is removed together with the fragment, so no
        // later read of that back stack entry finds it.
        removePreviousBackStackValue("adId")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment keeps no views after they are destroyed. From here until the
        // next onCreateView, binding is null.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Passes true to mainViewModel.setVisible while the form is paused; onResume passes false
        // again.
        mainViewModel.setVisible(true)
        // The form's current values go into postAdRequest, and the next block mirrors them into
        // the view model's live states. Restored views or a later draft therefore show the same
        // values. The title and description components must return non-null values here.
        viewModel.populateRequest(
            binding!!.titleComponent.value.second.value!!,
            binding!!.descriptionComponent.value.second.value!!,
            getSelectedAttributes(),
            getCategoryId().toInt(),
            getFilterComponent()?.value?.second?.value ?: "",
            selectedImageUris,
            binding!!.detailsComponent.value.second.value
        )
        viewModel.run {
            title.value = postAdRequest.title
            description.value = postAdRequest.description
            sellerType.value = postAdRequest.districtName.orEmpty()
            attributeOptionsState.value =
                postAdRequest.attributes.filter { it.hasValue() }
            errorState.value = postAdRequest.userType.toLong()
            draftCheckState.value = postAdRequest.telephone
        }
        // A new ad's form is kept as a draft on every pause. Once isEditMode has been set, after
        // an ad was posted, the draft is removed instead.
        if (!isEditMode) viewModel.saveDraft()
        else viewModel.removeDraft()

        // The scroll offset is stored in imageCount.
        viewModel.imageCount = binding!!.scrollView.scrollY
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // If either of the first two results is granted, the gallery opens. Anything else shows
        // the rationale.
        if (requestCode == 2006 && grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults.getOrNull(1) == PackageManager.PERMISSION_GRANTED)) {
            val size = selectedImageUris.size
            // The gallery screen is given the count of images already uploaded.
            navigateIfCurrent(ActionPostAdToPhoneGallery(size, arrayOf()), destinationId)
        } else {
            activity?.let {
                it.showPermissionRationale(2006, 2132017937, Manifest.permission.READ_EXTERNAL_STORAGE) {}
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Editing means getAdId returned a positive id; 0 or a negative id means a new ad.
     */
    fun isUserEditing() = getAdId() > 0L

    fun isEditingAd() = isUserEditing()

    /** Applies a price-control response to a price field: its range label and its slider. */
    fun applyGalveLio(component: EditTextComponent, response: GalveLio.Response) {
        fillPriceLabel(component, response.ranges)
        fillPriceSeek(component, response)
    }

    /**
     * Sets the slider from the field's current price. An empty field becomes -1 and text that is
     * not a number becomes 0, and percentify maps that value into a slider position. With no
     * response, or no matching range data, the slider is set to 0.0.
     */
    fun fillPriceSeek(
        editTextComponent: EditTextComponent,
        pairGalveLio: GalveLio.Response?
    ) {
        val text = editTextComponent.value.second.value
        val value = if (text.isNullOrEmpty()) -1L else text.toLongOrNull() ?: 0L
        val seekBar = editTextComponent.findViewById<SeekBar>(R.id.post_ad_price_seek) ?: return

        val seekValue = pairGalveLio?.ranges?.percentify(value) ?: 0.0

        // The old listener is detached before the value is set, so setting it programmatically
        // does not run the previous PriceSliderListener. A new listener is attached only when
        // there is a response to drive it.
        seekBar.setOnSeekBarChangeListener(null)
        seekBar.setValue(seekValue)
        pairGalveLio ?: return
        seekBar.setOnSeekBarChangeListener(PriceSliderListener(this, pairGalveLio))
    }

    /**
     * Takes the attribute from a FilterComponent's value or an IComponent's value, and returns for
     * anything else. For the attribute the price control is configured on, only this field's label
     * and slider are refreshed from the last result, or lastPosition is reset if there is none.
     * Any other attribute asks the view model for a new check with all selected attributes.
     */
    fun onComponentValueChanged(component: Any) {
        val attribute = ((component as? FilterComponent)?.value?.second
            ?: (component as? IComponent<*, *>)?.getValue()?.second) as? SerpFilterAttributeObject ?: return
        val onAttribute = viewModel.galveLioConfigLive.value?.onAttribute
        if (onAttribute != null && attribute.id.toInt() == onAttribute.toInt()) {
            val editTextComponent = component as? EditTextComponent ?: return
            val response = viewModel.galveLioResult.value as? GalveLio.Response
            if (response != null) {
                fillPriceLabel(editTextComponent, response.ranges)
                fillPriceSeek(editTextComponent, response)
            } else {
                lastPosition = -1
            }
            return
        }
        viewModel.checkGalveLio(attribute, getSelectedAttributes())
    }

    /**
     * A null map leaves the list as it is. Example: three images, two of them UPLOADED, put three
     * items in the adapter and two into selectedImageUris, and the attach button stays visible. It
     * is hidden only when exactly eight images are listed.
     */
    fun setImageList(list: Map<FileName, PostAdImageObject>?) {
        list ?: return
        val images = list.values.toMutableList()
        imageAdapter.setItems(images)
        selectedImageUris.clear()
        images.forEach {
            if (it.state == UploadState.UPLOADED) {
                selectedImageUris.add(it)
            }
        }

        if (images.size > 0) {
            if (images.size == 8) {
                binding!!.postAdAttachImage.setGone()
            } else binding!!.postAdAttachImage.setVisible()
            binding!!.fragmentPostAdImagePickerChooseImage.setGone()
            binding!!.fragmentPostAdImagePickerChooseImageHint.setGone()
            binding!!.postAdImageList.setVisible()
        } else {
            binding!!.fragmentPostAdImagePickerChooseImage.setVisible()
            binding!!.fragmentPostAdImagePickerChooseImageHint.setVisible()
            binding!!.postAdImageList.setGone()
        }
    }

    /**
     * Copies the saved draft into the view model, and the observers then fill the views. A null
     * title or description, or a null or empty phone, leaves the current value in place. The
     * district name and user type are always overwritten, even with null.
     */
    fun setDraft() {
        lastPosition = -1
        viewModel.draftLive.value?.run {
            // The draft's category id goes both into the observed state and straight into the
            // request, so a submit before the observers run still carries it.
            categoryId?.let {
                viewModel.categoryIdState.value = it.toLong()
                viewModel.postAdRequest.categoryId = it.toLong()
            }

            // An empty attribute list leaves the current attribute state untouched. The form holds the
            // values, so the category's fields show them when they are built (ObserveAttributesFunction).
            attributes.ifEmpty { null }?.let {
                viewModel.postAdRequest.attributes = it.toMutableList()
                viewModel.attributeOptionsState.value = it
            }

            viewModel.sellerType.value = districtName
            telephone?.takeIf { it.isNotNullOrEmpty() }?.let {
                viewModel.draftCheckState.value = it
            }
            // Draft images become already-uploaded entries keyed by file name. Images without a
            // file name are dropped, and the LinkedHashMap keeps the draft's order.
            viewModel.imageMapLive.value = images.mapNotNull {
                it.fileName?.let { filename ->
                    filename to PostAdImageObject(
                        it.key,
                        it.primary,
                        UploadState.UPLOADED,
                        null,
                        it.filePath,
                        it.fileName
                    )
                }
            }.toMap(LinkedHashMap())

            viewModel.selectUploadedPrimaryImage()

            title?.let {
                viewModel.title.value = it
            }
            description?.let {
                viewModel.description.value = it
            }
            viewModel.errorState.value = userType
        }
        // The location field shows the stored pick again (the draft's district name can be empty).
        viewModel.locationTextLive.value?.let { binding?.locationSelector?.setText(it) }
        // The draft is removed once it is applied, so it is not offered again.
        viewModel.removeDraft()
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.setVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbarLayout.backButton.setOnClickListener {
            backCallback.handleOnBackPressed()
        }
        // In edit mode the toolbar hint changes, the extra layout is shown, and the location and
        // category selectors get their own disabled texts. The category selector is also made
        // inactive.
        if (getAdId() > 0L) {
            binding!!.toolbarLayout.hintText.text = getString(2132017560)
            binding!!.fragmentPostAdRelativeLayout.setVisible()

            binding!!.locationSelector.setDisableErrorText(getString(2132017324))

            binding!!.categorySelector.setActiveState(false)
            binding!!.categorySelector.setDisableErrorText(getString(2132017747))
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // A successful login handed back runs the validate-and-submit path again. The value is
        // removed first so the same result does not trigger a second submit.
        observeCurrentBackStackValue<Boolean>("KEY_REQUEST_CODE_LOGIN")?.run {
            observe(viewLifecycleOwner) {
                if (it == true) {
                    removeCurrentBackStackValue("KEY_REQUEST_CODE_LOGIN")
                    saveDraftInternal()
                }
            }
        }

        observeCurrentBackStackValue<List<PostAdGalleryObject>>("PHOTO_FROM_GALLERY")?.run {
            observe(viewLifecycleOwner) {
                it ?: return@observe
                // The picked images are scaled and cached as files first, as a picker's result is.
                imageResultMapper.mapActivityResult(1004, null, it.map { image -> image.uri })
                    .subscribe({ paths -> viewModel.uploadImages(paths.toTypedArray()) }, {})
                // Removed after handling, so the same pick is not processed again when the view is
                // restored.
                removeCurrentBackStackValue("PHOTO_FROM_GALLERY")
            }
        }
        observeCurrentBackStackValue<CategoryObject>("categoryObject")?.run {
            observe(viewLifecycleOwner) {
                it ?: return@observe
                // A category pick is stored in the view model and its title shown at once, without
                // waiting for categoryLive.
                viewModel.setCategory(it)
                binding?.categorySelector?.setText(it.title)
            }
        }
        // The location pickers hand their pick back under "locationObject" (DistrictSelectFragment); the field shows the stored pick (locationTextLive).
        observeCurrentBackStackValue<CityAndProvinceObject>("locationObject")?.run {
            observe(viewLifecycleOwner) {
                it ?: return@observe
                // The view model stores the location; the field's text follows through
                // locationTextLive and sellerType.
                viewModel.setLocation(it)
            }
        }

        observeCurrentBackStackValue<Boolean>("pickPhotoFromGallery")?.run {
            observe(viewLifecycleOwner) {
                // Another screen can ask for the camera-or-gallery chooser by handing back true
                // under this key.
                if (it == true) showChooser()
            }
        }

        startTime = System.currentTimeMillis()

        imageAdapter = PostAdImageAdapter { showChooser() }

        viewModel.run {
            imageAdapter = PostAdImageAdapter { observeClicks(it.observeClicks()) }

            // The loading state and the submitting flag both drive the submit buttons, so
            // whichever of them changes last decides their state.
            observeLiveData(loadingState, viewLifecycleOwner) {
                setSubmitting(it == true)
            }

            observeLiveData(isSubmitting, viewLifecycleOwner) {
                setSubmitting(it == true)
            }

            observeLiveData(attributeUpdates, viewLifecycleOwner) {
                lastPosition = -1
            }

            // The phone input shows only while no phone number is known. The isLoginLive observer
            // below also sets its visibility, so the later update wins.
            userPhoneState.observeLiveData(viewLifecycleOwner) { phone ->
                getFilterComponent()?.visibility = if ((phone as? String).isNullOrEmpty()) View.VISIBLE else View.GONE
            }

            // An upload state change redraws the list from the current image map, not from the
            // emitted value.
            observeLiveData(imageUploadState, viewLifecycleOwner) {
                setImageList(imageMapLive.value)
            }

            observeLiveData(postedAdLive, viewLifecycleOwner) {
                // A posted ad switches the form to edit mode, so onPause stops saving drafts.
                this@PostAdFragment.isEditMode = true
            }

            observeLiveData(titleLive, viewLifecycleOwner) {
                binding?.titleComponent?.setText(it)
            }

            observeLiveData(descriptionLive, viewLifecycleOwner) {
                binding?.descriptionComponent?.setText(it)
            }

            observeLiveData(errorState, viewLifecycleOwner) {
                // Only Long values are handled; anything else is ignored.
                PostAdFragmentOnViewStateRestored2_10(this@PostAdFragment)(it as? Long ?: return@observeLiveData null)
            }

            observeLiveData(sellerType, viewLifecycleOwner) {
                binding?.locationSelector?.setText(it as? String)
            }

            // Registered with the view's lifecycle, so labels update only while views exist; the
            // slider is handled by the observer in onCreate.
            galveLioResult.observeLiveData(viewLifecycleOwner) { response ->
                val priceLayout = binding?.fragmentPostAdRootPrice ?: return@observeLiveData null
                for (index in 0 until priceLayout.childCount) {
                    (priceLayout.getChildAt(index) as? EditTextComponent)?.let { fillPriceLabel(it, (response as? GalveLio.Response)?.ranges) }
                }
            }

            observeLiveData(imagesSource, viewLifecycleOwner) {
                showChooser()
            }

            observeLiveData(isLoginLive, viewLifecycleOwner) {
                getFilterComponent()?.visibility = if (it == true) View.GONE else View.VISIBLE
            }

            observeLiveData(
                canChangeCategoryLive,
                viewLifecycleOwner
            ) {
                // Only false locks the category selector; nothing here unlocks it again.
                if (it == false) {
                    binding?.categorySelector?.setActiveState(false)
                }
            }

            observeLiveData(
                locationTextLive,
                viewLifecycleOwner
            ) {
                binding?.locationSelector?.setText(it)
            }

            attributeOptionsState.observeLiveData(viewLifecycleOwner) {
            }

            // The category's attributes, once matched, build the attribute, price and last-item sections.
            filterAttributesState.observeLiveData(viewLifecycleOwner) { event ->
                val list = (event as? AppUpdateDialogEvent<*>)?.peekContent() as? List<*>
                // Only a list whose items are all TopFilterAttributeObject is passed on; any other
                // content is ignored.
                if (list != null && list.all { it is TopFilterAttributeObject }) {
                    @Suppress("UNCHECKED_CAST")
                    ObserveAttributesFunction(this@PostAdFragment)(list as List<TopFilterAttributeObject>)
                }
            }

            categoryIdState.observeLiveData(viewLifecycleOwner) {
                lastPosition = -1
            }

            observeLiveData(imagesState, viewLifecycleOwner) { list ->
                @Suppress("UNCHECKED_CAST")
                setImageList(list as? Map<FileName, PostAdImageObject>)
            }

            navigationEvent.observeLiveDataWrapped(viewLifecycleOwner) {
                navigateIfCurrent(it, destinationId)
            }

            // A posted or edited ad's response opens the result page.
            filterSourceState.observeLiveData(viewLifecycleOwner) {
                if (it is PostAdResponseObject && !postAdResultReceived) PostAdResultHandler(this@PostAdFragment)(it)
            }
        }
        infoDialogViewModel.run {
            // Any state update of the info dialog applies the draft, its dismissal removes the
            // draft, and its loading state resets the dialog.
            stateFlow.observeLiveData(viewLifecycleOwner) {
                setDraft()
            }
            dismissEvent.observeLiveData(viewLifecycleOwner) {
                viewModel.removeDraft()
            }
            loadingState.observeLiveData(viewLifecycleOwner) {
                reset()
            }
            // The restore question's answers (DraftCheckHandler): the first refills the form, the second drops the draft.
            submitResult.observeLiveData(viewLifecycleOwner) {
                when ((it as? ActionInfo)?.title) {
                    // The answer is cleared before acting, so re-observing the same value does not
                    // apply or remove the draft twice.
                    getString(2132017493) -> { submitResult.value = null; setDraft() }
                    getString(2132017494) -> { submitResult.value = null; viewModel.removeDraft() }
                }
            }
        }
        viewModel.postMode = invokeIf(isUserEditing()) {
            PostAdMode.EDIT
        } ?: PostAdMode.CREATE

        binding!!.postAdImageList.setupLinearLayout(
            activityContext,
            resources.getDimensionPixelSize(2131165195)
        )

        binding!!.postAdImageList.adapter = imageAdapter

        // The list is drawn from state the view model kept, so uploaded images survive the view
        // being recreated.
        setImageList(viewModel.imageMapState.value)

        // A param handed back by the previous screen takes precedence over the navigation
        // argument. SendResume presets login, the category id and the parent ad id.
        val postAdParam = getPreviousBackStackValue<PostAdParam>("postAdParam") ?: args.postAdParam
        if (postAdParam is PostAdParam.SendResume) {
            viewModel.isLoginLive.value = true
            viewModel.categoryIdState.value = postAdParam.categoryId
            viewModel.adIdState.value = postAdParam.parentAdId
        }

        // the two ad period options: 0 and 1
        val periodAttributes = listOf(
            TopFilterAttributeObject(
                id = 0L,
                title = getString(2132018028),
                componentType = 8
            ).apply { value = true },
            TopFilterAttributeObject(
                id = 1L,
                title = getString(2132017484),
                componentType = 8
            )
        )
        // The first period option starts with its value set to true.
        val periodComponent = ComponentRecyclerView(activityContext, periodAttributes, null, true)
        // Inserts before the last two children. Example: with 5 children the index is 3, so the
        // new view becomes the fourth. With 0 or 1 children, max turns -2 or -1 into -1, which
        // appends it at the end.
        binding!!.extraFieldsLayout.addView(
            periodComponent,
            max(binding!!.extraFieldsLayout.childCount - 2, -1)
        )

        // Every recycler among the extra fields, including the period options just added, reports
        // its changes to onComponentValueChanged.
        for (index in 0 until binding!!.extraFieldsLayout.childCount) {
            val child = binding!!.extraFieldsLayout.getChildAt(index)
            if (child is ComponentRecyclerView) {
                child.setValueChangedListener { onComponentValueChanged(child) }
            }
        }

        // phone number input, looked up later by its id 10001
        val phoneAttribute = TopFilterAttributeObject(
            id = 10001L,
            title = getString(
                if (viewModel.isLoginLive.value.orFalse())
                    2132018030
                else 2132017198
            ),
            attributeType = 6,
            componentType = 1
        )
        val phoneView = EditTextComponent(activityContext).apply { setAttributes(phoneAttribute) }
        phoneView.visibility = View.GONE
        // A valid number is 09 followed by exactly nine digits, eleven characters in all.
        phoneView.setValidatorRegex("""^09\d{9}$""".toRegex())
        phoneView.setErrorText(getString(2132017574))
        // Since the period options raised childCount by one, the same index rule places the phone
        // input right after them, still before the last two children.
        binding!!.extraFieldsLayout.addView(
            phoneView,
            max(binding!!.extraFieldsLayout.childCount - 2, -1)
        )

        val titleComponent = binding!!.titleComponent
        // The title and description validate when focus leaves them and whenever a value is added,
        // so errors show before submitting.
        titleComponent.getInputViewEditText().setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) titleComponent.validate()
        }
        binding!!.titleComponent.setValueAddedListener {
            binding?.titleComponent?.validate()
        }
        val descriptionComponent = binding!!.descriptionComponent
        descriptionComponent.getInputViewEditText().setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) descriptionComponent.validate()
        }
        binding!!.descriptionComponent.setValueAddedListener {
            binding?.descriptionComponent?.validate()
        }

        binding!!.locationSelector.setClickListener {
            binding?.rootLayout?.hideKeyboard()
            locationViewModel.openLocationSelector()
            // Hides the keyboard, opens the location selector through the shared view model, and
            // runs ProvinceClickHandler with the clicked view.
            ProvinceClickHandler(this).invoke(it)
        }

        binding!!.categorySelector.setClickListener {
            binding?.rootLayout?.hideKeyboard()
            viewModel.openCategorySelector()
        }

        // The submit layout and the submit button both run the same validate-and-submit path.
        binding!!.submitLayout.setOnClickListener {
            saveDraftInternal()
        }
        binding!!.submitButton.setOnClickListener {
            saveDraftInternal()
        }

        binding!!.imagePickerLayout.setOnClickListener {
            showChooser()
        }

        binding!!.postAdAttachImage.setOnClickListener {
            showChooser()
        }

        // The draft check runs only for a new ad and only while the restore question is still
        // pending.
        if (!isUserEditing() && draftDialogPending) viewModel.checkDraft()
    }

    /** Leaves the form as its back button does; the older form's back and exit buttons call it. */
    fun goBack() = backCallback.handleOnBackPressed()

    /** Leaving confirmed (the older form's exit dialog): the form goes; onPause keeps its draft as on any exit. */
    fun confirmExit() = goBack()

    /** Drops what was entered, as the clear-form action does, and the saved draft, then leaves. */
    fun discardAd() {
        // The clear action ignores the view it is given; the root layout is passed only to satisfy
        // its type.
        clearFormClickListener?.invoke(binding!!.rootLayout)
        viewModel.removeDraft()
        goBack()
    }

    /** Loads the edited ad again, as the restored edit mode does (RestoredEditModeProvider). */
    fun refreshAd() {
        // Setting the posted ad id makes the view model load that ad again.
        viewModel.postedAdIdLive.value = getAdId()
    }

    /**
     * While busy, both submit controls are disabled and the progress indicator is shown; otherwise
     * the reverse.
     */
    fun setSubmitting(isVisible: Boolean) {
        binding!!.submitLayout.isEnabled = (isVisible.not())
        binding!!.submitButton.isEnabled = (isVisible.not())
        binding!!.fragmentPostAdButtonProgress.setVisibleOrGone(isVisible)
    }

    /**
     * The first call decides the id and later calls return the cached value. A value handed back
     * on the previous back stack entry wins over the navigation argument and is removed once read.
     */
    fun getAdId(): Long {
        lastChatUrl?.let {
            return it
        }

        val resultAdId: Long? = getPreviousBackStackValue<Long>("adId")
        resultAdId?.let {
            removePreviousBackStackValue("adId")
        }
        val adId = resultAdId ?: args.adId
        lastChatUrl = adId
        return adId
    }

    /**
     * The chooser dialog reports the user's choice to CameraGalleryListener, which is given this
     * fragment. The dialog is shown on the activity's fragment manager.
     */
    fun showChooser() {
        val dialog = CameraGalleryChooserDialog()
        dialog.arguments = Bundle()
        val supportFragmentManager = activity?.supportFragmentManager
        val listener = CameraGalleryListener(this)
        dialog.listener = listener
        dialog.show(supportFragmentManager!!, "CameraGalleryChooserDialog")
    }

    // the phone number input added in onViewStateRestored
    fun getFilterComponent(): EditTextComponent? {
        for (index in 0 until binding!!.extraFieldsLayout.childCount) {
            val child = binding!!.extraFieldsLayout.getChildAt(index)
            if (child.id == 10001) return child as? EditTextComponent
        }
        // Null when no child of the extra fields has that id.
        return null
    }

    /**
     * Checks the details field in order: required but empty, longer than its maximum, characters
     * outside the allowed set, and runs of digits. The first failing check sets its error text,
     * shows it and returns false.
     */
    fun isFieldsValid(): Boolean {
        val priceComponent = binding!!.detailsComponent
        val value = priceComponent.value.second.value ?: ""
        if (priceComponent.required && value.isEmpty()) {
            priceComponent.setErrorText(getString(2132018041))
            priceComponent.showError()
            return false
        }
        if (value.length > priceComponent.textMaxLength) {
            priceComponent.setErrorText(getString(2132018038))
            priceComponent.showError()
            return false
        }
        // Allowed are characters of the Unicode Arabic block U+0600 to U+06FF, whitespace, digits,
        // hyphen, underscore and comma; at least one character is needed.
        val descriptionRegex = """^[\u0600-\u06FF\s\d\-_,]+$""".toRegex()
        if (value.isNotNullOrEmpty() && descriptionRegex.matches(value).not()) {
            priceComponent.setErrorText(getString(2132018046))
            priceComponent.showError()
            return false
        }
        if (value.isNotNullOrEmpty() && """\d""".toRegex().containsMatchIn(value)) {
            // a run of more than three digits is rejected
            try {
                // Each pass finds the next digit run and stops at the first run longer than three.
                // Example: "12 345" has runs of 2 and 3, find fails and the check passes. "1 2345"
                // stops at the 4-digit run and shows the error.
                val matcher = Pattern.compile("""\d+""").matcher(value)
                do {
                    if (!matcher.find()) return true
                } while (matcher.group().length <= 3)
            } catch (e: Exception) {
                e.printStackTrace()
                // A failure while matching counts as valid.
                return true
            }
            priceComponent.setErrorText(getString(2132018044))
            priceComponent.showError()
            return false
        }
        return true
    }

    /**
     * Validates every section in screen order and submits when all pass. Each validate call comes
     * before the && so every field shows its error even after an earlier failure. The result
     * chains from location through attributes, price, title, description, details and extra
     * fields, so any failure blocks the submit.
     */
    fun saveDraftInternal() {
        analytics.dispatch(ProviderProperty(15))
        val errors = ArrayList<String?>()
        var isValid = binding!!.locationSelector.validate()
        errors.add(binding!!.locationSelector.error())
        // Only the first invalid field scrolls into view; isScrolled stops later fields from
        // moving it.
        var isScrolled = false
        if (!binding!!.locationSelector.validate()) {
            binding!!.scrollView.scrollTo(0, binding!!.locationSelector.top)
            isScrolled = true
        }

        for (index in 0 until binding!!.fragmentPostAdRootAttribute.childCount) {
            // Every child of the attribute section must be a FilterComponent; the cast throws for
            // anything else.
            val component = binding!!.fragmentPostAdRootAttribute.getChildAt(index) as FilterComponent
            isValid = component.validate() && isValid
            errors.add(component.error())
            // Since isValid carries earlier failures, once any field failed, each later attribute
            // with an error text sends this event.
            if (!isValid && component.error().isNotNullOrEmpty()) {
                analytics.dispatch(TwoFieldEvent(component.getTitleView().orEmpty(), component.error()!!, 5))
            }
            if (!component.validate() && !isScrolled) {
                binding!!.scrollView.scrollTo(0, binding!!.fragmentPostAdRootAttribute.getChildAt(index).top)
                isScrolled = true
            }
        }

        for (index in 0 until binding!!.fragmentPostAdRootPrice.childCount) {
            val child = binding!!.fragmentPostAdRootPrice.getChildAt(index)
            if (child is FilterComponent) {
                isValid = child.validate() && isValid
                errors.add(child.error())
                if (!child.validate() && !isScrolled) {
                    binding!!.scrollView.scrollTo(0, child.top)
                    isScrolled = true
                }
            }
        }

        val isTitleValid = binding!!.titleComponent.validate() && isValid
        errors.add(binding!!.titleComponent.error())
        if (!isTitleValid) {
            analytics.dispatch(
                TwoFieldEvent(
                    binding!!.titleComponent.getTitleTextView().text.toString(),
                    binding!!.titleComponent.error().orDefault("n/a"),
                    5
                )
            )
        }
        if (!binding!!.titleComponent.validate() && !isScrolled) {
            // The scroll target adds the attribute section's bottom to the title's own bottom.
            binding!!.scrollView.scrollTo(
                0,
                binding!!.fragmentPostAdRootAttribute.bottom + binding!!.titleComponent.bottom
            )
            isScrolled = true
        }

        val isDescriptionValid = binding!!.descriptionComponent.validate() && isTitleValid
        errors.add(binding!!.descriptionComponent.error())
        if (!isDescriptionValid) {
            analytics.dispatch(
                TwoFieldEvent(
                    binding!!.descriptionComponent.getTitleTextView().text.toString(),
                    binding!!.descriptionComponent.error().orDefault("n/a"),
                    5
                )
            )
        }
        if (!binding!!.descriptionComponent.validate() && !isScrolled) {
            binding!!.scrollView.scrollTo(
                0,
                binding!!.fragmentPostAdRootAttribute.bottom + binding!!.descriptionComponent.bottom
            )
            isScrolled = true
        }

        // isFieldsValid runs twice here, so its error is shown again on the second call.
        var isAllValid = isFieldsValid() && isDescriptionValid
        errors.add(binding!!.detailsComponent.error())
        if (!isFieldsValid() && !isScrolled) {
            binding!!.scrollView.scrollTo(
                0,
                binding!!.fragmentPostAdRootAttribute.bottom + binding!!.detailsComponent.bottom
            )
            isScrolled = true
        }

        // Extra fields include the phone input, which validates against its regex.
        for (index in 0 until binding!!.extraFieldsLayout.childCount) {
            val child = binding!!.extraFieldsLayout.getChildAt(index)
            if (child is FilterComponent) {
                isAllValid = child.validate() && isAllValid
                errors.add(child.error())
                if (!child.validate() && !isScrolled) {
                    binding!!.scrollView.scrollTo(0, binding!!.extraFieldsLayout.getChildAt(index).top)
                    isScrolled = true
                }
            }
        }

        if (isAllValid) {
            // Without images, a confirmation dialog asks first. Its positive button submits and
            // its negative button only closes it.
            if (viewModel.imageMapLive.value?.size.orZero() == 0) {
                AlertDialog.Builder(activityContext, 2132082699)
                    .setTitle(2132017215)
                    .setMessage(2132018059)
                    .setNegativeButton(2132018058) { _, _ ->
                    }
                    .setPositiveButton(2132017215) { dialog, _ ->
                        dialog?.dismiss()
                        submitAd()
                    }
                    .show()
                return
            }
            submitAd()
        }
    }

    fun submitAd() {
        // Example: 125000 ms elapsed gives 125 s, which formatElapsedTime turns into "02:05".
        val elapsedTime = System.currentTimeMillis() - startTime
        val postFinishedEvent = Pair(
            false,
            DateUtils.formatElapsedTime(elapsedTime / 1000)
        )
        val categoryId = getCategoryId()
        // While submitting, the request carries its category and the form is kept as no draft.
        viewModel.isSubmitting.value = true
        viewModel.populateRequest(
            binding!!.titleComponent.value.second.value!!,
            binding!!.descriptionComponent.value.second.value!!,
            getSelectedAttributes(),
            categoryId.toInt(),
            getFilterComponent()?.value?.second?.value ?: "",
            selectedImageUris,
            binding!!.detailsComponent.value.second.value
        )
        // The post title is the text of the selected period option: id 1 gets the second option's
        // string, anything else the first option's.
        val postTitle = if (categoryId == 1L) getString(2132017484) else getString(2132018028)
        viewModel.postAd(postTitle, postFinishedEvent)
    }

    // id of the selected ad period option that has a value, or 0
    fun getCategoryId(): Long {
        // Later recyclers overwrite earlier picks. Example: if only option 1 has a non-empty value
        // the result is 1, and if neither has one it stays 0.
        var categoryId = 0L
        for (index in 0 until binding!!.extraFieldsLayout.childCount) {
            val child = binding!!.extraFieldsLayout.getChildAt(index)
            if (child is ComponentRecyclerView) {
                val values = (child as IComponent<*, *>).getValue()?.second as? List<*>
                if (values != null) {
                    val selected = values
                        .filterIsInstance<Pair<*, *>>()
                        .map { it.second as SerpFilterAttributeObject }
                        .firstOrNull {
                            listOf(0L, 1L).contains(it.id) && it.value.isNotNullOrEmpty()
                        }
                    if (selected != null) {
                        categoryId = selected.id
                    }
                }
            }
        }
        return categoryId
    }

    /**
     * Collects values in section order: visible attribute fields, then every price field, then
     * every last-item field. Price and last-item fields are taken whether visible or not.
     */
    fun getSelectedAttributes(): ArrayList<SerpFilterAttributeObject> {
        val list = arrayListOf<SerpFilterAttributeObject>()
        for (index in 0 until binding!!.fragmentPostAdRootAttribute.childCount) {
            val child = binding!!.fragmentPostAdRootAttribute.getChildAt(index)
            if (child.visibility == View.VISIBLE) {
                // A recycler contributes every attribute in its list; other components contribute
                // their single value.
                if (child is ComponentRecyclerView) {
                    val values = (child as? IComponent<*, *>)?.getValue()?.second as? List<*>
                    if (values != null) {
                        list.addAll(
                            values.filterIsInstance<Pair<*, *>>()
                                .map { it.second as SerpFilterAttributeObject }
                        )
                    }
                } else {
                    ((child as? FilterComponent)?.value?.second)?.let {
                        list.add(it)
                    }
                }
            }
        }
        for (index in 0 until binding!!.fragmentPostAdRootPrice.childCount) {
            val child = binding!!.fragmentPostAdRootPrice.getChildAt(index)
            ((child as? FilterComponent)?.value?.second)?.let {
                list.add(it)
            }
        }
        for (index in 0 until binding!!.fragmentPostAdRootLastItems.childCount) {
            val child = binding!!.fragmentPostAdRootLastItems.getChildAt(index)
            ((child as? FilterComponent)?.value?.second)?.let {
                list.add(it)
            }
        }
        return list
    }

    companion object {
        @JvmStatic
        fun fillPriceLabel(component: EditTextComponent, list: List<PriceRangeObject>?) {
            val text = component.value.second.value
            val value = if (text.isNullOrEmpty()) -1L else text.toLongOrNull() ?: 0L
            val priceRange = list?.find(value)
            val labelView = component.findViewById<AppCompatTextView>(2131364154) ?: return
            if (priceRange == null) {
                // INVISIBLE keeps the label's space, so the field's height does not change when a
                // range is missing.
                labelView.visibility = View.INVISIBLE
                return
            }
            // An empty label leaves the view as it was. The range's color must be a string
            // Color.parseColor accepts, or it throws IllegalArgumentException.
            if (priceRange.label.isNotNullOrEmpty()) {
                labelView.visibility = View.VISIBLE
                labelView.text = priceRange.label
                labelView.setTextColor(Color.parseColor(priceRange.color))
            }
        }

        @JvmStatic
        fun ViewGroup.setVisibleOrGoneChildren() {
            for (index in 0 until childCount) {
                (getChildAt(index) as? FilterComponent)?.clear()
            }
        }
    }
}
