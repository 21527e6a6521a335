package com.lorvotro.presentation.ui.chat.fragment.view

import app.chat.adapter.ChatMessageAdapter
import app.chat.adapter.PredefinedMessagesAdapter
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui.toolbar.BaseFragment2
import app.binding.ChatFragmentBinding
import com.bumptech.glide.load.engine.bitmap_recycle.d
import com.google.common.base.D_2
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.domain.entity.addetails.AdDetailsInstanceObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.chat.ChatImageSource
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.mapToAdObject
import com.lorvotro.domain.entity.rate.RateType
import com.lorvotro.domain.entity.dranolin.SecureStatus
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModel
import com.lorvotro.presentation.common.extension.afterTextChanged
import com.lorvotro.presentation.common.extension.createMessageDialog
import com.lorvotro.presentation.common.extension.getCurrentBackStackValue
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.hasPermission
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.observeLiveDataWrapped
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.extension.setupLinearLayout
import com.lorvotro.presentation.common.extension.showPermissionRationale
import com.lorvotro.presentation.common.toolbar.policy.ToolbarMenuPolicy
import com.lorvotro.presentation.common.util.ImageProvider2
import com.lorvotro.presentation.ui.browser.view.WebViewBackPressedCallback
import com.lorvotro.presentation.ui.chat.fragment.components.AttachmentCallback
import com.lorvotro.presentation.ui.chat.fragment.components.AttachmentKeyboard
import com.lorvotro.presentation.ui.chat.fragment.components.InputPanel
import com.lorvotro.presentation.ui.chat.fragment.viewmodel.ChatViewModel
import com.lorvotro.presentation.ui.chat.fragment.viewmodel.ToggleChatLogsViewModel
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import com.lorvotro.presentation.ui.rate.SubmitRateDataObject
import com.lorvotro.presentation.ui.rate.viewmodel.SubmitRateViewModel
import events.ChatEvent
import com.lorvotro.core.common.presentation.view.ViewModelFactory as ViewModelFactory2
import app.roomaction.RoomActionPopup
import java.io.File
import javax.inject.Inject

class ChatFragment : BaseFragment2(), ToolbarMenuPolicy, AttachmentCallback {

    companion object {

        private const val CHAT_BLOCK_REQUEST_KEY = "CHAT_BLOCK_REQUEST_KEY"
        private const val REQUEST_CODE_LOCATION_PERMISSION = 2001
        private const val REQUEST_CODE_GALLERY_PERMISSION = 2006

        private const val CHAT_OBJECT_KEY = "chatObject"

    }

    @Inject
    lateinit var factory: ViewModelFactory2

    @Inject
    lateinit var imageProvider: ImageProvider2

    private lateinit var adapter: ChatMessageAdapter

    private lateinit var predefinedMessagesAdapter: PredefinedMessagesAdapter

    private lateinit var viewModel: ChatViewModel
    lateinit var mainViewModel: MainViewModel
    private lateinit var terminalViewModel: ToggleChatLogsViewModel
    private lateinit var infoDialogViewModel: InfoDialogViewModel
    private lateinit var submitRateViewModel: SubmitRateViewModel

    private var binding: ChatFragmentBinding? = null

    private lateinit var attachmentStub: d

    private val chatArgs by navArgs<ChatFragmentArgs>()

    private val currentDestinationId = R.id.chatFragment

    private val fragmentCallback = D_2(this, 6)

    override fun getTitle(): Int? = null

    // 8 is View.GONE for the toolbar parts this screen hides
    override val overflowIconRes: Int = 8

    override val avatarRes: Int = 8

    override val subtitleRes: Int
        get() = 0

    override val screenName: String = "Chat"

    private val defaultSubtitle = ""

    private val backCallback = WebViewBackPressedCallback(this, 1)

    /**
     * Created on first use. If no context exists then, it stays null, because lazy keeps the first
     * result.
     */
    private val progress by lazy {
        context?.let {
            createMessageDialog(it, getString(2132018054), 6)
        }
    }

    /**
     * A chat stored on the current back stack entry under "chatObject" takes precedence over the
     * navigation argument.
     */
    fun currentChat(): ChatObject? = getCurrentBackStackValue<ChatObject>(CHAT_OBJECT_KEY)
        ?: chatArgs.chat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory).get(ChatViewModel::class.java)
        terminalViewModel =
            ViewModelProvider(this, factory).get(ToggleChatLogsViewModel::class.java)
        mainViewModel =
            ViewModelProvider(requireActivity(), factory).get(MainViewModel::class.java)
        adapter = ChatMessageAdapter { viewModel.onMessageAction(it) }
        predefinedMessagesAdapter = PredefinedMessagesAdapter { viewModel.sendPredefinedMessage(it) }
        viewModel.setAdapterHandler(adapter.handler)
        submitRateViewModel = ViewModelProvider(this, factory).get(SubmitRateViewModel::class.java)
        infoDialogViewModel =
            ViewModelProvider(requireActivity(), factory).get(InfoDialogViewModel::class.java)
        // Any result under this key toggles the block state, whatever its bundle holds.
        childFragmentManager.setFragmentResultListener(CHAT_BLOCK_REQUEST_KEY, this) { _, _ ->
            viewModel.toggleBlock()
        }

        // These observers use the fragment as owner, not viewLifecycleOwner, so they outlive the
        // view. That is why each one reaches views through binding?.
        with(viewModel) {
            observeLiveData(messages, this@ChatFragment) {
                adapter.submitList(it)
            }
            observeLiveData(predefinedMessages, this@ChatFragment) {
                predefinedMessagesAdapter.submitList(it)
            }
            observeLiveData(dranoLinBarVisible, this@ChatFragment) {
                binding?.dranoLinBar?.root?.isVisible = it == true
            }
            observeLiveData(loading, this@ChatFragment) {
                // A null value is treated the same as false here and in the other == true checks.
                if (it == true) binding?.chatProgressBar?.show() else binding?.chatProgressBar?.hide()
            }
            observeLiveData(message, this@ChatFragment) {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
            // A null intent starts nothing.
            observeLiveData(callIntent, this@ChatFragment) { intent ->
                intent?.let(::startActivity)
            }
            observeLiveData(showKeyboardEvent, this@ChatFragment) {
                binding?.chatInput?.chatTextEdit?.requestFocus()
            }
            observeLiveData(closeEvent, this@ChatFragment) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            observeLiveData(rateSummary, this@ChatFragment) {
                submitRateViewModel.bindAd(it)
            }
            observeLiveData(blocked, this@ChatFragment) {
                binding?.chatActionCard?.root?.isVisible = it == true
            }
            observeLiveData(terminalViewModel.chatLogsEnabled, this@ChatFragment) {
                adapter.setLogsEnabled(it == true)
            }
            observeLiveData(submitRateViewModel.rateMessage, this@ChatFragment) {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
            // Positive answer requests the call. Negative answer reloads the secure purchase
            // status.
            observeLiveDataWrapped(infoDialogViewModel.positiveAction, this@ChatFragment) {
                viewModel.requestCall(null, null)
            }
            observeLiveDataWrapped(infoDialogViewModel.negativeAction, this@ChatFragment) {
                viewModel.loadDranoLinStatus()
            }
            observeLiveData(dranoLinStatusLoaded, this@ChatFragment) {
                infoDialogViewModel.getStatus()
            }
            observeLiveData(locationPermissionEvent, this@ChatFragment) {
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                    REQUEST_CODE_LOCATION_PERMISSION
                )
            }
            observeLiveData(deepLink, this@ChatFragment) {
                navigateToDeepLinkIfAt(currentDestinationId, this@ChatFragment, it)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (inflater.inflate(2131558721, container, false)).let {
            binding = ChatFragmentBinding.bind(it)
            return it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewStub: ViewStub = view.findViewById(R.id.attachment_stub)
        // Rebuilt for each new view, because the ViewStub belongs to that view instance.
        attachmentStub = d(6, false).also { it.c_2 = viewStub }
        observeLiveData(viewModel.inputEnabled, this) {
            binding?.chatInput?.chatTextEdit?.isEnabled = it == true
        }
        // The listing id is kept as a header tag for headerClickListener. A non-numeric id becomes
        // null, and the header click then does nothing.
        observeLiveData(viewModel.chatObject, this) { chat ->
            toolbarBinding?.toolbarHeader?.setTag(
                R.id.tag_header_view_ad_id_tag,
                chat?.listingId?.toLongOrNull()
            )
        }
    }

    /**
     * Listeners are wired here, and this runs after onViewCreated every time a view is created.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        binding!!.chatInput.chatTextEdit.afterTextChanged {
            updateSendButton()
        }
        binding!!.dranoLinBar.dranoLinButton.setOnClickListener {
            infoDialogViewModel.getStatus()
        }
        binding!!.chatInput.chatAttachButton.setOnClickListener {
            requestGalleryImages()
        }
        binding!!.chatInput.chatCameraButton.setOnClickListener {
            imageProvider.requestImageCapture(this)
        }
        binding!!.chatActionCard.unblockButton.setOnClickListener {
            viewModel.toggleBlock()
        }
        binding!!.chatActionCard.closeButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding!!.chatInput.chatSendButton.setOnClickListener {
            // When any item is selected, the media is sent and the typed text is left in place.
            if (hasSelectedMedia()) {
                viewModel.sendSelectedMedia()
            } else {
                viewModel.sendMessage(binding!!.chatInput.chatTextEdit.text.toString())
            }
        }
        // Starts with the same icon updateSendButton uses when there is no text and no selection.
        binding!!.chatInput.chatSendButton.setImageResource(2131231122)
        context?.let { context ->
            binding!!.chatPreDefinedMessagesRecyclerView.setupLinearLayout(context, 0, 158)
            binding!!.chatPreDefinedMessagesRecyclerView.adapter = predefinedMessagesAdapter
            val spaceItem = resources.getDimensionPixelSize(2131165860)
            binding!!.chatMessagesRecyclerView.setupLinearLayout(context, spaceItem, 52)
            binding!!.chatMessagesRecyclerView.adapter = adapter
        }
        // The chat is pushed to the view model each time a view is created, so a value returned
        // through the back stack replaces the earlier one.
        currentChat()?.let {
            viewModel.setChatObject(it)
        }
        // Results from screens opened from here arrive through the previous back stack entry.
        getPreviousBackStackValue<File>("PHOTO_FROM_GALLERY")?.observe(viewLifecycleOwner) {
            viewModel.addPhotoFromGallery(it)
        }
        getPreviousBackStackValue<Parcelable>("addressData")?.observe(viewLifecycleOwner) {
            viewModel.sendLocation(it)
        }
        // Runs only on first creation, not after a config change or process restore, so the rate
        // screen opens once per visit.
        if (savedInstanceState == null) {
            chatArgs.requestRate?.let { rateData ->
                val listingId = viewModel.chatObject.value?.listingId

                // The listing id comes from viewModel.chatObject, which was set from currentChat()
                // just above. If it is still null here, requireNotNull throws and the rate screen
                // is not opened.
                requireNotNull(listingId)

                // The rate data is written to the back stack before navigating, so it is already
                // in place when the next screen opens.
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

                return
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE_LOCATION_PERMISSION -> {
                // An empty result array comes from an interrupted request and counts as denial.
                // Index 0 is the only permission requested; 0 is
                // PackageManager.PERMISSION_GRANTED.
                if (grantResults.isEmpty() || grantResults[0] != 0) {
                    activity?.let {
                        showPermissionRationale(
                            REQUEST_CODE_LOCATION_PERMISSION,
                            2132017936,
                            it,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            null
                        )
                    }
                } else {
                    currentChat()?.let {
                        navigateIfCurrent(ActionChatFragmentToPlacePickerFragment(it), R.id.chatFragment)
                    }
                }
            }

            REQUEST_CODE_GALLERY_PERMISSION -> {
                // Index 0 matches the first permission in the request array built in
                // requestGalleryImages.
                if (grantResults.isEmpty() || grantResults[0] != 0) {
                    // The package name builds a "package:<name>" URI, which the settings screen
                    // uses to show this app's details.
                    val activity = requireActivity()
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

    fun loadGalleryImages() {
        // The selection is cleared before either branch, so the toggle back to the soft keyboard
        // also drops picked media.
        viewModel.clearSelection()
        // A second tap while the attachment keyboard is open switches back to the soft keyboard
        if (attachmentStub.b != null && binding!!.chatInputAwareLayout.isAttachmentVisible &&
            binding!!.chatInputAwareLayout.currentInput == attachmentStub.o()
        ) {
            binding!!.chatInputAwareLayout.showSoftInput(binding!!.chatInput.chatTextEdit)
            return
        }
        // updateSendButton reruns whenever the selected media changes.
        observeLiveData(viewModel.selectedMedia, this) {
            updateSendButton()
        }
        (attachmentStub.o() as AttachmentKeyboard).setCallback(this)
        binding!!.chatInputAwareLayout.show(
            binding!!.chatInput.chatTextEdit,
            attachmentStub.o() as InputPanel
        )
    }

    /**
     * Hidden while the chat is started and shown again in onStop, so the two calls always pair.
     */
    override fun onStart() {
        super.onStart()
        mainViewModel.setVisible(false)
    }

    override fun onDestroyView() {
        // After this, binding is null, so every binding!! call must run while the view exists.
        binding = null
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.setVisible(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Treated as a gallery pick. It needs result data and does nothing without it.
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

                // Treated as a camera capture and read without result data.
                1005 -> {
                    viewModel.setImageSource(
                        imageProvider.getCameraImages(null),
                        ChatImageSource.Camera,
                    )
                }
            }
        }
    }

    fun showQuestionDialog(
        messageRes: Int,
        positiveButtonRes: Int,
        titleRes: Int,
        buttonsClickAction: () -> Unit,
    ) {
        AlertDialog.Builder(hostContext(), 2132082699)
            .setTitle(titleRes)
            .setMessage(messageRes)
            .setNegativeButton(2132017314) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(positiveButtonRes) { _, _ -> buttonsClickAction() }
            .show()
    }

    override val profileTitleRes: Int = 8

    override fun onResume() {
        super.onResume()
        viewModel.setResumed(true)
        // Registered on resume and removed on pause, so back presses are intercepted only while
        // the screen is in front.
        activity?.onBackPressedDispatcher?.addCallback(this, backCallback)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setResumed(false)
        backCallback.remove()
    }

    /**
     * Does nothing until chatObject has a value and the fragment has a context.
     */
    override val moreClickListener: (View) -> Unit = {
        viewModel.chatObject.value?.let { chat ->
            context?.let { context ->
                RoomActionPopup(context).apply {
                    populateItems(chat.roomId, chat.isBlocked)
                    subscribeActions { actions ->
                        viewModel.handleRoomActions(actions)
                    }
                    show(toolbarBinding!!.toolbarMore)
                }
            }
        }
    }

    fun requestGalleryImages() {
        // The event is sent on every tap, including those that only lead to a permission prompt.
        analyticsDispatcher()?.dispatch(ChatEvent(0))

        // Either permission is enough. Both are requested, because which one applies depends on
        // the Android version.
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

    override val callClickListener: (View) -> Unit = {
        // Calls on a chat with secure purchase go through a confirmation dialog first
        if (viewModel.dranoLinStatus.value?.status != null &&
            viewModel.dranoLinStatus.value?.status != SecureStatus.STATE_DISABLED
        ) {
            showQuestionDialog(2132018174, 2132018314, 2132018175) {
                viewModel.requestCall(null, null)
            }
        } else {
            viewModel.requestCall(null, null)
        }
    }

    override val headerClickListener: (View) -> Unit = {
        if (!viewModel.isLoadingState() && !viewModel.chatObject.value?.mine.orFalse()) {
            (toolbarBinding!!.toolbarHeader.getTag(R.id.tag_header_view_ad_id_tag) as? Long)?.let { adId ->
                analyticsDispatcher()?.dispatch(ChatEvent(12))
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
                    this,
                    "android-app://app.example/adDetailsFragment"
                )
            }
        }
    }

    /**
     * A null media list counts as no selection.
     */
    fun hasSelectedMedia() = viewModel.selectedMedia.value?.any { it.selected }.orFalse()

    // Shows the send icon and the attach button while there is text or a selected image
    fun updateSendButton() {
        val hasSelectedMedia = hasSelectedMedia()
        // Whitespace-only text does not count as content.
        val hasText = binding!!.chatInput.chatTextEdit.text.toString().trim().length > 0
        val shouldShowSend = hasSelectedMedia || hasText
        binding!!.chatInput.chatSendButton.setImageResource(
            if (shouldShowSend) {
                2131231289
            } else {
                2131231122
            }
        )
        binding!!.chatInput.chatAttachButton.setVisibleOrGone(shouldShowSend)
        binding!!.chatInput.chatCameraButton.setVisibleOrGone(!shouldShowSend)
    }
}
