package com.lorvotro.presentation.common.toolbar.policy

import android.view.View

/**
 * Interface that defines rules for the actionable toolbar. Kotlin properties, so the Kotlin
 * screens override them as vals; Java callers still read them through getX(). Each member has a
 * default (the shared no-op listener objects, no title, resource/visibility 0), so a screen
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

    val actionIconRes: Int
        get() = 0

    /**
     * Boxed, unlike the int icon getters, so it can be null.
     */
    val title: Int?
        get() = null

    val closeIconRes: Int
        get() = 0

    val menuRes: Int
        get() = 0

    val moreIconRes: Int
        get() = 0

    val settingsIconRes: Int
        get() = 0

    val searchIconRes: Int
        get() = 0

    val helpIconRes: Int
        get() = 0
}
