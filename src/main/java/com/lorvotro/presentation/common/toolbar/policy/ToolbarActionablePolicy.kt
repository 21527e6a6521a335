package com.lorvotro.presentation.common.toolbar.policy

import android.view.View

/**
 * Interface that defines rules for the actionable toolbar. Kotlin properties, so the Kotlin
 * screens override them as vals; Java callers still read them through getX().
 */
interface ToolbarActionablePolicy {
    val closeClickListener: ((View) -> Unit)?

    val clearFormClickListener: ((View) -> Unit)?

    val notNowClickListener: ((View) -> Unit)?

    val clearClickListener: ((View) -> Unit)?

    val settingsClickListener: ((View) -> Unit)?

    val helpClickListener: ((View) -> Unit)?

    val shareClickListener: ((View) -> Unit)?

    val moreClickListener: ((View) -> Unit)?

    val actionClickListener: ((View) -> Unit)?

    val actionIconRes: Int

    /**
     * Boxed, unlike the int icon getters, so it can be null.
     */
    val title: Int?

    val closeIconRes: Int

    val menuRes: Int

    val moreIconRes: Int

    val settingsIconRes: Int

    val searchIconRes: Int

    val helpIconRes: Int
}
