/*
 * Runs the chat screen: it connects the chat view model's LiveData to the message list, the input
 * bar, the secure purchase bar, the blocked-chat card and the toolbar, and turns taps back into
 * view model calls. View models and most observers are created in onCreate with the fragment as
 * owner, so they live longer than any one view. Each new view is bound in onCreateView, gets its
 * attachment stub in onViewCreated and its click listeners, lists and back-stack result observers
 * in onViewStateRestored. Results from other screens arrive as back-stack values, a child fragment
 * result, permission results and activity results. Each of these ends in a view model call or a
 * navigation.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import app.chat.adapter.ChatMessageAdapter
import com.lorvotro.domain.entity.DomainObject
import app.chat.adapter.PredefinedMessagesAdapter
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentBinding
import app.binding.PanelBinding
import app.roomaction.RoomActionPopup
import app.roomaction.RoomOptionAltItem
import app.roomaction.RoomOptionItem
import app.roomaction.RoomOptionSecondaryItem
import app.ui.toolbar.BaseFragment2
import app.binding.ChatFragmentBinding
import app.binding.ToolbarBinding
import app.viewmodel.ViewModelProviderFactory
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.domain.entity.addetails.AdDetailsInstanceObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.chat.ChatImageSource
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.postad.PostAdGalleryObject
import com.lorvotro.domain.entity.chat.mapToAdObject
import com.lorvotro.domain.entity.dranolin.DranoLinStatusObject
import com.lorvotro.domain.entity.dranolin.SecureStatus
import com.lorvotro.domain.entity.infoDialog.InfoDialogDescriptionObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogTitleObject
import com.lorvotro.presentation.common.dialog.infodialog.ActionInfo
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialog
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialogParams
import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModel
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.createMessageDialog
import com.lorvotro.presentation.common.extension.getCurrentBackStackValue
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.hasPermission
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.observeLiveDataWrapped
import com.lorvotro.presentation.common.extension.removeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.extension.setupLinearLayout
import com.lorvotro.presentation.common.extension.showPermissionRationale
import com.lorvotro.presentation.common.toolbar.policy.ToolbarMenuPolicy
import com.lorvotro.presentation.common.util.ImageProvider2
import com.lorvotro.presentation.ui.chat.fragment.components.InputAwareLayout
import com.lorvotro.presentation.ui.chat.fragment.components.AttachmentCallback
import com.lorvotro.presentation.ui.chat.fragment.components.AttachmentKeyboard
import com.lorvotro.presentation.ui.chat.fragment.components.InputPanel
import com.bumptech.glide.load.engine.bitmap_recycle.d
import com.lorvotro.analytics.base.EventDispatcher
import android.view.ViewStub
import android.widget.Toast
import com.lorvotro.domain.entity.rate.RateType
import com.lorvotro.presentation.ui.rate.SubmitRateDataObject
import com.lorvotro.presentation.ui.rate.viewmodel.SubmitRateViewModel
import com.lorvotro.presentation.ui.chat.fragment.viewmodel.ChatViewModel
import com.lorvotro.presentation.ui.chat.fragment.viewmodel.ToggleChatLogsViewModel
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import events.ChatEvent
import javax.inject.Inject

// ChatFragmentBinding's variant 3 slots, by the role they have on this screen.
internal val ChatFragmentBinding.chatInput get() = contentView as ContentBinding
/**
 * The secure purchase bar: its root shows unless the status is disabled or old-chat, and its
 * firstButton fetches the status again.
 */
private val ChatFragmentBinding.dranoLinBar get() = listView as PanelBinding
private val ChatFragmentBinding.chatActionCard get() = sideView as PanelBinding
/**
 * These getters cast a generic binding slot on every access, so a layout whose slot holds another
 * view type throws ClassCastException on first use.
 */
private val ChatFragmentBinding.chatMessagesRecyclerView get() = inputView as RecyclerView
private val ChatFragmentBinding.chatPreDefinedMessagesRecyclerView get() = subtitleText as RecyclerView
/**
 * The layout that swaps the soft keyboard for the attachment keyboard and reports which input is
 * current.
 */
private val ChatFragmentBinding.chatInputAwareLayout get() = footerView as InputAwareLayout
/**
 * Shown and hidden by the view model's isLoading observer.
 */
private val ChatFragmentBinding.chatProgressBar get() = searchView as ContentLoadingProgressBar
internal val ChatFragmentBinding.loadingIndicator get() = searchView
// The toolbar as ChatSubtitleObserver names it.
internal val ToolbarBinding.toolbarSubtitle get() = subtitleText
// The names UpdateMessagesReference gives the empty-chat hint and the list's refill.
internal val ChatFragmentBinding?.emptyChatHint get() = this!!.titleText
/**
 * Replaces the items in place and notifies nothing. The rows redraw only once a caller notifies
 * the adapter, as the messages observer in onCreate does after its own refill.
 */
internal fun ChatMessageAdapter.clearAndAddAll(messages: List<DomainObject>) {
    items.clear()
    items.addAll(messages)
}

/**
 * Acts as the toolbar's menu policy (title, visibilities and the more, call and header clicks) and
 * as the attachment keyboard's callback. It hands most of its actions to observer and action
 * classes that take the fragment itself.
 */
class ChatFragment : BaseFragment2(), ToolbarMenuPolicy, AttachmentCallback {

    companion object {

        /**
         * The child fragment manager listens under this key, so the block screen opened from the
         * room menu has to send its result under the same key.
         */
        private const val CHAT_BLOCK_REQUEST_KEY = "CHAT_BLOCK_REQUEST_KEY"
        /**
         * Request codes let onRequestPermissionsResult tell the location request apart from the
         * gallery request.
         */
        private const val REQUEST_CODE_LOCATION_PERMISSION = 2001
        private const val REQUEST_CODE_GALLERY_PERMISSION = 2006

        /**
         * Read from the previous back stack entry by currentChat.
         */
        private const val CHAT_OBJECT_KEY = "chatObject"

    }

    /**
     * Every ViewModelProvider here uses this factory, so injection must be done before onCreate
     * runs.
     */
    @Inject
    lateinit var factory: ViewModelProviderFactory

    /**
     * Opens the camera and turns the gallery and camera activity results (1004, 1005) into images
     * for the view model.
     */
    @Inject
    lateinit var imageProvider: ImageProvider2

    /**
     * Built in onCreate, before any view exists, and reattached to each new message list in
     * onViewStateRestored.
     */
    internal lateinit var adapter: ChatMessageAdapter

    private lateinit var predefinedMessagesAdapter: PredefinedMessagesAdapter

    /**
     * The chat, logs and rate view models are scoped to this fragment. The main and info dialog
     * view models are scoped to the activity and shared with other screens.
     */
    lateinit var viewModel: ChatViewModel
    lateinit var mainViewModel: MainViewModel
    private lateinit var terminalViewModel: ToggleChatLogsViewModel
    private lateinit var infoDialogViewModel: InfoDialogViewModel
    private lateinit var submitRateViewModel: SubmitRateViewModel

    /**
     * Set in onCreateView and cleared in onDestroyView. The fragment-owned observers therefore use
     * safe calls, while the listeners set up per view use !! because they only run while a view
     * exists.
     */
    var binding: ChatFragmentBinding? = null

    /**
     * The toolbar binding under the name other classes use for it.
     */
    val detailBinding get() = toolbarBinding

    // The loading dialog ShowLoadingReference shows and dismisses, made as the SERP makes its own.
    val loadingDialog = lazy {
        // Built on first access only. If the fragment has no context at that moment, the lazy
        // keeps null for good.
        context?.createMessageDialog(getString(R.string.loading_general))
    }

    /** The secure-purchase button whose popup is open (HandleDranoLinPopupActionReference). */
    var selectedButtonId: String? = null

    /**
     * Replaced on each onViewCreated with one bound to that view's stub. Reading it before the
     * first view throws UninitializedPropertyAccessException.
     */
    internal lateinit var attachmentStub: d

    private val chatArgs by navArgs<ChatFragmentArgs>()

    /**
     * The destination that guarded navigations compare against, so a navigation fires only while
     * this screen is current.
     */
    private val currentDestinationId = R.id.chatFragment

    /** This screen's destination, as ChatActionObserver names it. */
    val navId get() = currentDestinationId

    /**
     * No fixed title: setToolbarTitle fills it from the chat's title whenever the chat object
     * changes.
     */
    override fun getTitle(): Int? = null

    // The toolbar parts this screen hides
    override val overflowIconVisibility: Int = View.GONE

    override val avatarVisibility: Int = View.GONE

    /**
     * Stays visible because ChatSubtitleObserver writes the connection state and nickname into it.
     */
    override val subtitleVisibility: Int
        get() = View.VISIBLE

    override fun getProfileIconVisibility(): Int = View.VISIBLE

    override fun getScreenName(): String = "Chat"

    /**
     * While the attachment panel is open, back closes it, and a screen opened over the chat closes
     * before the chat does.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        // Checks run in a fixed order: the open attachment panel first, then a child screen, and
        // only then the chat itself.
        override fun handleOnBackPressed() {
            val layout = binding?.chatInputAwareLayout
            if (layout != null && layout.isAttachmentVisible()) {
                layout.hideAttachmentKeyboard(false)
            } else if (childFragmentManager.backStackEntryCount > 0) {
                // A screen opened over the chat (the block reasons) closes first.
                childFragmentManager.popBackStack()
            } else {
                // Disabled before navigateUp so that this callback does not catch the same back
                // press again. onResume turns it back on.
                isEnabled = false
                findNavController().navigateUp()
            }
        }
    }

    /**
     * A chat the opening screen stored on its back stack entry under "chatObject" (the web view and
     * the listing set it there before navigating here) takes precedence over the navigation argument.
     */
    fun currentChat(): ChatObject? = getPreviousBackStackValue<ChatObject>(CHAT_OBJECT_KEY)
        ?: chatArgs.chatObject

    /**
     * The view models must exist before the adapters, because the adapters' click lambdas and
     * setAdapterHandler call into the chat view model. Every observer below uses the fragment as
     * owner, so it is registered once per fragment, not once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory).get(ChatViewModel::class.java)
        terminalViewModel =
            ViewModelProvider(this, factory).get(ToggleChatLogsViewModel::class.java)
        mainViewModel =
            ViewModelProvider(requireActivity(), factory).get(MainViewModel::class.java)
        // Every row's clicks go to the view model, which marks the chat read up to a tapped
        // opponent message and hands a row's own action back to ChatActionObserver.
        adapter = ChatMessageAdapter { viewModel.onMessageAction(it) }
        predefinedMessagesAdapter = PredefinedMessagesAdapter { viewModel.sendPredefinedMessage(it) }
        // The view model gets the adapter's handler so it can act on rows directly.
        viewModel.setAdapterHandler(adapter.handler)
        submitRateViewModel = ViewModelProvider(this, factory).get(SubmitRateViewModel::class.java)
        infoDialogViewModel =
            ViewModelProvider(requireActivity(), factory).get(InfoDialogViewModel::class.java)
        // A result under this key with CHAT_BLOCK_RESULT_KEY true marks the chat blocked.
        childFragmentManager.setFragmentResultListener(CHAT_BLOCK_REQUEST_KEY, this, ChatFragmentResultListener(this))

        with(viewModel) {
            // Each emission replaces the whole list and redraws every row.
            messagesLiveData.observeLiveData(this@ChatFragment) {
                adapter.items.clear()
                adapter.items.addAll(it)
                adapter.notifyDataSetChanged()
                // titleText is the empty-chat hint: it shows only while the list is empty.
                binding?.titleText?.isVisible = it.isEmpty()
                // The list follows its newest message, at its end.
                if (it.isNotEmpty()) binding?.chatMessagesRecyclerView?.scrollToPosition(it.size - 1)
            }
            observeLiveData(predefinedMessages, this@ChatFragment) {
                predefinedMessagesAdapter.submitList(it)
            }
            dranoLinStatusLiveData.observeLiveData(this@ChatFragment) {
                // Example: a status of STATE_OLD_CHAT hides the bar. Any status other than
                // disabled or old-chat shows it.
                binding?.dranoLinBar?.root?.isVisible =
                    it.status != SecureStatus.STATE_DISABLED && it.status != SecureStatus.STATE_OLD_CHAT
                // Every new status rebuilds the dialog parameters, so the next showStatus opens
                // with the latest title and description.
                infoDialogViewModel.statusDialog.value = dranoLinStatusDialog(it)
            }
            isLoading.observeLiveData(this@ChatFragment) {
                if (it == true) binding?.chatProgressBar?.show() else binding?.chatProgressBar?.hide()
            }
            // The connection's state, then the other side's nickname, is the toolbar's subtitle.
            messageEvent.observeLiveData(this@ChatFragment, ChatSubtitleObserver(this@ChatFragment))
            errorEvent.observeLiveData(this@ChatFragment, SecondShowMessageReference(this@ChatFragment))
            // The number is dialled, not called: the dialer opens with it filled in.
            phoneNumberEvent.observeLiveData(this@ChatFragment, PhoneCallObserver(this@ChatFragment))
            captchaState.observeLiveData(this@ChatFragment, CaptchaDialogAction(this@ChatFragment))
            // Goes through the activity's dispatcher, so backCallback gets the press first while
            // it is enabled and registered.
            closeEvent.observeLiveData(this@ChatFragment) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            chatObject.observeLiveData(this@ChatFragment) {
                // The card shows only for a blocked chat; its first button unblocks and its second
                // leaves the screen.
                binding?.chatActionCard?.root?.isVisible = it.isBlocked()
                setToolbarTitle(it.title)
            }
            messageAction.observeLiveData(this@ChatFragment, ChatActionObserver(this@ChatFragment))
            showKeyboardEvent.observeLiveData(this@ChatFragment) {
                // The lambda ends with Unit because requestFocus returns a Boolean.
                binding?.chatInput?.chatTextEdit?.requestFocus()
                Unit
            }
            rateSummary.observeLiveData(this@ChatFragment) {
                // The rating view model is given the summary it needs for a later rating.
                submitRateViewModel.bindAd(it)
            }
            terminalViewModel.chatLogsEnabled.observeLiveData(this@ChatFragment) {
                // A null value counts as logs off.
                adapter.setLogsEnabled(it == true)
            }
            submitRateViewModel.rateMessage.observeLiveData(this@ChatFragment) {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
            // The secure purchase status shows in the info dialog. Positive answer requests the
            // call. Negative answer reloads the secure purchase status, which shows again.
            infoDialogViewModel.showStatus.observeLiveDataWrapped(this@ChatFragment) {
                // Shown as a child fragment under the tag "dranoLinStatus", with the parameters
                // passed under "infoDialogParams".
                InfoDialog().apply { arguments = bundleOf("infoDialogParams" to it) }
                    .show(childFragmentManager, "dranoLinStatus")
            }
            observeLiveDataWrapped(infoDialogViewModel.positiveAction, this@ChatFragment) {
                viewModel.requestCall(null, null)
            }
            observeLiveDataWrapped(infoDialogViewModel.negativeAction, this@ChatFragment) {
                viewModel.loadDranoLinStatus()
            }
            // Once a status load finishes, the info dialog view model is asked for the status
            // again. That may lead to showStatus and the dialog above.
            observeLiveData(dranoLinStatusLoaded, this@ChatFragment) {
                infoDialogViewModel.getStatus()
            }
            observeLiveData(locationPermissionEvent, this@ChatFragment) {
                // The answer arrives in onRequestPermissionsResult under
                // REQUEST_CODE_LOCATION_PERMISSION.
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                    REQUEST_CODE_LOCATION_PERMISSION
                )
            }
            observeLiveData(deepLink, this@ChatFragment) {
                // The deep link is followed only while this screen is still the current
                // destination.
                navigateToDeepLinkIfAt(currentDestinationId, this@ChatFragment, it)
            }
        }
    }

    /**
     * Each inflated view gets a new binding, which onDestroyView drops again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (inflater.inflate(2131558721, container, false)).let {
            binding = ChatFragmentBinding.bind(it)
            return it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the inflated layout has no attachment_stub.
        val viewStub: ViewStub = view.findViewById<ViewStub>(R.id.attachment_stub)!!
        // loadGalleryImages later reads this view's stub through inflatedView and view().
        attachmentStub = d(6, false).also { it.stub = viewStub }
        // The chat's toolbar has back and the room's actions; the shared toolbar's other buttons stay hidden.
        toolbarBinding?.run {
            backButton.setImageResource(R.drawable.ic_heading_back)
            moreButton.setImageResource(R.drawable.ic_more_point)
            listOf(searchButton, menuButton, shareButton, filterButton, sortButton).forEach { it.visibility = View.GONE }
        }
        // The fragment-owned observers do not deliver again to a newly created view, so the last
        // subtitle and title are applied by hand here.
        viewModel.messageEvent.value?.let(ChatSubtitleObserver(this))
        viewModel.chatObject.value?.let { setToolbarTitle(it.title) }
        // The edit box follows isSendEnabled only while this view lives; null counts as disabled.
        viewModel.isSendEnabled.observeLiveData(viewLifecycleOwner) {
            binding?.chatInput?.chatTextEdit?.isEnabled = it == true
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Every change to the text refreshes the send and attach buttons.
        binding!!.chatInput.chatTextEdit.doAfterTextChanged {
            updateSendButton()
        }
        // Fetches the secure purchase status and asks the info dialog view model for it, which can
        // open the status dialog.
        binding!!.dranoLinBar.firstButton.setOnClickListener {
            viewModel.getDranoLinStatus()
            infoDialogViewModel.getStatus()
        }
        binding!!.chatInput.chatAttachButton.setOnClickListener {
            requestGalleryImages()
        }
        binding!!.chatInput.chatCameraButton.setOnClickListener {
            imageProvider.openCamera()
        }
        binding!!.chatActionCard.firstButton.setOnClickListener {
            viewModel.unblockChat()
        }
        binding!!.chatActionCard.secondButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Selected media wins over text. Media is sent and any typed text stays. Without media,
        // the text is sent and the box is cleared.
        binding!!.chatInput.chatSendButton.setOnClickListener {
            if (hasSelectedMedia()) {
                viewModel.sendSelectedMedia()
            } else {
                viewModel.sendText(binding!!.chatInput.chatTextEdit.text.toString())
                binding!!.chatInput.chatTextEdit.setText("")
            }
        }
        // Starts with the same icon updateSendButton uses when there is no text.
        binding!!.chatInput.chatSendButton.setImageResource(2131231122)
        // The lists are set up only while the fragment has a context. Without one, neither list
        // gets a layout or an adapter.
        context?.let { context ->
            val spaceItem = resources.getDimensionPixelSize(R.dimen.chat_message_space)
            // The message list uses chat_message_space between items. The predefined messages
            // scroll sideways.
            binding!!.chatMessagesRecyclerView.setupLinearLayout(context, spaceItem)
            binding!!.chatMessagesRecyclerView.adapter = adapter
            binding!!.chatPreDefinedMessagesRecyclerView.setupLinearLayout(context, orientation = RecyclerView.HORIZONTAL)
            binding!!.chatPreDefinedMessagesRecyclerView.adapter = predefinedMessagesAdapter
        }
        // The place picker hands the picked place back through this screen's back stack entry; it is
        // removed once sent, so a recreated view does not send it again.
        observeCurrentBackStackValue<Parcelable>("addressData")?.observe(viewLifecycleOwner) {
            viewModel.sendLocation(it)
            removeCurrentBackStackValue("addressData")
        }
        // The phone gallery hands the picked images back the same way; they go out once as image messages.
        observeCurrentBackStackValue<List<PostAdGalleryObject>>("PHOTO_FROM_GALLERY")?.observe(viewLifecycleOwner) {
            GalleryResultHandler(this)(it)
            removeCurrentBackStackValue("PHOTO_FROM_GALLERY")
        }
        // The chat is pushed to the view model each time a view is created; the view model keeps
        // the first one.
        currentChat()?.let {
            viewModel.callRealChatObjectIsFoundWhenNeeded(it)
        }
        // Runs only on a first creation, not after a restore, so a rating request opens its screen
        // once.
        if (savedInstanceState == null) {
            chatArgs.requestRate?.let { rateData ->
                val listingId = viewModel.chatObject.value?.listingId

                requireNotNull(listingId)

                // The rating screen finds its input on this entry under "submitRateObject", so the
                // value is set before the navigation.
                setCurrentBackStackValue(
                    "submitRateObject",
                    SubmitRateDataObject(
                        listingId,
                        rateData,
                        true,
                        null,
                        RateType.LISTING
                    )
                )

                navigateToDeepLinkIfAt(
                    R.id.chatFragment,
                    this,
                    "android-app://app.example/submitRateFragment"
                )

                // Nothing after the rating navigation runs for this view.
                return
            }
        }
    }

    /**
     * Both branches end in super, whatever the request code.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE_LOCATION_PERMISSION -> {
                // An empty result array comes from an interrupted request and counts as denial.
                // Index 0 is the only permission requested.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    activity?.showPermissionRationale(
                        REQUEST_CODE_LOCATION_PERMISSION,
                        2132017936,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) {}
                } else {
                    // Opens the place picker for the chat. The picked place comes back under
                    // "addressData" and is sent by the observer set up in onViewStateRestored.
                    currentChat()?.let {
                        navigateIfCurrent(ActionChatFragmentToPlacePickerFragment(it), R.id.chatFragment)
                    }
                }
            }

            REQUEST_CODE_GALLERY_PERMISSION -> {
                // Any permission granted from the request array built in requestGalleryImages
                // is enough.
                if (grantResults.isEmpty() || grantResults.none { it == 0 }) {
                    val activity = requireActivity()
                    // On denial the dialog offers the app's system settings page; its negative
                    // button only dismisses.
                    AlertDialog.Builder(requireContext(), 2132082699)
                        .setMessage(2132017937)
                        .setNegativeButton(2132017314) { dialog, _ -> dialog.dismiss() }
                        .setPositiveButton(2132017189) { _, _ ->
                            startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.packageName, null)
                                )
                            )
                        }
                        .show()
                } else {
                    loadGalleryImages()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Shows the attachment keyboard (its gallery and location buttons) in place of the soft keyboard.
     */
    fun loadGalleryImages() {
        viewModel.clearSelection()
        // A second tap while the attachment keyboard is open switches back to the soft keyboard
        if (attachmentStub.inflatedView != null && binding!!.chatInputAwareLayout.isAttachmentVisible() &&
            binding!!.chatInputAwareLayout.getCurrentInput() == attachmentStub.view()
        ) {
            binding!!.chatInputAwareLayout.showSoftInput(binding!!.chatInput.chatTextEdit)
            return
        }
        // Removes every selectedMedia observer owned by this fragment before adding the two below.
        // Repeated openings therefore do not stack observers.
        viewModel.selectedMedia.removeObservers(this)
        observeLiveData(viewModel.selectedMedia, this) {
            updateSendButton()
        }
        // The phone's gallery images fill the attachment keyboard's list (LoadGalleryImagesAction).
        viewModel.selectedMedia.observeLiveData(this, LoadGalleryImagesAction(this))
        // The view model loads the phone's images into selectedMedia, which the observers above
        // render.
        viewModel.loadGalleryImages()
        (attachmentStub.view() as AttachmentKeyboard).setCallback(this)
        // The keyboard becomes the callback, through AttachmentCallback, before it is shown in
        // place of the soft keyboard for the edit box.
        binding!!.chatInputAwareLayout.show(
            binding!!.chatInput.chatTextEdit,
            attachmentStub.view() as InputPanel
        )
    }

    /** The screen's event dispatcher, as the attachment keyboard reaches it. */
    fun analytics(): EventDispatcher? = analytics

    /**
     * With no media loaded yet, the value is null and counts as nothing selected.
     */
    fun hasSelectedMedia() = viewModel.selectedMedia.value?.any { it.selected }.orFalse()

    /** A media tapped on the attachment keyboard changed its selection: the send button follows it. */
    fun refreshSelectedMedia() = updateSendButton()

    /** The name WatchTextHandler gives the send button's refresh. */
    fun updateInputState() = updateSendButton()

    override fun onStart() {
        super.onStart()
        // The main view model is told false while this screen is started and true again in onStop.
        mainViewModel.setVisible(false)
    }

    override fun onDestroyView() {
        // Cleared before super, so observers that fire during teardown find no binding and skip
        // their view work.
        binding = null
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.setVisible(true)
    }

    /**
     * Only RESULT_OK counts. 1004 carries gallery images in data and is skipped when data is null.
     * 1005 is read from the camera without data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1004 -> {
                    if (data != null) {
                        viewModel.setImageSource(
                            imageProvider.getGalleryImages(
                                requestCode,
                                data,
                                emptyList()
                            ), ChatImageSource.Gallery
                        )
                    }
                }

                1005 -> {
                    viewModel.setImageSource(
                        imageProvider.getCameraImages(null),
                        ChatImageSource.Camera,
                    )
                }
            }
        }
    }

    /**
     * The arguments come in the order message, positive text, title, which differs from
     * showConfirmDialog's.
     */
    fun showQuestionDialog(
        messageRes: Int,
        positiveButtonRes: Int,
        titleRes: Int,
        buttonsClickAction: () -> Unit,
    ) {
        // The negative button only dismisses. buttonsClickAction runs only on the positive button.
        AlertDialog.Builder(requireContext(), 2132082699)
            .setTitle(titleRes)
            .setMessage(messageRes)
            .setNegativeButton(2132017314) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(positiveButtonRes) { _, _ -> buttonsClickAction() }
            .show()
    }

    /** showQuestionDialog under the names ChatActionObserver gives its parts. */
    fun showConfirmDialog(title: Int, description: Int, positiveText: Int, cancelListener: () -> Unit) =
        showQuestionDialog(description, positiveText, title, cancelListener)

    /** The context the screen is attached to (the clipboard's, for ChatActionObserver). */
    fun requireHostContext() = requireContext()

    override val profileTitleVisibility: Int = View.GONE

    override fun onResume() {
        super.onResume()
        // The view model learns the screen is in front. The callback is re-enabled because
        // handleOnBackPressed may have turned it off, and added with this fragment as owner.
        viewModel.onResumed(true)
        backCallback.isEnabled = true
        activity?.onBackPressedDispatcher?.addCallback(this, backCallback)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onResumed(false)
        // Removed on pause, so back presses while paused skip this callback. onResume adds it
        // again.
        backCallback.remove()
    }

    /**
     * Does nothing until the chat is known. Each tap builds a new popup for the room and its
     * blocked state, and subscribes to its choices.
     */
    override val moreClickListener: (View) -> Unit = {
        viewModel.chatObject.value?.let { chat ->
            context?.let { context ->
                RoomActionPopup(context).apply {
                    populateItems(chat.roomId, chat.isBlocked())
                    subject.subscribe { action -> handleRoomAction(action) }
                    show(it)
                }
            }
        }
    }

    /**
     * Archive and unblock ask first; block opens the block reasons screen for the room.
     */
    private fun handleRoomAction(action: Any) {
        // Each action kind leads to one handling; any other value is ignored.
        when (action) {
            is RoomOptionItem -> showQuestionDialog(R.string.are_you_sure_you_wanna, R.string.yes_archive, R.string.room_appoint_blocking, ConfirmChatArchiveAction(this))
            is RoomOptionAltItem -> replaceChildFragment(
                ChatBlockFragment().apply {
                    arguments = Bundle().apply { putString("object", action.roomId) }
                },
                true
            )
            is RoomOptionSecondaryItem -> showQuestionDialog(R.string.are_you_sure_you_wanna_unBlock, R.string.yes_unBlock, R.string.room_appoint_unblock, ConfirmChatUnblockAction(this))
        }
    }

    /**
     * The gallery opens with either storage permission. If both are missing, both are requested
     * and onRequestPermissionsResult decides.
     */
    fun requestGalleryImages() {
        analytics.dispatch(ChatEvent(0))

        if (activity?.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE).orFalse() ||
            activity?.hasPermission(Manifest.permission.READ_MEDIA_IMAGES).orFalse()
        ) {
            loadGalleryImages()
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_MEDIA_IMAGES
                ),
                REQUEST_CODE_GALLERY_PERMISSION
            )
        }
    }

    /**
     * Example: with no status loaded, or STATE_DISABLED, the call starts at once. Any other status
     * asks first with the same CallClickAction.
     */
    override val callClickListener: (View) -> Unit = {
        // Calls on a chat with secure purchase go through a confirmation dialog first
        if (viewModel.dranoLinStatusLiveData.value?.status != null &&
            viewModel.dranoLinStatusLiveData.value?.status != SecureStatus.STATE_DISABLED
        ) {
            showQuestionDialog(2132018174, 2132018314, 2132018175, CallClickAction(this))
        } else {
            CallClickAction(this)()
        }
    }

    /**
     * The listing opens only when the chat is not loading and not the user's own. Example:
     * listingId "123" becomes 123, while a non-numeric id gives null and nothing happens.
     */
    override val headerClickListener: (View) -> Unit = {
        if (viewModel.isLoading.value != true && !viewModel.chatObject.value?.mine.orFalse()) {
            viewModel.chatObject.value?.listingId?.toLongOrNull()?.let { adId ->
                analytics.dispatch(ChatEvent(12))
                // The listing screen reads its input from this entry under "adDetailsObject", set
                // here before the deep link.
                setCurrentBackStackValue(
                    "adDetailsObject",
                    AdDetailsInstanceObject(
                        109,
                        currentChat()?.mapToAdObject(),
                        arrayOf(SummaryObject(adId))
                    )
                )
                navigateToDeepLinkIfAt(
                    currentDestinationId,
                    "android-app://app.example/adDetailsFragment"
                )
            }
        }
    }

    /**
     * The secure purchase status as the info dialog shows it: the call is its positive answer, trying
     * again (a fresh status) its negative one.
     */
    private fun dranoLinStatusDialog(status: DranoLinStatusObject) = InfoDialogParams(
        firstAction = ActionInfo(getString(2132018314)),
        secondAction = ActionInfo(getString(R.string.try_again)),
        items = listOfNotNull(
            status.title?.let { InfoDialogTitleObject(it) },
            status.description?.let { InfoDialogDescriptionObject(it) }
        )
    )

    // Shows the send icon and the attach button while there is text or a selected image
    fun updateSendButton() {
        // Whitespace-only text counts as empty: "  " trims to length 0 and keeps the no-text icon,
        // unless media is selected.
        val hasSelectedMedia = hasSelectedMedia()
        val hasText = binding!!.chatInput.chatTextEdit.text.toString().trim().length > 0
        val shouldShowSend = hasSelectedMedia || hasText
        binding!!.chatInput.chatSendButton.setImageResource(
            if (shouldShowSend) {
                2131231289
            } else {
                2131231122
            }
        )
        // The attach and camera buttons swap: only one of them is visible at a time.
        binding!!.chatInput.chatAttachButton.setVisibleOrGone(shouldShowSend)
        binding!!.chatInput.chatCameraButton.setVisibleOrGone(!shouldShowSend)
    }
}
