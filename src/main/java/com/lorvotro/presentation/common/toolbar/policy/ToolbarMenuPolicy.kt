package com.lorvotro.presentation.common.toolbar.policy

import android.view.View

/**
 * Interface that defines rules for the menu toolbar. The more button opens the profile menu
 * (moreClickListener unless a screen gives its own) and shows by getProfileIconRes; the subtitle line
 * shows by subtitleRes, gone unless a screen shows it.
 */
interface ToolbarMenuPolicy {
    val moreClickListener: ((View) -> Unit)?
        get() = null

    val callClickListener: ((View) -> Unit)?
        get() = null

    val headerClickListener: ((View) -> Unit)?
        get() = null

    fun getProfileClickListener(): ((View) -> Any?)? = moreClickListener

    fun getAvatarClickListener(): ((View) -> Any?)? = headerClickListener

    fun getOverflowClickListener(): ((View) -> Any?)? = callClickListener

    val avatarRes: Int

    /**
     * Boxed, so it can be null, unlike the int members here.
     */
    fun getTitle(): Int?

    fun getProfileIconRes(): Int

    val overflowIconRes: Int

    val profileTitleRes: Int

    val subtitleRes: Int
        get() = View.GONE
}
