/*
 * Base for dialog fragments that injects itself through dagger-android on attach, reports a screen
 * analytics event when first created, and from API 35 on lays the dialog window edge to edge with
 * insets turned into padding. Subclasses only supply getScreenName, and the helper methods show
 * snackbars anchored to the dialog's own window.
 */
package com.lorvotro.presentation.common.view

import com.google.android.material.snackbar.Snackbar
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.presentation.common.extension.showSnackbar
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import analytics.events.ScreenAnalyticsEvent
import javax.inject.Inject
import util.isNotNullOrEmpty

abstract class BaseDialogFragment : DialogFragment(), HasAndroidInjector {

    /**
     * Serves as the injector for objects hosted by this dialog, handed out through
     * androidInjector().
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var analytics: EventDispatcher

    /**
     * Injection runs before super.onAttach so the fields are set before any later lifecycle call;
     * final so subclasses cannot skip it.
     */
    final override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null savedInstanceState means a fresh creation rather than a restore, so the event
        // fires once per real opening.
        if (isAdded && savedInstanceState == null) activity?.let {
            getScreenName()?.let { screenName ->
                analytics.dispatch(ScreenAnalyticsEvent(it, screenName))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // On releases below API 35 the window keeps its default system-bar fitting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            dialog?.window?.let { window ->
                WindowCompat.setDecorFitsSystemWindows(window, false)
                ViewCompat.setOnApplyWindowInsetsListener(
                    window.decorView,
                    WindowInsetsPaddingListener()
                )
            }
        }
    }

    final override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Screen name reported to analytics when the dialog is first created; null reports nothing.
     */
    abstract fun getScreenName(): String?

    fun showErrorRes(messageRes: Int, code: Int) {
        getString(messageRes).let {
            showMessage(-1, it)
        }
    }

    fun showMessage(duration: Int, message: String) {
        // Without a dialog window no snackbar is shown.
        dialog?.window?.decorView?.rootView?.let { it.showSnackbar(Snackbar.LENGTH_SHORT, message) }
    }

    fun showResultMessage(
        message: MessageData,
        duration: Int
    ) {
        // Non-empty text wins over textRes; with neither present nothing is shown.
        if (message.text.isNotNullOrEmpty()) showMessage(-1, message.text!!)
        else message.textRes?.let { showErrorRes(it, -1) }
    }

    fun showSnackbar(message: String) {
        dialog?.window?.decorView?.rootView?.let { it.showSnackbar(Snackbar.LENGTH_SHORT, message) }
    }
}
