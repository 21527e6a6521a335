/*
 * Hosts the app's bottom-navigation shell. It inflates a layout that holds a nested navigation
 * host and a bottom bar, wires the bar to that host's controller, and implements MainNavigator so
 * the post-listing flow can ask it to open the camera, the gallery, web pages or the post result
 * sheet, or to go back. In onCreate it gets MainViewModel and ChatUnreadCountViewModel scoped to
 * the activity and BottomNavigationViewModel scoped to this fragment, then observes loading,
 * errors, bar visibility, badge counts and the update event. Listeners on the nested controller
 * and the bar are attached in onViewStateRestored, after the binding exists. Picked images come
 * back through the current back-stack entry's saved state, which getImageResultLiveData exposes as
 * a Flow and clears after each emission.
 */
package com.lorvotro.presentation.ui.main.fragment.view

import com.google.android.material.snackbar.Snackbar
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.core.common.presentation.util.ImageResult
import com.lorvotro.domain.entity.AppVersionObject
import com.lorvotro.domain.entity.lormedor.ViewGrowthObject
import com.lorvotro.postlisting.api.MainNavigator
import com.lorvotro.postlisting.api.PostAdResponse
import com.lorvotro.postlisting.api.model.LocationType
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.dialog.infodialog.ActionInfo
import com.lorvotro.presentation.common.dialog.infodialog.ButtonPositioning
import com.lorvotro.presentation.common.dialog.infodialog.ButtonStyle
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialogParams
import com.lorvotro.presentation.common.extension.createMessageDialog
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.observeLiveDataWrapped
import com.lorvotro.presentation.common.extension.setBottomNavBadge
import com.lorvotro.presentation.common.extension.setCartBadge
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.navigation.bottom.viewmodel.BottomNavigationViewModel
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.databinding.FragmentMainBinding
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel
import com.lorvotro.presentation.ui.main.MainActivity
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import app.ui.widget.LoadingDialog
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import com.lorvotro.core.common.data.category.CategoryCollectFlow
import com.lorvotro.domain.entity.postad.PostAdGalleryObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

class MainFragment : BaseFragment(), MainNavigator {

    private var _binding: FragmentMainBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window _binding is null and
     * this getter throws.
     */
    private val binding get() = _binding!!
    var lastCount: Int? = null
    lateinit var chatUnreadCountViewModel: ChatUnreadCountViewModel
    private lateinit var bottomNavigationViewModel: BottomNavigationViewModel
    private val eventSubject: PublishSubject<Any> = PublishSubject.create()

    @Inject
    lateinit var preferencesHelper: PreferencesStore
    private val screenName = "home"

    override fun getScreenName() = screenName
    /**
     * Hides the bottom bar through the view model; the change reaches bottomNavigationVisibility
     * through the visibility observer registered in onCreate.
     */
    override fun navigateToChat() = mainViewModel.setVisible(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Taking these from requireActivity() gives any fragment of the same activity the same
        // instance. BottomNavigationViewModel is requested with this fragment as owner, so it
        // lives and dies with the fragment.
        chatUnreadCountViewModel =
            ViewModelProvider(requireActivity(), factory)[ChatUnreadCountViewModel::class.java]
        bottomNavigationViewModel =
            ViewModelProvider(this, factory)[BottomNavigationViewModel::class.java]
        mainViewModel =
            ViewModelProvider(requireActivity(), factory)[MainViewModel::class.java]

        // Every error event is shown as a short snackbar through BaseFragment's showResultMessage.
        mainViewModel.errorEvent.observeLiveData(this) { showResultMessage(it, Snackbar.LENGTH_SHORT) }

        // progress is created lazily. If the fragment has no context on first access, the cached
        // value stays null and later loading changes are ignored.
        mainViewModel.isLoading.observeLiveData(this) {
            progress?.run {
                if (it) show() else dismiss()
            }
        }
        // The visibility flag switches the bar between visible and gone, so a hidden bar takes no
        // layout space.
        mainViewModel.visibility.observeLiveData(this, ::bottomNavigationVisibility)
        chatUnreadCountViewModel.unreadCountLazy.value.observeLiveData(this) {
            binding.bottomNavigationView.setBottomNavBadge(it)
        }
        bottomNavigationViewModel.unreadNotificationsCount.observeLiveData(this) {
            binding.bottomNavigationView.setCartBadge(it)
        }

        mainViewModel.updateDialog.observeLiveDataWrapped(this, ::observeUpdateDialog)

        bottomNavigationViewModel.unreadNotificationsCount.observeLiveData(this, ::observeNotificationCount)
        chatUnreadCountViewModel.unreadCountLazy.value.observeLiveData(this, ::observeUnreadChatCount)

        // savedInstanceState is non-null after a configuration change or a state restore. Checking
        // only on a fresh creation keeps the update check and its dialog from repeating on those
        // recreations.
        if (savedInstanceState == null) {
            mainViewModel.checkForUpdate()
        }
    }

    private fun bottomNavigationVisibility(isVisible: Boolean) {
        binding.bottomNavigationView.setVisibleOrGone(isVisible)
    }

    private fun observeNotificationCount(count: Int) {
        binding.bottomNavigationView.setCartBadge(count)
    }

    private fun observeUnreadChatCount(count: Int) {
        binding.bottomNavigationView.setBottomNavBadge(count)
    }

    /**
     * Turns the version object into dialog arguments. Only forceUpdate == false counts as
     * optional: the update action gets true as its second argument and an "update later" action is
     * added. For true or null, only the update action is offered and popUpTo options are applied.
     * Example: forceUpdate = null gives one button plus popUpTo.
     */
    private fun observeUpdateDialog(event: AppVersionObject) {
        val actionInfo = ActionInfo(
            event.action,
            event.forceUpdate == false
        )
        val infoDialogParams = InfoDialogParams(
            firstAction = actionInfo,
            secondAction = if (event.forceUpdate == false) ActionInfo(
                getString(R.string.update_later)
            ) else null,
            buttonStyle = ButtonStyle.Filled,
            buttonPositioning = ButtonPositioning.Sticky,
            items = event.dialogContent
        )
        val action = MainFragmentDirections.actionMainFragmentToUpdateFragment(
            infoDialogParams,
            event
        )


        // If an update screen is already on the back stack, inclusive popUpTo removes it before
        // the new one is pushed, so a forced update does not stack two copies. Optional updates
        // use default options.
        val options = if (event.forceUpdate == false) null else
            NavOptions.Builder().setPopUpTo(
                R.id.updateFragment,
                inclusive = true
            )
                .build()
        // The navigation is performed only while the shell (the action's source) is the current
        // destination; in any other state the event is dropped.
        if (findNavController().currentDestination?.id == R.id.mainFragmentNavigation) {
            findNavController().navigate(action, options)
        }
    }

    @Inject
    internal lateinit var factory: ViewModelFactory

    lateinit var mainViewModel: MainViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentMainBinding.inflate(inflater, container, false).apply {
        // The binding is stored before root is returned, so code running after onCreateView can
        // reach the views.
        _binding = this
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view hierarchy be released while the fragment
        // instance survives, for example on the back stack.
        _binding = null
    }

    /**
     * Runs on every view creation, after view state is restored, so each new view hierarchy gets
     * its own bar and controller listeners. Passing true makes the lifecycle callbacks recursive,
     * so they also see fragments nested inside child fragments.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val navController = binding.navHostContainer.findNavController()
        childFragmentManager.registerFragmentLifecycleCallbacks(
            PostListingAttachCallbacks(this),
            true
        )
        navController.addOnDestinationChangedListener(
            MainFragmentDestinationListener(
                this
            )
        )
        // Reselecting one of the four listed tabs only brings the bar back into view. Reselecting
        // any other item does nothing.
        binding.bottomNavigationView.setOnItemReselectedListener {
            val tabId = it.itemId
            when (tabId) {
                R.id.fragmentNotification -> mainViewModel.setVisible(true)
                R.id.fragmentHome -> mainViewModel.setVisible(true)
                R.id.fragmentMailbox -> mainViewModel.setVisible(true)
                R.id.fragmentProfile -> mainViewModel.setVisible(true)
                else -> Unit
            }
        }
        // setupWithNavController installs its own item-selected listener and keeps the checked
        // item in sync with the current destination. The custom listener set below replaces only
        // the selection part, so it must come after this call or the mailbox override would be
        // lost.
        binding.bottomNavigationView.setupWithNavController(binding.navHostContainer.findNavController())

        // A null tint list draws the menu icons with their own drawable colors instead of the
        // bar's tint.
        binding.bottomNavigationView.itemIconTintList = null

        // The mailbox tab opens the chats web page instead of a destination of the graph
        binding.bottomNavigationView.setOnItemSelectedListener {
            // The value returned decides whether the tapped item becomes checked. Returning false
            // for the mailbox keeps the previous tab highlighted while the web page opens. Other
            // tabs are checked only if NavigationUI finds a matching destination.
            when (it.itemId) {
                R.id.fragmentMailbox -> {
                    openMyChats()
                    false
                }

                else -> NavigationUI.onNavDestinationSelected(it, navController)
            }
        }
    }

    override fun navigateToLocationPicker() {
        // The query carries the stored ticket and the current dark-theme flag, so the web page can
        // follow the session and theme of the app.
        val url =
            "${mainViewModel.baseUrl}/faq?&xTicket=${preferencesHelper.getXTicket()}&fromApp=true&darkMode=${mainViewModel.isDarkTheme()}"
        binding.navHostContainer.findNavController().apply {
            // These values go into the entry that is current before navigating, which ends up
            // directly beneath the web view opened by the deep-link URI. They are not passed as
            // navigation arguments.
            currentBackStackEntry?.savedStateHandle?.set("url", url)
            currentBackStackEntry?.savedStateHandle?.set("showUrl", false)
            currentBackStackEntry?.savedStateHandle?.set("isDeepLinkDisabled", true)
            currentBackStackEntry?.savedStateHandle?.set("isFromCheckout", false)
            currentBackStackEntry?.savedStateHandle?.set("fromDranoLinOrMyShop", true)
            navigate(Uri.parse("android-app://app.example/webViewFragment"))
        }
    }

    override fun getImageResultLiveData(): Flow<ImageResult?> {
        val navController = binding.navHostContainer.findNavController()
        // With no current back-stack entry the result is emptyFlow(), which completes without
        // emitting.
        val navigationEvents = navController.currentBackStackEntry?.savedStateHandle?.run {
            merge(
                // The app's gallery page hands back its picked objects; selector 18 maps them to media files.
                CategoryCollectFlow(getStateFlow<List<PostAdGalleryObject>?>(key = "PHOTO_FROM_GALLERY", null), 18)
                    .map { photos -> photos?.let { ImageResult(it) } },
                // The system gallery's answer, which the phone gallery screen hands back.
                getStateFlow<Intent?>(key = "pickPhotoFromGallery", null).map { data -> data?.let { ImageResult(it) } }
            ).map { it as? ImageResult }.onEach {
                set(key = "PHOTO_FROM_GALLERY", null)
                set(key = "pickPhotoFromGallery", null)
            }
        } ?: emptyFlow()
        return navigationEvents
    }

    override fun openCamera() {
        binding.navHostContainer.findNavController().navigate(
            R.id.action_global_photoFragment
        )
    }

    /**
     * Passes the number of images already chosen and an empty array of URIs to the gallery
     * destination.
     */
    override fun openGallery(selectedImageCount: Int) {
        binding.navHostContainer.findNavController().navigate(
            R.id.action_global_galleryFragment, bundleOf(
                "from" to 101,
                "selectedImageCount" to selectedImageCount,
                "imageListUri" to arrayOfNulls<String>(0)
            )
        )
    }

    override fun navigateToPostResult(
        postAdResponse: PostAdResponse,
        zaldeFenSource: String
    ) {
        val navController = binding.navHostContainer.findNavController()
        // Reduces the category to two levels. Level 2 uses its parent as first level and itself as
        // second. Level 3 uses its grandparent and parent, so the item itself is dropped. Example:
        // level 3 item C under B under A gives first A, second B. Any other level leaves all four
        // null.
        val parentCategoryId: Long?
        val parentCategoryTitle: String?
        val childCategoryId: Long?
        val childCategoryTitle: String?
        when (postAdResponse.categoryItem.level) {
            2 -> {
                val parentCategory = postAdResponse.categoryItem.parentCategory
                parentCategoryId = parentCategory?.id
                parentCategoryTitle = parentCategory?.name
                childCategoryId = postAdResponse.categoryItem.id
                childCategoryTitle = postAdResponse.categoryItem.name
            }

            3 -> {
                val parentCategory = postAdResponse.categoryItem.parentCategory
                parentCategoryId = parentCategory?.parentCategory?.id
                parentCategoryTitle = parentCategory?.parentCategory?.name
                childCategoryId = parentCategory?.id
                childCategoryTitle = parentCategory?.name
            }

            else -> {
                parentCategoryId = null
                parentCategoryTitle = null
                childCategoryId = null
                childCategoryTitle = null
            }
        }
        // Reduces the location to region and city. Province fills only the region. City is the
        // city, and its parent is the region. District uses its parent as the city and its
        // grandparent as the region. Any other type leaves all four null.
        val provinceId: Long?
        val provinceTitle: String?
        val locationId: Long?
        val locationTitle: String?
        when (postAdResponse.locationItem.type) {
            LocationType.Province -> {
                provinceId = postAdResponse.locationItem.id
                provinceTitle = postAdResponse.locationItem.name
                locationId = null
                locationTitle = null
            }

            LocationType.City -> {
                locationId = postAdResponse.locationItem.id
                locationTitle = postAdResponse.locationItem.name
                provinceId = postAdResponse.locationItem.parent?.id
                provinceTitle = postAdResponse.locationItem.parent?.name
            }

            LocationType.District -> {
                locationId = postAdResponse.locationItem.parent?.id
                locationTitle = postAdResponse.locationItem.parent?.name
                provinceId = postAdResponse.locationItem.parent?.parent?.id
                provinceTitle = postAdResponse.locationItem.parent?.parent?.name
            }

            else -> {
                provinceId = null
                provinceTitle = null
                locationId = null
                locationTitle = null
            }
        }
        // The sheet receives one ViewGrowthObject and the source string. Missing parents along the
        // chain become null fields rather than failing.
        navController.navigate(
            R.id.action_global_postResultBottomSheetDialogFragment,
            bundleOf(
                "VIEW_GROWTH_OBJECT" to ViewGrowthObject(
                    adId = postAdResponse.id,
                    action = postAdResponse.action,
                    firstLevelCategoryId = parentCategoryId,
                    secondLevelCategoryId = childCategoryId,
                    firstLevelCategoryName = parentCategoryTitle,
                    secondLevelCategoryName = childCategoryTitle,
                    regionId = provinceId,
                    regionName = provinceTitle,
                    cityId = locationId,
                    cityName = locationTitle,
                    modal = postAdResponse.paymentDetails,
                    packageCode = null
                ),
                "zaldeFenSource" to zaldeFenSource
            )
        )
    }

    /**
     * Shows the bottom bar again when the preview is opened.
     */
    override fun navigateToPreview() = mainViewModel.setVisible(true)
    override fun navigateBack() {
        // Only a MainActivity host is signalled, by setting its location selector's flag to true.
        // Any other host makes this call a no-op.
        when (val fragment = activity) {
            is MainActivity -> {
                with(fragment.locationSelectViewModel) {
                    locationLiveData.value = true
                }
            }
        }
    }

    override fun navigateToHome() {
        // Pops one entry from the nested host's back stack, not from the outer graph that holds
        // this fragment.
        binding.navHostContainer.findNavController().popBackStack()
    }


    private fun openMyChats() {
        // trimEnd removes every trailing slash, so the path joins with exactly one. Example:
        // "base//" becomes "base/session/myChats?fromApp=true".
        val baseUrlWithSeparator = mainViewModel.baseUrl.trimEnd('/')
        var urlString = "$baseUrlWithSeparator/session/myChats?fromApp=true"
        val xTicket = mainViewModel.getPreferencesHelper().getXTicket()
        // The ticket parameter is added only when the stored value is neither null nor empty.
        // Otherwise the page opens without it.
        if (xTicket.isNullOrEmpty().not()) {
            urlString += "&xTicket=${mainViewModel.getPreferencesHelper().getXTicket()}"
        }
        // These arguments keep the bar visible and hide the toolbar inside the web view, and they
        // mark the page as needing authentication.
        val bundle = bundleOf(
            "url" to urlString,
            "showBottomNavigationView" to true,
            "showToolbar" to false,
            "isAuthRequired" to true
        )
        binding.navHostContainer.findNavController().navigate(
            R.id.webViewFragment, bundle
        )
    }

    /**
     * Built on first use as a cancelable dialog whose callback dismisses the dialog it receives.
     * It is then reused for every loading change.
     */
    private val progress: LoadingDialog? by lazy {
        context?.createMessageDialog(
            getString(R.string.loading),
            cancelable = true
        ) {
            it?.dismiss()
        }
    }
}
