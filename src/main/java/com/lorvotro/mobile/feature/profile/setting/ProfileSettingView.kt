/*
 * Callbacks for each settings row's screen, and for the sign-out's loading, hiding and finish,
 * called in that order.
 */
package com.lorvotro.mobile.feature.profile.setting

import android.support.annotation.StringRes

/** The profile settings screen as [ProfileSettingPresenter] drives it. */
interface ProfileSettingView {

    fun initViews()

    fun openEditProfile()

    fun openLaws()

    fun openStorePage()

    fun shareApp()

    fun showLogoutLoading(@StringRes messageId: Int)

    fun hideLoading()

    /**
     * The presenter always passes true, even when the server's sign-out call failed.
     */
    fun onLogoutSuccess(isUserInitiated: Boolean)
}
