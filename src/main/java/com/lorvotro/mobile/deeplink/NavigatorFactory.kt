package com.lorvotro.mobile.deeplink

import android.content.Context
import android.support.v4.app.FragmentManager

import com.lorvotro.mobile.deeplink.navigator.BaseNavigator

import javax.inject.Inject

/**
 * Opens a deep-link navigator handed to a screen that hosts child screens (the chat tab): the
 * navigator goes on from that screen's fragment manager.
 */
class NavigatorFactory @Inject constructor() {

    fun open(context: Context, fragmentManager: FragmentManager, navigator: BaseNavigator) {
        navigator.navigateWithFragmentManager(context, fragmentManager)
    }
}
