/*
 * Sends a tapped notification to the right in-app screen. It reads the payload from the fragment
 * arguments and then either starts MainActivity with a deep link or launches a navigation pending
 * intent. On view creation it first saves any notification data through the view model, then takes
 * one route in priority order: a raw link, a chat room id, a chat notification list, and finally a
 * button object dispatched by its viewId. Chat rooms and filters arrive later on view model live
 * data, and the observers here open the chat or search screen. Each route logs a
 * NotificationOpenEvent first.
 */
package com.lorvotro.presentation.ui.notificationnavigator.fragment.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.addetails.AdDetailsInstanceObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.notifications.ButtonObject
import com.lorvotro.domain.entity.notifications.ChatNotificationObject
import com.lorvotro.domain.entity.notifications.NotificationDataObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.launchDeepLinkPendingIntent
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.main.MainActivity
import com.lorvotro.presentation.ui.notificationnavigator.viewmodel.NavigatorViewModel
import javax.inject.Inject
import notification.NotificationOpenEvent
import com.lorvotro.core.common.presentation.view.ViewModelFactory

class NavigatorFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    private lateinit var viewModel: NavigatorViewModel

    private val screenName = "navigation"

    /**
     * Each argument is read once, on first use, and is null when the key is absent. That null
     * decides which branch onViewCreated takes.
     */
    private val link by lazy { arguments?.getString("link") }
    private val buttonObject by lazy { arguments?.getSerializable("buttonObject") as? ButtonObject }
    private val chatRoomId by lazy { arguments?.get("roomId") as String? }
    private val chatNotifications by lazy { arguments?.getSerializable("chatNotifications") as? ArrayList<ChatNotificationObject> }

    /**
     * Not cached like the other arguments, so the bundle value is deserialized again on every
     * call.
     */
    private fun getNotificationDataObject(): NotificationDataObject? {
        return arguments?.getSerializable("notificationDataObject") as? NotificationDataObject
    }

    override fun getScreenName() = screenName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory must already be injected here, because onViewCreated uses viewModel
        // unconditionally.
        viewModel = ViewModelProvider(this, factory).get(NavigatorViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_navigator, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model publishes these results asynchronously, and the screen launches happen
        // only in these observers.
        viewModel.filterObjectLiveData.observeLiveData(this) { showFilter(it) }
        viewModel.basicRoomLiveData.observeLiveData(this) { showChatWithBasicObject(it) }

        getNotificationDataObject()?.let {
            // The save subscription is added to the view model's disposables, so it is cleared
            // along with the view model. Errors go through handleCompletableError.
            viewModel.addDisposable(
                    with(viewModel) {
                        saveNotificationUseCase.buildCompletable(it.toNotificationObject())
                                .handleCompletableError()
                    }.subscribe(),
                    null
            )
        }

        link?.let {
            // With no notification data the event type falls back to 0 through orZero.
            val notificationType = getNotificationDataObject()?.type.orZero()
            analytics.dispatch(NotificationOpenEvent(notificationType))
            openDeepLink(it)
        } ?: kotlin.run {
            if (chatRoomId != null) {
                // 8 is the chat notification type
                analytics.dispatch(NotificationOpenEvent(8))
                // Nothing opens yet; the loaded room comes back through basicRoomLiveData to
                // showChatWithBasicObject.
                viewModel.getBasicRoom(chatRoomId as String)
            } else if (chatNotifications != null) {
                analytics.dispatch(NotificationOpenEvent(8))
                // The chats tab of the tabs' graph lists the rooms.
                activity?.let {
                    launchDeepLinkPendingIntent(it, R.id.fragmentMailbox, null)
                }
            } else {
                // The button route needs both a button and notification data. If either is
                // missing, the fragment launches nothing.
                buttonObject?.let { btn ->
                    getNotificationDataObject()?.let {
                        val notificationType = getNotificationDataObject()?.type.orZero()
                        analytics.dispatch(NotificationOpenEvent(notificationType))
                        val url = btn.link
                        // The order of these checks matters. For example, viewId 2 with a link
                        // containing "/listing/edit/x/" opens that link, while viewId 2 with any
                        // other link falls through to the when below and opens adCommentFragment
                        // with the adId.
                        if (btn.viewId == -1) {
                            // A viewId of -1 with a null link opens nothing.
                            url?.let { openDeepLink(it) }
                        } else if (btn.viewId == 2 && url?.contains("/listing/edit/x/") == true) {
                            openDeepLink(url)
                        } else if (getNotificationDataObject()?.type.orZero() == 9) {
                            // For notification type 9 the button is only handed to the view model;
                            // no screen is launched from here.
                            viewModel.buttonObjectLiveData.value = btn
                        } else if (btn.viewId == 52) {
                            activity?.let {
                                launchDeepLinkPendingIntent(it, R.id.sellerFragment, bundleOf(
                                        Pair("selectCommentTab", true)))
                            }
                        } else {
                            when (btn.viewId) {
                                1 -> {
                                    activity?.let {
                                        launchDeepLinkPendingIntent(it, R.id.adCommentFragment, null)
                                    }
                                }
                                2 -> {
                                    activity?.let {
                                        launchDeepLinkPendingIntent(it, R.id.adCommentFragment, bundleOf(
                                                "adId" to btn.adId))
                                    }
                                }
                                3 -> {
                                    activity?.let {
                                        // The details screen gets the single ad id both as its ad
                                        // and as the only entry of its ads array.
                                        launchDeepLinkPendingIntent(it, R.id.adDetailsFragment, bundleOf(
                                                "adDetailsObject" to AdDetailsInstanceObject(108,
                                                        AdObject(btn.adId),
                                                        ads = arrayOf(
                                                                SummaryObject(btn.adId)))))
                                    }
                                }
                                30 -> {
                                    activity?.let {
                                        launchDeepLinkPendingIntent(it, R.id.shops_navigation_host, null)
                                    }
                                }
                                31, 32, 33 -> {
                                    activity?.let {
                                        // All three shop viewIds open the same shop page, keyed
                                        // only by the button's shopId.
                                        launchDeepLinkPendingIntent(it, R.id.shopPageFragment, bundleOf(
                                                "shopObject" to ShopObject(btn.shopId),
                                                "from" to -1))
                                    }
                                }
                                else -> {
                                    // Any viewId not matched above opens the search results screen
                                    // with no arguments.
                                    activity?.let {
                                        launchDeepLinkPendingIntent(it, R.id.serpFragment, null)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun openDeepLink(url: String?) {
        // A null or empty URL falls back to the search results screen instead of starting
        // MainActivity.
        if (!url.isNullOrEmpty()) {
            val intent = Intent(context, MainActivity::class.java)
            // CLEAR_TOP closes activities above an existing MainActivity in the task, so the link
            // is handled with MainActivity on top.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.data = Uri.parse(url)
            startActivity(intent)
        } else {
            activity?.let { launchDeepLinkPendingIntent(it, R.id.serpFragment, null) }
        }
    }

    private fun showFilter(filterObject: SerpFilterObject) {
        // Reached only through filterObjectLiveData; the filter is passed to the search results
        // screen as its argument.
        activity?.let { launchDeepLinkPendingIntent(it, R.id.serpFragment, bundleOf(
                "serpFilterObject" to filterObject)) }
    }

    private fun showChatWithBasicObject(chatObject: ChatObject) {
        // Reached only after getBasicRoom has published a room on basicRoomLiveData.
        activity?.let { launchDeepLinkPendingIntent(it, R.id.chatFragment, bundleOf(
                "chatObject" to chatObject)) }
    }
}
