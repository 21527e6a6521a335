/*
 * Turns window insets into padding: system bar insets pad the left, top and right, and the bottom
 * gets the larger of the keyboard and system bar insets.
 */
package com.lorvotro.presentation.common.view

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

class WindowInsetsPaddingListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
        val navBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Example: keyboard bottom 800 and nav bar 48 give 800; with the keyboard closed it is 48.
        val bottomPadding = maxOf(imeInsets.bottom, navBarInsets.bottom)

        view.updatePadding(
            left = navBarInsets.left,
            top = navBarInsets.top,
            right = navBarInsets.right,
            bottom = bottomPadding
        )

        // CONSUMED stops child views from receiving these insets, so they are not padded a second
        // time.
        return WindowInsetsCompat.CONSUMED
    }
}
