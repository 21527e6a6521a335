package com.lorvotro.presentation.ui.serp.fragment.view

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * Keeps the snack bar from being dismissed by a swipe.
 */
class SerpSnackbarBehavior : BaseTransientBottomBar.Behavior() {
    override fun canSwipeDismissView(child: View): Boolean = false
}
