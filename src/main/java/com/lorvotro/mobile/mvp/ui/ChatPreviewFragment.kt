package com.lorvotro.mobile.mvp.ui

import android.content.Context
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.new_chat.model.ChatRoomItem
import com.lorvotro.mobile.log.LoggerFactory
import com.lorvotro.mobile.mvp.presenters.ChatPreviewPresenterImpl
import com.lorvotro.mobile.mvp.presenters.interfaces.ChatPreviewPresenter
import com.lorvotro.mobile.mvp.ui.adapters.ChatPreviewAdapter
import com.lorvotro.mobile.mvp.ui.interfaces.ChatPreviewView

import kotlinx.android.synthetic.main.fragment_chat_preview.*

class ChatPreviewFragment : MvpLceFragment<View, Any, ChatPreviewView, ChatPreviewPresenter>(),
        SwipeRefreshLayout.OnRefreshListener, ChatPreviewView {

    private lateinit var adapter: ChatPreviewAdapter

    // The cast requires the presenter to deliver a List of ChatRoomItem.
    override fun setData(data: Any?) {
        adapter.add(data as List<ChatRoomItem>)
    }

    override fun createPresenter(): ChatPreviewPresenter {
        return ChatPreviewPresenterImpl()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_chat_preview, container, false)

    override fun onResume() {
        super.onResume()
        // Rooms reload on every resume without the pull-to-refresh indicator.
        presenter.loadChatRooms(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Requires an attached activity. The adapter is built before super.onViewCreated so it
        // exists before any data arrives.
        val context: Context = activity!!
        adapter = ChatPreviewAdapter(context, RoomSelectionListener(this))
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout.setOnRefreshListener(this)
        char_preview_recyclerview.layoutManager = LinearLayoutManager(activity)
        char_preview_recyclerview.adapter = adapter
    }

    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadChatRooms(pullToRefresh)
    }


    override fun openConversation(item: ChatRoomItem, chatRoomId: String) {
        context?.let { context ->
            startActivity(ConversationPageActivity.createIntent(context, item, chatRoomId))
        }
    }

    override fun hideConnectionState() {
        connection_state_layout.visibility = View.GONE
    }

    override fun showConnectionState(connectionState: Int) {
        // The connectionState value is not read, so every state shows the same connecting text.
        connection_state_text.setText(R.string.chat_connecting)
        connection_state_layout.visibility = View.VISIBLE
    }

    override fun showContent() {
        super.showContent()
        // Stops a pull-to-refresh spinner once content is shown.
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onRefresh() {
        loadData(true)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // Posted to the view's message queue so the change runs after the current layout pass. The
        // view may be gone by then, hence the safe call.
        swipeRefreshLayout.post {
            swipeRefreshLayout?.isRefreshing = isRefreshing
        }
    }

    override fun showEmptyView(show: Boolean) {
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
