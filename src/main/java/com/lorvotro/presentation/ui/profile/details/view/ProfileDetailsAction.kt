package com.lorvotro.presentation.ui.profile.details.view

import com.google.android.material.appbar.AppBarLayout

/**
 * A click on the profile's search field; [kind] 1 collapses [appBar] (ProfileDetailsViewHelper.onActionClicked).
 */
data class ProfileDetailsAction(val appBar: AppBarLayout, val kind: Int)
