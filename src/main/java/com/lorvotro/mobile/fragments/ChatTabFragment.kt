/*
 * Hosts the chat tab screen: onCreate injects settings and a navigator factory, and onViewCreated
 * then builds a tabbed pager over child fragments and a toolbar whose menu button opens the home
 * drawer. It also opens any navigator passed in the arguments. Every resume checks the stored jid:
 * with one, the chat service starts; without one, the pager is hidden and GetJIDDialog asks for
 * it, and onJidSaved later stores the answer, starts the service and shows the pager. Every resume
 * also clears chat notification state and reposts the badge.
 */
package com.lorvotro.mobile.fragments

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.ScreenUtils

import com.lorvotro.mobile.R
import com.lorvotro.mobile.Lorvotro
import com.lorvotro.mobile.adapters.ChatPageTabAdapter
import com.lorvotro.mobile.components.TabLayout
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.deeplink.navigator.BaseNavigator
import com.lorvotro.mobile.deeplink.NavigatorFactory
import com.lorvotro.mobile.dialogs.GetJIDDialog
import com.lorvotro.mobile.dialogs.JidCallback
import com.lorvotro.mobile.feature.new_chat.ChatService
import com.lorvotro.mobile.log.LoggerFactory
import com.lorvotro.mobile.tools.ScreenTracker
import com.lorvotro.mobile.utils.ChatSettings
import com.lorvotro.mobile.utils.UserSession
import com.lorvotro.mobile.widgets.RtlToolbar


import java.lang.ref.WeakReference
import javax.inject.Inject

class ChatTabFragment : Fragment(), JidCallback {

    private lateinit var pageAdapter: ChatPageTabAdapter

    // The views of fragment_chat_tabs (where the removed synthetic accessors read them), and the
    // fields ChatTabFragment_ViewBinding fills.
    private val pager: ViewPager? get() = view?.findViewById(R.id.pager)
    private val tab: TabLayout? get() = view?.findViewById(R.id.tab)
    private val toolbar: RtlToolbar? get() = view?.findViewById(R.id.toolbar)
    @JvmField var mTab: TabLayout? = null
    @JvmField var mPager: ViewPager? = null
    @JvmField var mToolbar: RtlToolbar? = null

    @Inject
    lateinit var preferences: ChatSettings

    @Inject
    lateinit var navigatorFactory: NavigatorFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated and onResume, which read the lateinit preferences and
        // navigatorFactory; reading them earlier throws UninitializedPropertyAccessException.
        Injector.getInstance().appComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_chat_tabs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When the fragment has no context, all setup is skipped and pageAdapter stays
        // uninitialized.
        val context = context ?: return
        // Uses childFragmentManager, so the page fragments belong to this fragment rather than to
        // the activity.
        pageAdapter = ChatPageTabAdapter(context, childFragmentManager)
        pager?.adapter = pageAdapter

        tab?.setupWithViewPager(pager)
        toolbar?.setTitle(R.string.chats)

        toolbar?.setNavigationIcon(R.drawable.ic_menu)
        toolbar?.setNavigationOnClickListener(NavigationClickListener(this))


        // Only fragments made by newInstanceWithNavigator carry this key. The arguments are never
        // cleared, so each time the view is created the same navigator is opened again.
        arguments?.getParcelable<BaseNavigator>("ARG_NAVIGATOR")?.let {
            navigatorFactory.open(context, childFragmentManager, it)
        }
    }

    override fun onResume() {
        super.onResume()
        // An empty jid means none is stored yet, so every resume takes the dialog branch until
        // onJidSaved writes one.
        if (preferences.jid.isNotEmpty()) {
            context?.let {
                ChatService.start(it.applicationContext)
            }
        } else {
            pager?.visibility = View.INVISIBLE
            // The tag lookup stops a second dialog from being stacked when one is already in
            // childFragmentManager, for example after the screen is recreated.
            if (childFragmentManager.findFragmentByTag("GetJIDDialog") == null) {
                GetJIDDialog.newInstance(this)
                        .show(childFragmentManager, "GetJIDDialog")
            } else {
                // A dialog restored with a recreated screen answers this one.
                GetJIDDialog.listenerRef = WeakReference(this)
            }
        }
        // These steps run on every resume, whichever jid branch was taken.
        ScreenTracker.trackScreen("allChatList")
        Lorvotro.setChatNotificationItem(null)
        UserSession.clearChatNotifications()
        ScreenUtils.postChatBadge()
    }

    override fun onJidSaved(jid: String) {
        // The jid is stored first, so the next onResume takes the service branch instead of asking
        // again.
        preferences.jid = jid
        context?.let {
            ChatService.start(it.applicationContext)
        }
        // Undoes the INVISIBLE set in onResume while the jid was missing.
        pager?.visibility = View.VISIBLE
    }

    /**
     * Cancelling changes nothing, so the pager stays hidden and the jid check runs again on the
     * next resume.
     */
    override fun onDialogCancelled() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        private val logger = LoggerFactory.create(ChatTabFragment::class.java)

        @JvmStatic
        fun newInstance(): Fragment {
            return ChatTabFragment()
        }

        @JvmStatic
        fun newInstanceWithNavigator(navigator: BaseNavigator): Fragment {
            // The navigator is stored under "ARG_NAVIGATOR", the key onViewCreated reads.
            return ChatTabFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ARG_NAVIGATOR", navigator)
                }
            }
        }
    }
}
