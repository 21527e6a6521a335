/*
 * Shows the user's chat list with three tabs and a filter summary, and turns taps on rows, menus
 * and banners into navigation, dialogs or view-model calls. The view binding is built by hand in
 * onCreateView. onViewStateRestored then waits for the authorization state. When the user is
 * authorized it wires up swipe refresh, dividers, tabs and the filter text; otherwise it navigates
 * to login. List data flows from MyChatsViewModel's LiveData into updateChats, which renders Epoxy
 * models and passes their event streams back to observeClicks, while the actions observed on
 * clickEventsState are dispatched in onCreate. The selected tab's ChatTabDataObject, kept in
 * viewModel.tabFilter, is shared by the tab listener, the filter popup, the filter text and the
 * empty-state rows.
 */
package com.lorvotro.presentation.ui.mychats.view.mychat

import com.google.android.material.snackbar.Snackbar
import app.action.ChatAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import banner.ChatBannerClickAction
import banner.ChatBannerDismissAction
import app.ui.toolbar.ToolbarBaseFragment
import app.binding.MultiLayoutBinding
import app.chat2.ChatArchiveAction
import app.chat2.ChatBlockAction
import app.chat2.ChatUnBlockAction
import app.presentation.listener.ChatRowItem
import app.presentation.listener.EmptyChatItem
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.material.tabs.TabLayout
import com.lorvotro.domain.entity.ChatEmptyStateObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.ChatTabDataObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.addOnTabSelectedAction
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.openExternalUrl
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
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
import com.lorvotro.presentation.common.util.EpoxyItem
import com.lorvotro.presentation.common.util.withLoadMore
import com.lorvotro.presentation.ui.chat.fragment.view.ChatBlockFragment
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import com.lorvotro.presentation.ui.mychats.viewmodel.MyChatsViewModel
import com.lorvotro.core.common.general.extension.isNotNullOrEmpty
import app.viewmodel.ViewModelProviderFactory
import android.widget.PopupMenu
import app.filteraction.EndedFilterAction
import app.filteraction.MyChatsFilterAction
import app.filteraction.OthersChatsFilterAction
import app.filteraction.PaidFilterAction
import app.filteraction.SendingFilterAction
import app.filteraction.SettledFilterAction
import io.reactivex.Observable
import io.sentry.android.core.SentryLogcatAdapter
import javax.inject.Inject

/**
 * Implements the swipe refresh listener so the refresh layout can call onRefresh here, and the
 * toolbar policy whose visibility and listener getters sit at the end of the class.
 */
class MyChatsFragment : ToolbarBaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    ToolbarActionablePolicy {

    companion object {
        /**
         * Tag for the warning logged when an unknown click action arrives.
         */
        const val TAG = "MyChatsFragment"
    }

    override val title: Int?
        get() = R.string.fa_chat

    /**
     * Also passed to the login action when the user is not authorized.
     */
    override fun getScreenName(): String? = "My Chats"

    private val navArgs by navArgs<MyChatsFragmentArgs>()

    /**
     * Set after the first authorized pass, so navArgs.roomId can open its chat only once.
     */
    private var roomIdArgHandled = false

    /** The destination showing this list: the chats tab (fragmentMailbox) or the list home opens (myChatsFragment). */
    var containerId: Int = R.id.myChatsFragment
        private set

    @Inject
    lateinit var factory: ViewModelProviderFactory

    /**
     * Scoped to this fragment through the injected factory and assigned in onCreate, so it must
     * not be read before then.
     */
    lateinit var viewModel: MyChatsViewModel

    /**
     * Holds the views found in onCreateView and is null once the view is destroyed; every
     * binding!! access below expects a live view.
     */
    private var binding: MultiLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory)[MyChatsViewModel::class.java]
        // Records the destination that is current at creation; every navigateIfCurrent and
        // deep-link call below passes it along.
        findNavController().currentDestination?.let { containerId = it.id }
        ViewModelProvider(
            requireActivity(),
            factory
        )[MainViewModel::class.java]
        // Asks the view model to check authorization; onViewStateRestored reacts to
        // userAuthorizedState.
        viewModel.checkUserIsAuthorized()
        // The block screen opened from a row's menu reports a done block: the list is loaded again.
        childFragmentManager.setFragmentResultListener("CHAT_BLOCK_REQUEST_KEY", this) { _, result ->
            if (result.getBoolean("CHAT_BLOCK_RESULT_KEY", false)) viewModel.refresh()
        }

        // Errors from the view model are shown as short snackbars.
        viewModel.errorEvent.observeLiveData(this) { showResultMessage(it, Snackbar.LENGTH_SHORT) }
        observeLiveData(viewModel.chatItemsState, this, ::updateChats)
        // The spinner is written only when its state differs from the loading flag, so a repeated
        // emission does not touch a refresh that is already showing.
        observeLiveData(viewModel.refreshLoading, this) { loading ->
            if ((binding!!.sixth as SwipeRefreshLayout).isRefreshing != loading)
                (binding!!.sixth as SwipeRefreshLayout).isRefreshing = loading
        }
        // The progress bar is shown while actionLoading is true and gone otherwise.
        observeLiveData(viewModel.actionLoading, this) { loading ->
            (binding!!.third as ContentLoadingProgressBar).setVisibleOrGone(loading!!)
        }
        // Dispatches the row, menu and banner actions the view model emits; each branch handles
        // one action type, and unknown ones are only logged.
        observeLiveData(viewModel.clickEventsState, this) { event ->
            when (event) {
                is ChatAction -> {
                    // Opens the tapped chat; no invoice number is passed on this path.
                    navigateIfCurrent(
                        ActionMyChatsFragmentToChatFragment(event.chat, null),
                        containerId
                    )
                }
                is ChatArchiveAction -> {
                    val confirmResId = R.string.are_you_sure_you_wanna
                    val positiveButtonRes = R.string.yes_archive

                    // Archiving runs only after the user confirms; cancelling leaves the chat as
                    // it is.
                    showConfirmDialog(confirmResId, positiveButtonRes) {
                        val archiveId = event.roomId
                        viewModel.archiveChat(archiveId)
                    }
                }
                is ChatBlockAction -> {
                    val blockId = event.roomId
                    // The block screen gets the room id under the "object" key and is added as a
                    // child fragment, so its result reaches the childFragmentManager listener
                    // registered above.
                    val dialog = ChatBlockFragment()
                    val bundle = Bundle().apply {
                        putString("object", blockId)
                    }
                    dialog.arguments = bundle
                    replaceChildFragment(dialog, true)
                }
                is ChatUnBlockAction -> {
                    val confirmResId = R.string.are_you_sure_you_wanna_unBlock
                    val positiveButtonRes = R.string.yes_unBlock

                    // Unblocking also waits for confirmation in the same dialog.
                    showConfirmDialog(confirmResId, positiveButtonRes) {
                        val unBlockId = event.roomId
                        viewModel.unblockChat(unBlockId)
                    }
                }
                is ChatBannerClickAction -> {
                    val attribute = SerpFilterAttributeObject(50398L, "true", "a78853")
                    // A filter with one fixed attribute is stored on the current back stack entry
                    // under "serpFilterObject", and only then does the screen navigate by deep
                    // link.
                    setCurrentBackStackValue(
                        "serpFilterObject",
                        SerpFilterObject(attributes = mutableListOf(attribute))
                    )
                    navigateToDeepLinkIfAt(
                        containerId,
                        "android-app://app.marketplace.example/serpFragment"
                    )
                }
                is ChatBannerDismissAction -> openExternalUrl(
                    requireContext(),
                    "https://www.marketplace.example/\u062e\u0631\u06cc\u062f-\u0627\u0645\u0646"
                )
                else -> SentryLogcatAdapter.w(TAG, "Unknown action in my chats fragment: ${event.type}")
            }
            // Makes the observer lambda end in Unit, whatever type the when branches produce.
            Unit
        }
        // When configuration turns chat off, the screen navigates away with a fixed action; a true
        // value does nothing.
        observeLiveData(viewModel.chatConfigEnabled, this) { enabled ->
            if (!enabled) navigateIfCurrent(
                ActionOnlyNavDirections(2131361946),
                containerId
            )
        }
        // Fires once getBasicRoom has delivered a room for a passed id. An invoice number left on
        // the previous back stack entry wins over the navigation argument; if neither is present,
        // null is passed.
        observeLiveData(viewModel.basicRoomState, this) {
            val invoiceNumber = getPreviousBackStackValue<String>("invoiceNumber")
                ?: navArgs.invoiceNumber
            navigateIfCurrent(
                ActionMyChatsFragmentToChatFragment(it, invoiceNumber),
                containerId
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the parent; the container attaches the returned root.
        val view = inflater.inflate(R.layout.fragment_my_chats, container, false)
        // The id of the first child that cannot be found is reported in the exception.
        var missingId = 2131363161
        // Lookups are nested in layout order and each runs only if the previous view was found, so
        // reaching the throw below means one of the seven ids was absent.
        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131363161)
        if (frameLayout != null) {
            missingId = 2131363379
            val progressBar = ViewBindings.findChildViewById<ContentLoadingProgressBar>(view, 2131363379)
            if (progressBar != null) {
                missingId = 2131363559
                val filterTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363559)
                if (filterTextView != null) {
                    missingId = 2131363561
                    val recyclerView = ViewBindings.findChildViewById<EpoxyRecyclerView>(view, 2131363561)
                    if (recyclerView != null) {
                        missingId = 2131363562
                        val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, 2131363562)
                        if (refreshLayout != null) {
                            missingId = 2131363563
                            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, 2131363563)
                            if (tabLayout != null) {
                                missingId = 2131363564
                                val includedView = ViewBindings.findChildViewById<View>(view, 2131363564)
                                if (includedView != null) {
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws.
                                    val root = view as ConstraintLayout
                                    // Slot order matters: the rest of the class reads third as the
                                    // progress bar, fourth as the filter text, fifth as the list,
                                    // sixth as the refresh layout and seventh as the tabs.
                                    binding = MultiLayoutBinding(
                                        root, frameLayout, progressBar, filterTextView, recyclerView,
                                        refreshLayout, tabLayout, 8
                                    )
                                    binding!!
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Cleared before super so the views are not held after the fragment's view is gone.
        binding = null
        super.onDestroyView()
    }

    override fun onRefresh() {
        // Called by the swipe gesture; refreshLoading then turns the spinner off through the
        // observer in onCreate.
        viewModel.refresh()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Bound to the view lifecycle, so this observer stops when the view is destroyed.
        observeLiveData(viewModel.chatItemsState, viewLifecycleOwner, ::updateChats)
        // Everything in the true branch needs an authorized user; a false value sends the user to
        // login instead.
        observeLiveData(viewModel.userAuthorizedState, viewLifecycleOwner) {
            if (it) {
                (binding!!.sixth as SwipeRefreshLayout).setOnRefreshListener(this)
                (binding!!.sixth as SwipeRefreshLayout).setColorSchemeColors(
                    ContextCompat.getColor(
                        activityContext,
                        R.color.colorDatePickerColorPrimary
                    )
                )

                // The divider uses the custom drawable when it resolves; otherwise the decoration
                // keeps its default divider.
                context?.let {
                    val dividerItemDecoration =
                        DividerItemDecoration(it, DividerItemDecoration.VERTICAL)
                    val drawable = ContextCompat.getDrawable(
                        it,
                        R.drawable.vertical_light_divider_24dp_material_divider_color
                    )
                    drawable?.let { d -> dividerItemDecoration.setDrawable(d) }
                    (binding!!.fifth as EpoxyRecyclerView).addItemDecoration(dividerItemDecoration)
                }

                // Example: a roomId left on the previous entry is used on every pass.
                // navArgs.roomId "r1" is used on the first pass only; a later pass with no back
                // stack value yields null and opens nothing.
                val passedRoomId = getPreviousBackStackValue<String>("roomId")
                    ?: navArgs.roomId?.takeUnless { roomIdArgHandled }
                // Set even when no id was passed, so the navigation argument is never considered
                // after the first pass.
                roomIdArgHandled = true
                // Only a non-empty id asks the view model for the room; basicRoomState then
                // navigates to it.
                if (passedRoomId.isNotNullOrEmpty()) viewModel.getBasicRoom(passedRoomId!!)

                // Tabs are built only once; when this observer runs again, the existing tabs and
                // their selection listener are kept.
                if ((binding!!.seventh as TabLayout).tabCount <= 0) {
                    val userMsgTab = (binding!!.seventh as TabLayout).newTab()
                    userMsgTab.text = getString(R.string.all_chats_tab_name)
                    // All-chats tab: ended and settled are set to 1, and the other criteria are
                    // not set here.
                    userMsgTab.tag = ChatTabDataObject(ended = 1, settled = 1)
                    val buyingTab = (binding!!.seventh as TabLayout).newTab()
                    buyingTab.text = getString(R.string.buying)
                    // Buying and selling tabs set their criteria to 2, and selling also sets
                    // sending. A criterion counts as selected in the popup and the filter text
                    // only when it is 0.
                    buyingTab.tag =
                        ChatTabDataObject(type = "buy", myChats = 2, othersChats = 2, paid = 2)
                    val sellingTab = (binding!!.seventh as TabLayout).newTab()
                    sellingTab.text = getString(R.string.selling)
                    sellingTab.tag =
                        ChatTabDataObject(type = "sell", myChats = 2, othersChats = 2, paid = 2, sending = 2)

                    (binding!!.seventh as TabLayout).addTab(sellingTab, 0)
                    (binding!!.seventh as TabLayout).addTab(buyingTab, 1)
                    (binding!!.seventh as TabLayout).addTab(userMsgTab, 2)

                    (binding!!.seventh as TabLayout).addOnTabSelectedAction { tab ->
                        tab?.tag?.let { tag ->
                            val tabFilter = tag as ChatTabDataObject
                            // Stored first, so the reload calls that follow run with the new tab's
                            // filter in place; the filter text is then rebuilt from it.
                            viewModel.tabFilter = tabFilter
                            viewModel.observeLoadChatsFromDb()
                            viewModel.refresh()
                            updateFilterText(tabFilter)
                        }
                    }
                    // Adding the first tab to an empty TabLayout selects it before the listener
                    // exists, so this explicit select is what sends the all-chats filter to the
                    // view model at start.
                    userMsgTab.select()
                }

                // Lets the Epoxy models receive visibility events from the list.
                val epoxyVisibilityTracker = EpoxyVisibilityTracker()
                epoxyVisibilityTracker.attach(binding!!.fifth as EpoxyRecyclerView)

                (binding!!.fourth as AppCompatTextView).setOnClickListener(ActionsPopupClickListener(this))

                // Starts the view model's database observation for the current filter.
                viewModel.observeLoadChatsFromDb()
            } else navigateIfCurrent(
                ActionToLoginFragment(getScreenName()),
                containerId
            )
        }
        // The back button follows this screen's policy, and the toolbar title is replaced.
        view?.findViewById<View>(2131364212)?.visibility = backButtonVisibility
        view?.findViewById<AppCompatTextView>(2131364244)?.text = getString(R.string.my_chats_card_title)
    }

    /**
     * Rebuilds the list from the view model's items. A ChatObject becomes a chat row and
     * everything else becomes an empty-state row, which requires it to be a DomainObject or the
     * cast throws.
     */
    private fun updateChats(chats: List<Any>) {
        (binding!!.fifth as EpoxyRecyclerView).withModels {
            val models = chats.map { chat ->
                val tabFilter = viewModel.tabFilter
                // Identical items share an id from hashCode, so with duplicate filtering on, only
                // the first of them is shown.
                setFilterDuplicates(true)
                val model: EpoxyModel<*> = when (chat) {
                    is ChatObject -> ChatRowItem(chat)
                    is ChatEmptyStateObject -> EmptyChatItem(chat, tabFilter)
                    else -> EmptyChatItem(chat as DomainObject, tabFilter)
                }
                model.id(chat.hashCode())
                model.addTo(this)
                // Each model's event stream goes to observeClicks, the same entry point the filter
                // popup uses; every model must be an EpoxyItem.
                viewModel.observeClicks((model as EpoxyItem).observeEvents())
                model
            }
            // The load-more wrapper calls loadNextPage when more items are needed.
            withLoadMore(models.map { it as EpoxyItem }) { viewModel.loadNextPage() }
        }
        // The filter text is rebuilt with each list update, so it tracks the current tabFilter.
        updateFilterText(viewModel.tabFilter)
    }

    /**
     * Filter choices under the filter text; a choice is checked when its criterion is 0, and a
     * click sends the toggled filter action to the view model.
     */
    fun showActionsPopup() {
        // Built fresh on each show from the current filter, so the checkmarks come from tabFilter
        // rather than from the last tap.
        val tabFilter = viewModel.tabFilter
        val popup = PopupMenu(requireContext(), binding!!.fourth as View)
        val items = listOf(
            R.string.new_chat to tabFilter.myChats, R.string.unread_chat_msgs_short to tabFilter.othersChats,
            R.string.paid to tabFilter.paid, R.string.send_chat_msg to tabFilter.sending,
            R.string.close_msg to tabFilter.ended, R.string.settled_msg to tabFilter.settled
        )
        // Each item's id and order equal its index in items, and the when below maps ids in that
        // same order, so both lists must stay aligned.
        items.forEachIndexed { i, (label, value) ->
            popup.menu.add(0, i, i, label).setCheckable(true).isChecked = value == 0
        }
        popup.setOnMenuItemClickListener { item ->
            val checked = !item.isChecked
            // The click sends the opposite of the shown state: tapping an unchecked "paid" item
            // sends PaidFilterAction(true). Ids past 4 map to settled.
            viewModel.observeClicks(Observable.just(when (item.itemId) {
                0 -> MyChatsFilterAction(checked)
                1 -> OthersChatsFilterAction(checked)
                2 -> PaidFilterAction(checked)
                3 -> SendingFilterAction(checked)
                4 -> EndedFilterAction(checked)
                else -> SettledFilterAction(checked)
            }))
            // Returning true marks the click as handled.
            true
        }
        popup.show()
    }

    /**
     * Shared confirm dialog with a fixed title and cancel text; cancel only dismisses, and
     * onConfirm runs on the positive button.
     */
    private fun showConfirmDialog(message: Int, positiveButton: Int, onConfirm: () -> Unit) {
        AlertDialog.Builder(activityContext, R.style.AlertDialogTheme)
            .setTitle(2132017565)
            .setMessage(message)
            .setNegativeButton(2132017314) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(positiveButton) { _, _ -> onConfirm() }
            .show()
    }

    /**
     * Builds the summary from the criteria equal to 0, in popup order, each followed by "/"; null
     * counts as not selected. Example: myChats 0 and paid 0 give new_chat + "/" + paid + "/", and
     * the trailing slash is removed below.
     */
    private fun updateFilterText(tabFilter: ChatTabDataObject) {
        (binding!!.fourth as AppCompatTextView).text = ""
        if (tabFilter.myChats?.equals(0) == true)
            (binding!!.fourth as AppCompatTextView).text =
                (binding!!.fourth as AppCompatTextView).text.toString() + getString(R.string.new_chat) + "/"

        if (tabFilter.othersChats?.equals(0) == true)
            (binding!!.fourth as AppCompatTextView).text =
                (binding!!.fourth as AppCompatTextView).text.toString() + getString(R.string.unread_chat_msgs_short) + "/"

        if (tabFilter.paid?.equals(0) == true)
            (binding!!.fourth as AppCompatTextView).text =
                (binding!!.fourth as AppCompatTextView).text.toString() + getString(R.string.paid) + "/"

        if (tabFilter.sending?.equals(0) == true)
            (binding!!.fourth as AppCompatTextView).text =
                (binding!!.fourth as AppCompatTextView).text.toString() + getString(R.string.send_chat_msg) + "/"

        if (tabFilter.ended?.equals(0) == true)
            (binding!!.fourth as AppCompatTextView).text =
                (binding!!.fourth as AppCompatTextView).text.toString() + getString(R.string.close_msg) + "/"

        if (tabFilter.settled?.equals(0) == true)
            (binding!!.fourth as AppCompatTextView).text =
                (binding!!.fourth as AppCompatTextView).text.toString() + getString(R.string.settled_msg) + "/"

        // When no criterion is 0, a fixed fallback string is shown.
        if ((binding!!.fourth as AppCompatTextView).text.isEmpty())
            (binding!!.fourth as AppCompatTextView).text = getString(2132018245)

        val cachedTextList = (binding!!.fourth as AppCompatTextView).text.toString()

        // Drops the trailing separator left by the last appended criterion.
        if (cachedTextList.last() == '/')
            (binding!!.fourth as AppCompatTextView).text = cachedTextList.dropLast(1)
    }

    /**
     * The toolbar shows only close and the title; the other actions are hidden.
     */
    override val moreVisibility: Int
        get() = View.GONE

    override val actionVisibility: Int
        get() = View.GONE

    override val shareVisibility: Int
        get() = View.GONE

    override val clearFormVisibility: Int
        get() = View.GONE

    override val settingsVisibility: Int
        get() = View.GONE

    override val closeVisibility: Int
        get() = View.VISIBLE

    override val titleVisibility: Int
        get() = View.VISIBLE

    /**
     * Every click listener comes from the policy's shared getters; none is customized here.
     */
    override val notNowClickListener
        get() = getActionableNotNowClickListener()

    override val moreClickListener
        get() = getActionableMoreClickListener()

    override val actionClickListener
        get() = getActionableActionClickListener()

    override val shareClickListener
        get() = getActionableShareClickListener()

    override val helpClickListener
        get() = getActionableHelpClickListener()

    override val clearFormClickListener
        get() = getActionableClearFormClickListener()

    override val closeClickListener
        get() = getActionableCloseClickListener()

    override val openGalleryClickListener
        get() = getActionableOpenGalleryClickListener()

    override val settingsClickListener
        get() = getActionableSettingsClickListener()
}
