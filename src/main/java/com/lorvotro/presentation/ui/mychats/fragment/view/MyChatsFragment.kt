/*
 * Shows the user's chats in a tabbed, swipe-refreshable Epoxy list driven by MyChatsViewModel.
 * onCreate subscribes to the view model's streams: messages, chat items, loading flags, actions,
 * the chat toggle and the basic room. onViewStateRestored wires the views and builds three tabs
 * whose tags carry ChatTabDataObject filters. It then starts the first database load. Selecting a
 * tab writes its filter into viewModel.tabData and reloads, and the filter label is rebuilt from
 * that same object after every list update. Item actions come back through the actions stream and
 * become navigation, dialogs or fragment transactions.
 */
package com.lorvotro.presentation.ui.mychats.fragment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.material.tabs.TabLayout
import com.lorvotro.domain.entity.ChatEmptyStateObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.ChatTabDataObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.common.utils.EpoxyItem
import com.lorvotro.presentation.ui.chat.fragment.view.ChatBlockFragment
import com.lorvotro.presentation.ui.mychats.fragment.viewmodel.MyChatsViewModel
import de.BaseFragment
import de.ChatFilterClickListener
import ed.IdRes
import ed.LayoutRes2
import ed.Colors
import ed.Drawables
import ed.R_string
import ed.ResStyles
import fd.BaseAction
import fe.IToolbarPolicyActionable
import io.sentry.android.core.i0_2
import je.addLoadMoreIndicator
import javax.inject.Inject
import ki.Navigator
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import li.OpenSafetyAction
import li.ShowFilterAction
import mi.ChatModel_
import mi.EmptyStateModel_
import ud.observe
import ud.onSelect
import ud.setVisibility
import we.OpenChatAction
import z8.hasValue
import zf.ArchiveConfirmAction
import zf.BlockChatAction
import zf.UnblockConfirmAction

class MyChatsFragment : BaseFragment(), IToolbarPolicyActionable,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * Used as the log tag when observeActions meets an action type it does not handle.
         */
        val TAG: String = MyChatsFragment::class.java.simpleName
    }

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var navigator: Navigator

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MyChatsViewModel

    /**
     * Maps a view id to the view already found, so repeated findChildView calls skip findViewById.
     * It is emptied whenever the layout goes away, so views from an old hierarchy are never handed
     * back.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the injected factory, so injection must have happened before this line or the
        // lateinit access throws.
        viewModel = ViewModelProvider(this, factory)[MyChatsViewModel::class.java]

        // These observers are registered before any view exists. findChildView returns null while
        // the fragment has no view, so the callbacks below that unwrap it with !! depend on
        // emissions arriving only while the view is present.
        observe(viewModel.messages) {
            showMessage(it)
        }

        observe(viewModel.chatItems) {
            updateChats(it)
        }

        observe(viewModel.isRefreshing) {
            updateSwipeRefreshLoadIndicator(it)
        }

        observe(viewModel.isInitialLoading) {
            val loadingIndicator =
                findChildView<ContentLoadingProgressBar>(IdRes.loadingIndicator)!!
            loadingIndicator.setVisibility(it)
        }

        observe(viewModel.actions) {
            observeActions(it)
        }

        observe(viewModel.chatsEnabled) {
            observeChatToggle(it)
        }

        // basicRoomData answers the getBasicRoom call made from onViewStateRestored when the
        // fragment was opened with an "object" argument.
        observe(viewModel.basicRoomData) { chatObject ->
            showChatWithBasicObject(chatObject)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(LayoutRes2.fragment_my_chats, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, findChildView would keep returning views of the destroyed layout after the
        // view is recreated.
        viewCache.clear()
    }

    /**
     * Triggered by the pull gesture; the spinner is then driven by the isRefreshing observer
     * rather than set here.
     */
    override fun onRefresh() {
        viewModel.refresh()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Listener, colours, divider, tabs and click listener are set here, so they are applied
        // again for every new view hierarchy.
        findChildView<SwipeRefreshLayout>(IdRes.myChatsSwipeRefreshLayout)!!
            .setOnRefreshListener(
                this
            )
        findChildView<SwipeRefreshLayout>(IdRes.myChatsSwipeRefreshLayout)!!.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), Colors.colorAccent)
        )


        // Skipped when the fragment is detached and has no context.
        context?.apply {

            // add bottom divider
            val dividerItemDecoration =
                DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            ContextCompat.getDrawable(this, Drawables.divider_thin_transparent)
                ?.apply {
                    dividerItemDecoration.setDrawable(this)
                }
            findChildView<EpoxyRecyclerView>(IdRes.myChatsRecyclerView)!!
                .addItemDecoration(dividerItemDecoration)

        }

        // A non-empty "object" argument is treated as a room to open. It is removed before
        // loading, so a later view restore does not open the same chat again.
        arguments?.let {
            it.getString(
                "object"
            )?.let { obj ->
                if (obj.hasValue()) {
                    it.remove("object")
                    viewModel.getBasicRoom(obj)
                }
            }
        }

        // Attaching the tracker lets Epoxy report visibility changes for the models in this
        // recycler.
        val visibilityTracker = EpoxyVisibilityTracker()
        val view = findChildView<EpoxyRecyclerView>(IdRes.myChatsRecyclerView)!!
        visibilityTracker.attach(view)

        // Tab tags hold the filter each tab applies. The fields set here are 1 or 2, never 0, so
        // updateFilterText adds no label for them.
        findChildView<TabLayout>(IdRes.myChatsTabLayout)!!.let {

            val allTab = it.newTab().apply {
                text = getString(R_string.all_chats)
                tag = ChatTabDataObject(myChats = 1, othersChats = 1)
            }


            val buyTab = it.newTab().apply {
                text = getString(R_string.purchase)
                tag = ChatTabDataObject(type = "buy", paid = 2, sending = 2, ended = 2)
            }

            val sellTab = it.newTab().apply {
                text = getString(R_string.sell)
                tag = ChatTabDataObject(type = "sell", paid = 2, sending = 2, ended = 2, settled = 2)
            }



            // The explicit positions give the order sell, buy, all, with the all tab placed last.
            it.addTab(sellTab, 0)
            it.addTab(buyTab, 1)
            it.addTab(allTab, 2)

            // Registered before allTab.select() so that this initial selection can reach
            // handleTabs and load the all-chats filter.
            it.onSelect { tab ->
                handleTabs(tab)
            }

            allTab.select()

        }


        findChildView<AppCompatTextView>(IdRes.myChatsFilterTextView)!!.setOnClickListener(
            ChatFilterClickListener(this)
        )

        // Loads whatever chats are stored locally for the current tabData.
        viewModel.loadChatsFromDb()
    }

    /**
     * Toolbar policy: among the visibility getters below, only the more button and the subtitle
     * return VISIBLE.
     */
    override fun getTitle(): Int? = R_string.return_to

    override fun getToolbarTitle() = "My Chats"

    override fun getSubtitle(): Int? = null

    override fun getMenuVisibility() = View.GONE

    override fun getHelpVisibility() = View.GONE

    override fun getClearFormVisibility() = View.GONE

    override fun getActionVisibility() = View.GONE

    override fun getNotNowVisibility() = View.GONE

    override fun getCloseVisibility() = View.GONE

    override fun getMoreVisibility() = View.VISIBLE

    override fun getOpenGalleryVisibility() = View.GONE

    override fun getShareVisibility() = View.GONE

    override fun getSettingsVisibility(): Int = View.GONE

    override fun getTitleVisibility() = View.GONE

    override fun getSubtitleVisibility() = View.VISIBLE

    override fun getBackVisibility() = View.GONE

    /**
     * Builds the filter label by appending "label/" for each field equal to 0, in the fixed order
     * my, others, paid, sending, ended, settled. For example, myChats = 0 and paid = 0 give
     * "<my_ads>/<is_paid>/" with the trailing slash kept. The text is cleared first so that labels
     * do not pile up across calls.
     */
    fun updateFilterText(tabDataObject: ChatTabDataObject) {

        findChildView<AppCompatTextView>(IdRes.myChatsFilterTextView)!!.text = ""


        if (tabDataObject.myChats == 0) {
            findChildView<AppCompatTextView>(IdRes.myChatsFilterTextView)!!.apply {
                text = "${text}${getString(R_string.my_ads)}/"
            }

        }

        if (tabDataObject.othersChats == 0) {
            findChildView<AppCompatTextView>(IdRes.myChatsFilterTextView)!!.apply {
                text = "${text}${getString(R_string.others_ads)}/"
            }

        }

        if (tabDataObject.paid == 0) {
            findChildView<AppCompatTextView>(IdRes.myChatsFilterTextView)!!.apply {
                text = "${text}${getString(R_string.is_paid)}/"
            }

        }

        if (tabDataObject.sending == 0) {
            findChildView<AppCompatTextView>(IdRes.myChatsFilterTextView)!!.apply {
                text = "${text}${getString(R_string.sending)}/"
            }

        }

        if (tabDataObject.ended == 0) {
            findChildView<AppCompatTextView>(IdRes.myChatsFilterTextView)!!.apply {
                text = "${text}${getString(R_string.ended)}/"
            }

        }

        if (tabDataObject.settled == 0) {
            findChildView<AppCompatTextView>(IdRes.myChatsFilterTextView)!!.apply {
                text = "${text}${getString(R_string.settled)}/"
            }

        }

        // No field was 0, so the label falls back to the show-all text.
        if (findChildView<AppCompatTextView>(IdRes.myChatsFilterTextView)!!.text.isEmpty()) {
            findChildView<AppCompatTextView>(IdRes.myChatsFilterTextView)!!.apply {
                text = getString(R_string.show_all)
            }

        }
    }

    override fun clearCachedViews() {
        viewCache.clear()
    }

    /**
     * A cache hit is returned directly. On a miss the current view is searched and any non-null
     * result is cached. Null comes back when there is no view or no such id, and since nulls are
     * not cached, later calls retry the lookup.
     */
    override fun <T : View> findChildView(id: Int): T? {
        return viewCache[id] as? T
            ?: view?.findViewById<T?>(id)?.also {
                viewCache[id] = it
            }
    }

    /**
     * The negative button only dismisses the dialog; action runs solely on the positive button.
     * The title defaults to R_string.empty.
     */
    private fun showConfirmationDialog(
        @StringRes message: Int,
        @StringRes positiveText: Int,
        @StringRes title: Int = R_string.empty,
        action: () -> Unit
    ) {
        AlertDialog.Builder(requireContext(), ResStyles.AppThemeDayNight_Dialog)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(R_string.cancel) { _, _ -> }
            .setPositiveButton(positiveText) { _, _ ->
                action()
            }
            .show()
    }

    /**
     * withModels rebuilds the whole model list on each emission. Each ChatObject becomes a
     * ChatModel_, and any other item becomes an EmptyStateModel_ bound to the current tabData.
     * Every model's events are forwarded to viewModel.observeClicks.
     */
    private fun updateChats(objects: List<DomainObject>) {
        findChildView<EpoxyRecyclerView>(IdRes.myChatsRecyclerView)!!.withModels {
            val epoxyModels = objects.map { item ->
                val tabData = viewModel.tabData

                val clickObservable: (EpoxyItem) -> Unit = { model ->
                    viewModel.observeClicks(model.observeEvents())
                }

                // Set inside the loop, so it runs once per item; repeating it has the same effect
                // as setting it once.
                setFilterDuplicates(true)
                val epoxyModel = when (item) {
                    is ChatObject -> {
                        ChatModel_(item)
                    }
                    is ChatEmptyStateObject -> {
                        EmptyStateModel_(tabData)
                    }
                    else -> {
                        EmptyStateModel_(tabData)
                    }
                }
                // Ids come from hashCode, so two items with equal hashes share an id, and with
                // duplicate filtering on, only one of them is kept.
                epoxyModel.id(item.hashCode().toLong())
                addInternal(epoxyModel)
                clickObservable(epoxyModel)
                epoxyModel
            }
            // Receives the mapped models and a callback that asks the view model for the next
            // page.
            addLoadMoreIndicator(epoxyModels) {
                viewModel.loadNextPage()
            }
        }

        // Keeps the label in step with the filter that produced this list.
        updateFilterText(viewModel.tabData)
    }

    private fun updateSwipeRefreshLoadIndicator(loadState: Boolean) {
        findChildView<SwipeRefreshLayout>(IdRes.myChatsSwipeRefreshLayout)!!.let {
            // Assigns only on change, so an unchanged state does not restart or stop the spinner.
            if (it.isRefreshing != loadState) {
                it.isRefreshing = loadState
            }
        }
    }

    /**
     * The four extra arguments are read from this fragment's arguments and are null when absent.
     */
    private fun showChatWithBasicObject(chatObject: ChatObject) {
        navigator.openChat(
            chatObject,
            arguments?.getString("object1"),
            arguments?.getString("object2"),
            arguments?.getString("object3"),
            arguments?.getString("object4")
        )
    }

    /**
     * Turns each action emitted by the view model into UI work; types not listed here are only
     * logged.
     */
    private fun observeActions(action: BaseAction) {
        when (action) {
            is OpenChatAction -> {
                // A chat opened from the list carries no extra arguments, unlike
                // showChatWithBasicObject.
                navigator.openChat(action.chatObject, null, null, null, null)
            }
            is ArchiveConfirmAction -> {
                // roomId is captured before the dialog so that the lambda archives the room that
                // was current when the action arrived.
                val roomId = action.roomId
                showConfirmationDialog(
                    R_string.chat_archive_confirmation,
                    R_string.chat_archive_confirm_positive
                ) {
                    viewModel.archiveChat(roomId)
                }
            }
            is BlockChatAction -> {
                val roomId = action.roomId
                // The room id is passed under the "object" key; showFragment gets true along with
                // the container id.
                val chatBlockFragment = ChatBlockFragment()
                chatBlockFragment.arguments = Bundle().apply {
                    putString("object", roomId)
                }
                showFragment(IdRes.fragmentContainer, chatBlockFragment, true)
            }
            is UnblockConfirmAction -> {
                val roomId = action.roomId
                showConfirmationDialog(
                    R_string.chat_unblock_confirmation,
                    R_string.chat_unblock_confirm_positive
                ) {
                    viewModel.unblockChat(roomId)
                }
            }
            is ShowFilterAction -> {
                // Opens the search filter screen preset with a single fixed attribute.
                navigator.serpFilter(
                    SerpFilterObject(
                        filterAttributes = listOf(
                            SerpFilterAttributeObject(50398L, "true", "a78853")
                        )
                    )
                )
            }

            is OpenSafetyAction -> {
                // Opens a fixed page in a custom tab.
                navigator.customTab("marketplace.example/خرید-امن")
            }

            else -> {
                i0_2.d(TAG, "Unknown action in my chats fragment: ${action.type}")
            }
        }
    }

    private fun observeChatToggle(enabled: Boolean) {
        // When chats are disabled, the screen is closed through the navigator; true leaves it as
        // it is.
        if (!enabled) {
            navigator.finish()
        }
    }

    /**
     * A null tab or tag is ignored. A tag is cast to ChatTabDataObject, which holds for the tabs
     * built in onViewStateRestored. tabData is assigned first so that loadChatsFromDb and refresh
     * both use the new filter, and the label is updated at once, before the new items arrive.
     */
    private fun handleTabs(tab: TabLayout.Tab?) {

        tab?.apply {

            this.tag?.let {
                val tabObject = it as ChatTabDataObject
                viewModel.apply {


                    tabData = tabObject
                    loadChatsFromDb()
                    refresh()
                    updateFilterText(tabObject)
                }

            }

        }


    }
}
