/*
 * Routes the user from a tapped notification to a destination screen and then closes itself.
 * onCreate reads the extras, stores the notification data through the view model and logs
 * analytics, then picks a destination from the link, the badge tabs or the button fields. Some
 * routes wait for view model results observed at startup: a serp filter, a chat or the login
 * state. Most routes open home first so the target sits on top of it, then call finish.
 */
package com.lorvotro.presentation.ui.notificationnavigator

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.notifications.ButtonObject
import com.lorvotro.domain.entity.notifications.NotificationDataObject
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.presentation.ui.home.HomeActivity
import com.lorvotro.presentation.ui.notificationnavigator.viewmodel.NavigatorViewModel
import com.lorvotro.presentation.ui.notifications.NotificationsActivity
import ed.LayoutRes2
import id.BaseActivity
import javax.inject.Inject
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import ud.observeEvent
import ud.observeWith
import yi.NotificationCloseEvent
import yi.NotificationOpenEvent

class NavigatorActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    lateinit var viewModel: NavigatorViewModel

    /**
     * An empty link opens home with the notifications screen on top; any other link starts
     * HomeActivity in a new, cleared task with the link in the object2 extra. Either way this
     * activity finishes.
     */
    fun routeTo(link: String) {
        if (link.isEmpty()) {
            navigator.openHome(this)
            startActivity(Intent(this, NotificationsActivity::class.java))
        } else {
            val intent = Intent(this, HomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("object2", link)
            }
            startActivity(intent)
        }
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request code 2011 always reopens home, even when cancelled; only on RESULT_OK with
            // data does it also open profile with the object boolean extra, which defaults to
            // false.
            2011 -> {
                navigator.openHome(this)
                if (resultCode == Activity.RESULT_OK && data != null) {
                    navigator.openProfile(this, data.getBooleanExtra("object",
                            false), true)
                }
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.activity_navigator)
        // The view model must exist before the observers below are registered and before persist
        // is called.
        viewModel = ViewModelProvider(this, factory).get(NavigatorViewModel::class.java)
        observeWith(viewModel.serpFilter) {
            navigator.openHome(this)
            navigator.openSerp(this, it)
            finish()
        }
        // Each chat emitted by the view model is routed through showChatWithBasicObject.
        observeWith(viewModel.chat, ::showChatWithBasicObject)
        intent?.extras?.apply {
            val link = getString("object1")
            // Safe casts turn a missing or wrongly typed extra into null, so its branch is
            // skipped.
            val notificationId = getSerializable("object2") as? NotificationDataObject
            val buttonObject = getSerializable(
                    "object3") as? ButtonObject
            val impressionId = getString(
                    "object4")
            val badgeTabs = getSerializable(
                    "object5") as? ArrayList<Int>

            // Called even when the notification data is null.
            viewModel.persist(notificationId)

            notificationId?.apply {
                val type = type
                analytics().log(NotificationOpenEvent(type))
                analytics().log(NotificationCloseEvent(type))
            }

            if (impressionId != null) {
                viewModel.getBasicRoom(impressionId)
            }

            // These blocks are not exclusive: finish() does not return from onCreate, so later
            // blocks still run when their extras are present.
            link?.let {
                routeTo(it)
            }

            // Logs one open event and one close event per list entry, e.g. three tabs give three
            // close events, then opens home and the chats list.
            badgeTabs?.apply {
                analytics().log(NotificationOpenEvent(8))
                for (entity in this) {
                    analytics().log(NotificationCloseEvent(8))
                }
                navigator.openHome(this@NavigatorActivity)
                navigator.openChats(this@NavigatorActivity)
                finish()
            }

            // Needs both the button and the notification data; branches are tried in order, so
            // viewId -1 or an edit link on viewId 2 takes precedence over a type 9 notification.
            if (buttonObject != null && notificationId != null) {
                val url = buttonObject.link
                if (buttonObject.viewId == -1) {
                    url?.let {
                        routeTo(url)
                    }
                } else if (buttonObject.viewId == 2 && url != null && url.contains("/listing/edit/x/")) {
                    routeTo(url)
                } else if (notificationId.type == 9) {
                    viewModel.apply {
                        selectedButton.value = buttonObject
                    }
                } else if (buttonObject.viewId == 52) {
                    // When logged in, profile opens over home and the activity finishes; when not,
                    // profile opens with false and the activity stays.
                    observeEvent(viewModel.isLoggedIn) {
                        if (it) {
                            navigator.openHome(this@NavigatorActivity)
                        }
                        navigator.openProfile(this@NavigatorActivity, true, it)
                        if (it) {
                            finish()
                        }
                    }
                } else {
                    navigator.openHome(this@NavigatorActivity)
                    // A viewId not listed here opens only home before finishing.
                    when (buttonObject.viewId) {
                        1 -> navigator.openMyAds(this@NavigatorActivity)
                        2 -> navigator.openAdDetails(this@NavigatorActivity, buttonObject.adId)
                        3 -> navigator.openEditAd(this@NavigatorActivity, 108,
                                buttonObject.adId, summaries = arrayOf(SummaryObject(buttonObject.adId)))
                        30 -> navigator.openShops(this@NavigatorActivity)
                        31, 33 -> navigator.openShop(this@NavigatorActivity,
                                ShopObject(buttonObject.shopId), -1)
                        32 -> navigator.openShop(this@NavigatorActivity,
                                ShopObject(buttonObject.shopId), -1)
                    }
                    finish()
                }
            }
        } ?: navigator.openHome(this)
    }

    /**
     * Logs the same analytics pair as the badge path, then stacks home, the chats list and the
     * chat before closing.
     */
    private fun showChatWithBasicObject(chatObject: ChatObject) {
        analytics().log(NotificationOpenEvent(8))
        analytics().log(NotificationCloseEvent(8))
        navigator.openHome(this)
        navigator.openChats(this)
        navigator.openChat(this, chatObject)
        finish()
    }
}
