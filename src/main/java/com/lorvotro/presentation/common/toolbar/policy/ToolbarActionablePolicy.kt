package com.lorvotro.presentation.common.toolbar.policy

import android.view.View

/**
 * Interface that defines rules for the actionable toolbar. Kotlin properties, so the Kotlin
 * screens override them as vals; Java callers still read them through getX(). Each member has a
 * default (the shared no-op listener objects, no title, the visibilities below), so a screen
 * overrides only what it uses.
 */
interface ToolbarActionablePolicy {
    val closeClickListener: ((View) -> Unit)?
        get() = IToolbarPolicyActionableCloseClickListener

    val clearFormClickListener: ((View) -> Unit)?
        get() = IToolbarPolicyActionableClearFormClickListener

    val notNowClickListener: ((View) -> Unit)?
        get() = IToolbarPolicyActionableNotNowClickListener

    val clearClickListener: ((View) -> Unit)?
        get() = IToolbarPolicyActionableOpenGalleryClickListener

    val settingsClickListener: ((View) -> Unit)?
        get() = IToolbarPolicyActionableSettingsClickListener

    val helpClickListener: ((View) -> Unit)?
        get() = IToolbarPolicyActionableHelpClickListener

    val shareClickListener: ((View) -> Unit)?
        get() = IToolbarPolicyActionableShareClickListener

    val moreClickListener: ((View) -> Unit)?
        get() = IToolbarPolicyActionableMoreClickListener

    val actionClickListener: ((View) -> Unit)?
        get() = IToolbarPolicyActionableActionClickListener

    val openGalleryClickListener: ((View) -> Unit)?
        get() = IToolbarPolicyActionableOpenGalleryClickListener

    val cancelClickListener: ((View) -> Unit)?
        get() = closeClickListener

    val backClickListener: ((View) -> Unit)?
        get() = null

    val searchClickListener: ((View) -> Unit)?
        get() = null

    val filterClickListener: ((View) -> Unit)?
        get() = null

    val menuClickListener: ((View) -> Unit)?
        get() = null

    val saveClickListener: ((View) -> Unit)?
        get() = null

    val deleteClickListener: ((View) -> Unit)?
        get() = null

    val titleClickListener: ((View) -> Unit)?
        get() = null

    val secondaryClickListener: ((View) -> Unit)?
        get() = null

    val backClickAction: ((View) -> Unit)?
        get() = backClickListener

    val closeClickAction: ((View) -> Unit)?
        get() = closeClickListener

    val searchClickAction: ((View) -> Unit)?
        get() = searchClickListener

    val filterClickAction: ((View) -> Unit)?
        get() = filterClickListener

    val shareClickAction: ((View) -> Unit)?
        get() = shareClickListener

    val menuClickAction: ((View) -> Unit)?
        get() = menuClickListener

    val logoClickAction: ((View) -> Unit)?
        get() = null

    val titleClickAction: ((View) -> Unit)?
        get() = titleClickListener

    val moreClickAction: ((View) -> Unit)?
        get() = moreClickListener

    val actionIconVisibility: Int
        get() = backButtonVisibility

    /**
     * Boxed, unlike the int icon getters, so it can be null.
     */
    val title: Int?
        get() = null

    val subtitle: String?
        get() = null

    val closeIconVisibility: Int
        get() = notNowVisibility

    val menuRes: Int
        get() = View.GONE

    val moreIconVisibility: Int
        get() = moreVisibility

    val settingsIconVisibility: Int
        get() = titleVisibility

    val searchIconVisibility: Int
        get() = clearFormVisibility

    val helpIconVisibility: Int
        get() = helpVisibility

    val secondaryIconVisibility: Int
        get() = View.GONE

    /*
     * The slots the toolbar fragments show: the title by settingsIconVisibility, the back button by
     * actionIconVisibility, the not-now, clear-form, more and help buttons by closeIconVisibility, searchIconVisibility,
     * moreIconVisibility and helpIconVisibility. Each reads the visibility a screen gives under its own names
     * below: the title and back button are shown and the buttons hidden unless a screen says so.
     */
    val toolbarVisibility: Int
        get() = View.VISIBLE

    val titleVisibility: Int
        get() = View.VISIBLE

    val backButtonVisibility: Int
        get() = backVisibility

    val backVisibility: Int
        get() = closeVisibility

    val closeVisibility: Int
        get() = closeButtonVisibility

    val closeButtonVisibility: Int
        get() = hasCloseIcon

    val hasCloseIcon: Int
        get() = View.VISIBLE

    val notNowVisibility: Int
        get() = hasNotNowIcon

    val hasNotNowIcon: Int
        get() = View.GONE

    val clearFormVisibility: Int
        get() = clearFormButtonVisibility

    val clearFormButtonVisibility: Int
        get() = View.GONE

    val moreVisibility: Int
        get() = moreButtonVisibility

    val moreButtonVisibility: Int
        get() = hasMoreIcon

    val hasMoreIcon: Int
        get() = View.GONE

    val helpVisibility: Int
        get() = helpButtonVisibility

    val helpButtonVisibility: Int
        get() = hasHelpIcon

    val hasHelpIcon: Int
        get() = View.GONE

    val actionVisibility: Int
        get() = actionButtonVisibility

    val actionButtonVisibility: Int
        get() = View.GONE

    val shareVisibility: Int
        get() = shareButtonVisibility

    val shareButtonVisibility: Int
        get() = hasShareIcon

    val hasShareIcon: Int
        get() = View.GONE

    val searchVisibility: Int
        get() = searchButtonVisibility

    val searchButtonVisibility: Int
        get() = hasSearchIcon

    val hasSearchIcon: Int
        get() = View.GONE

    val filterVisibility: Int
        get() = filterButtonVisibility

    val filterButtonVisibility: Int
        get() = View.GONE

    val menuVisibility: Int
        get() = menuButtonVisibility

    val menuButtonVisibility: Int
        get() = View.GONE

    val settingsVisibility: Int
        get() = View.GONE

    val clearVisibility: Int
        get() = View.GONE

    val logoVisibility: Int
        get() = View.GONE
}
