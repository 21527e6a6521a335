package com.lorvotro.presentation.common.toolbar.policy

import android.view.View

/**
 * Interface that defines rules for the menu toolbar. The more button opens the profile menu
 * (moreClickListener unless a screen gives its own) and shows by getProfileIconVisibility; the subtitle line
 * shows by subtitleVisibility, gone unless a screen shows it.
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

    val avatarVisibility: Int

    /**
     * Boxed, so it can be null, unlike the int members here.
     */
    fun getTitle(): Int?

    fun getProfileIconVisibility(): Int

    val overflowIconVisibility: Int

    val profileTitleVisibility: Int

    val subtitleVisibility: Int
        get() = View.GONE
}
