/*
 * Hosts the post-listing Compose page in a Dagger-injected fragment that also serves as the page's
 * ParentNavigator, passing most navigation requests to an optional MainNavigator; when none is
 * set, those requests do nothing. The ad id is resolved once from the previous back-stack entry or
 * the fragment arguments and then cached. It drives both the analytics event sent in onCreate and
 * the content shown on the page. Camera captures go through takePictureLauncher into
 * TakePictureResultHandler, while gallery results arrive as events from the navigator's flow and
 * are handed to ImageProvider. Opening the gallery requires read-images permission, and the
 * requested position is held until the permission result arrives.
 */
package com.lorvotro.postlisting.api

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.core.common.domain.entity.MediaFile
import com.lorvotro.core.common.presentation.location.LocationManager
import com.lorvotro.core.common.presentation.util.ImageProvider
import dagger.android.support.DaggerFragment
import events.AnalyticsEvent
import app.ui.common.NavigationUtils
import app.ui.common.isPermissionGranted
import app.ui.common.showAppSettingDialog
import com.lorvotro.postlisting.R
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.lorvotro.domain.entity.FileName as ImageFileName
import com.lorvotro.domain.entity.FilePath as ImageFilePath

class PostListingFragment : DaggerFragment(), ParentNavigator {

    /**
     * Holds the id resolved by getAdId, so later calls still return it after the back-stack value
     * has been removed on first read.
     */
    private var cachedAdId: Long? = null

    @Inject
    lateinit var analytics: EventDispatcher

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var imageProvider: ImageProvider

    @Inject
    lateinit var postListingPage: PostListingPage

    @Inject
    lateinit var locationManager: LocationManager

    var mainNavigator: MainNavigator? = null

    /**
     * Registered while the fragment is being constructed, since the Activity Result API requires
     * registration before the fragment is started.
     */
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val context = requireContext()
        // Launching in lifecycleScope cancels the processing if the fragment is destroyed first;
        // the handler moves the file work to Dispatchers.IO itself.
        lifecycleScope.launch {
            TakePictureResultHandler(this@PostListingFragment, context, result).run()
        }
    }

    /**
     * Gallery slot requested while permissions were missing; onRequestPermissionsResult reads it
     * back once access is granted.
     */
    private var pendingPosition: Int = 0
    /**
     * Receives the camera image pairs from TakePictureResultHandler; when it is null, those pairs
     * reach only ImageProvider's channel.
     */
    var resultCallback: ((List<Pair<ImageFileName, ImageFilePath>>) -> Unit)? = null
    /**
     * Checked in onViewCreated so the image-result flow is collected once per fragment instance,
     * not again each time the view is recreated.
     */
    private var flowJob: Job? = null

    override fun setResultListener(callback: ((List<Pair<ImageFileName, ImageFilePath>>) -> Unit)?) {
        resultCallback = callback
    }

    /**
     * Opens the gallery directly if either the storage or the media-images permission is held.
     * Otherwise it stores the position and requests both, and onRequestPermissionsResult continues
     * under REQUEST_READ_IMAGES.
     */
    override fun navigateToParentStep(position: Int) {
        activity?.let { activity ->
            if (isPermissionGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                || isPermissionGranted(activity, Manifest.permission.READ_MEDIA_IMAGES)
            ) {
                mainNavigator?.openGallery(position)
            } else {
                pendingPosition = position
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES),
                    REQUEST_READ_IMAGES
                )
            }
        }
    }

    override fun showProgress() {
        mainNavigator?.openCamera()
    }

    /**
     * Popping this fragment first means the result screen replaces the listing rather than
     * stacking on top of it.
     */
    override fun showPostResult(postAdResponse: PostAdResponse, zaldeFenSource: String) {
        findNavController().popBackStack()
        mainNavigator?.navigateToPostResult(postAdResponse, zaldeFenSource)
    }

    override fun openPreviewScreen() {
        mainNavigator?.navigateToHome()
    }

    override fun finishPosting() {
        onPostAdLaunchCamera()
    }

    override fun resetPostingFlow() {
        mainNavigator?.navigateToLocationPicker()
    }

    override fun popParentScreen() {
        mainNavigator?.navigateBack()
    }

    /**
     * Only the result callback is cleared; mainNavigator stays assigned.
     */
    override fun clearNavigator() {
        setResultListener(null)
    }

    override fun onBack() {
        openPreviewScreen()
    }

    override fun closeParentFlow() {
        // Without a navigator no destination matches, so no navigation happens
        val destinationId = if (mainNavigator != null) R.id.postListingFragment else -1
        // These values are stored on the current back-stack entry even when the destination check
        // below skips navigation.
        NavigationUtils.setCurrentBackStackValue(this, "requestCode", 2033)
        NavigationUtils.setCurrentBackStackValue(
            this,
            "source",
            "Post Listing"
        )
        val destination = findNavController().currentDestination
        // Navigation happens only while this fragment is the current destination, so a second call
        // made after leaving for login does nothing.
        if (destination != null && destination.id == destinationId) {
            val loginFragmentUri = Uri.parse("android-app://mobile.example/loginFragment")
            findNavController().navigate(loginFragmentUri)
        }
    }

    /**
     * Resolution order is the cached value, then a positive back-stack "adId", then the argument
     * under key_ad_id, and finally -1 when there are no arguments at all. For example, a
     * back-stack value of 0 with an argument of 42 yields 42, while a back-stack value of 15
     * yields 15. Callers treat any value above 0 as editing an existing ad.
     */
    fun getAdId(): Long {
        cachedAdId?.let { return it }
        val stateHandleAdId = NavigationUtils.getPreviousBackStackValue<Long>(this, "adId")
        if (stateHandleAdId != null) {
            // Removed as soon as it is read so a later lookup cannot reuse it; cachedAdId keeps
            // the resolved id for this instance.
            NavigationUtils.removePreviousAdId(this)
        }
        val argumentAdId = arguments?.getLong(requireContext().getString(R.string.key_ad_id)) ?: -1L
        val id = stateHandleAdId?.takeIf { it > 0L } ?: argumentAdId
        cachedAdId = id
        return id
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Editing an existing ad and posting a new one report different events
        val event = if (getAdId() > 0) AnalyticsEvent(26) else AnalyticsEvent(27)

        analytics.dispatch(event)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_compose_container, container, false)
        return view
    }

    /**
     * Clears the back-stack adId so that a later instance of this screen does not pick up this
     * ad's id.
     */
    override fun onDestroy() {
        NavigationUtils.removePreviousAdId(this)
        super.onDestroy()
    }

    /**
     * If no camera intent is returned, nothing is launched and no capture result follows.
     */
    private fun onPostAdLaunchCamera() {
        val camIntent = imageProvider.getCameraIntent(requireContext())

        if (camIntent != null) {
            takePictureLauncher.launch(camIntent)
        }
    }

    /**
     * Events carry either a list, whose items are treated as MediaFile, or an Intent; any other
     * type is ignored.
     */
    private fun handleImageResult(data: Any) {
        if (data is List<*>) {
            @Suppress("UNCHECKED_CAST")
            imageProvider.handleSelectedImages(requireContext(), data as List<MediaFile>)
        } else if (data is Intent) {
            imageProvider.handleGalleryResult(requireContext(), data)
        }
    }

    /**
     * Every permission result, whatever its request code, goes to locationManager first, before
     * the read-images case is handled.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        locationManager.onRequestPermissionsResult(requestCode, grantResults)

        if (requestCode == REQUEST_READ_IMAGES) {
            // Access counts as granted when either of the two requested permissions was granted,
            // matching the check in navigateToParentStep.
            if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        || (grantResults[1] == PackageManager.PERMISSION_GRANTED))
            ) {
                mainNavigator?.openGallery(pendingPosition)
            } else {
                // On denial, a settings dialog is shown instead of asking for the permission
                // again.
                activity?.let { activity ->
                    showAppSettingDialog(
                        REQUEST_READ_IMAGES,
                        R.string.grant_permission_access_setting_post_ad,
                        activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        null
                    )
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the camera or gallery activity.
        mainNavigator?.navigateToChat()
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, which can include the moment the camera activity covers this screen.
        mainNavigator?.navigateToPreview()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying disposal to the view tree lifecycle tears the composition down with the fragment's
        // view rather than with the fragment itself.
        val composeView = view.findViewById<ComposeView>(R.id.composeView)!!.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
        }
        composeView.setContent {
            val navController = composeView.findNavController()
            // Content is rendered only when the compose view's controller is a NavHostController.
            if (navController is NavHostController) {
                // The source comes from the previous back-stack value, then the argument, and
                // otherwise edit or post depending on whether getAdId is positive.
                postListingPage.Content(
                    viewModelFactory,
                    this@PostListingFragment,
                    imageProvider.resultFlow,
                    getAdId(),
                    NavigationUtils.getPreviousBackStackValue<String>(this@PostListingFragment, KEY_PAID_FEATURE_SOURCE)
                        ?: arguments?.getString(KEY_PAID_FEATURE_SOURCE)
                        ?: if (getAdId() > 0) KEY_EDIT_LISTING else KEY_POST_LISTING,
                    analytics
                )
            }
        }

        if (flowJob == null) {
            // Only event content not already handled is passed to handleImageResult; collection
            // lives in lifecycleScope until the fragment is destroyed.
            flowJob = mainNavigator?.getImageResultLiveData()
                ?.onEach { event ->
                    event?.getContentIfNotHandled()?.let { data ->
                        handleImageResult(data)
                    }
                }
                ?.launchIn(lifecycleScope)

        }
    }

    companion object {
        const val KEY_POST_LISTING = "PostListing"
        const val KEY_PAID_FEATURE_SOURCE = "zaldeFenSource"
        const val KEY_EDIT_LISTING = "EditListing"
        /**
         * Request code matched in onRequestPermissionsResult and passed to the settings dialog on
         * denial.
         */
        const val REQUEST_READ_IMAGES = 2006
    }
}
