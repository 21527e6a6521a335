/*
 * Shows the chat room list through a Mosby load-content-error fragment, whose
 * ChatPreviewPresenterImpl presenter loads rooms and drives this view through the ChatPreviewView
 * callbacks. onViewCreated looks up the views and builds the adapter before calling super, then
 * wires the list and pull-to-refresh. Rooms reload on every resume and on each swipe, and setData
 * passes them to the adapter. Room clicks go through RoomSelectionListener to the presenter, and
 * openConversation starts the conversation activity. A connection banner and an empty view are
 * shown or hidden when the presenter asks.
 */
package com.lorvotro.mobile.mvp.ui

import android.content.Context
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.support.v7.widget.RecyclerView

import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.new_chat.model.ChatRoomItem
import com.lorvotro.mobile.log.LoggerFactory
import com.lorvotro.mobile.mvp.presenters.ChatPreviewPresenterImpl
import com.lorvotro.mobile.mvp.presenters.interfaces.ChatPreviewPresenter
import com.lorvotro.mobile.mvp.ui.adapters.ChatPreviewAdapter
import com.lorvotro.mobile.mvp.ui.interfaces.ChatPreviewView

class ChatPreviewFragment : MvpLceFragment<View, Any, ChatPreviewView, ChatPreviewPresenter>(),
        SwipeRefreshLayout.OnRefreshListener, ChatPreviewView {

    private lateinit var adapter: ChatPreviewAdapter

    // The binding's fields, and the other views the list looks up (where the removed synthetic accessors read them).
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var connectionView: View? = null
    @JvmField var connectionText: TextView? = null
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var emptyView: View

    override fun setData(data: Any?) {
        // The loaded value must be a non-null List; anything else makes the cast throw, and the
        // element type is not checked here.
        adapter.add(data as List<ChatRoomItem>)
    }

    override fun createPresenter(): ChatPreviewPresenter {
        return ChatPreviewPresenterImpl()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_chat_preview, container, false)

    override fun onResume() {
        super.onResume()
        // Every resume reloads with pullToRefresh false.
        presenter.loadChatRooms(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the fragment is not attached to an activity.
        val context: Context = activity!!
        adapter = ChatPreviewAdapter(context, RoomSelectionListener(this))
        recyclerView = view.findViewById(R.id.char_preview_recyclerview)
        connectionView = view.findViewById(R.id.connection_state_layout)
        connectionText = view.findViewById(R.id.connection_state_text)
        // Fields are set before super.onViewCreated, which in Mosby sets up the LCE views and
        // attaches the presenter, so callbacks after that find them assigned.
        swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
        emptyView = view.findViewById<View>(R.id.emptyView)!!
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout.setOnRefreshListener(this)
        recyclerView!!.layoutManager = LinearLayoutManager(activity)
        recyclerView!!.adapter = adapter
    }

    /**
     * Falls back to an empty string when the throwable has no message.
     */
    override fun getErrorMessage(e: Throwable, pullToRefresh: Boolean): String = e.message ?: ""

    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadChatRooms(pullToRefresh)
    }


    override fun openConversation(item: ChatRoomItem, chatRoomId: String) {
        // Does nothing when the fragment is detached.
        context?.let { context ->
            startActivity(ConversationPageActivity.createIntent(context, item, chatRoomId))
        }
    }

    override fun hideConnectionState() {
        connectionView!!.visibility = View.GONE
    }

    /**
     * Any connectionState value shows the same connecting text.
     */
    override fun showConnectionState(connectionState: Int) {
        connectionText!!.setText(R.string.chat_connecting)
        connectionView!!.visibility = View.VISIBLE
    }

    override fun showContent() {
        super.showContent()
        // Stops the swipe spinner once content is shown, whether the load came from a swipe or a
        // resume.
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onRefresh() {
        loadData(true)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // Posting runs the change on the UI thread through the view's message queue, after work
        // already queued there, so the presenter may call this from any thread.
        swipeRefreshLayout.post {
            swipeRefreshLayout?.isRefreshing = isRefreshing
        }
    }

    override fun showEmptyView(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        emptyView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        private val logger = LoggerFactory.create(ChatPreviewFragment::class.java)
    }

}
