package com.lorvotro.mobile.feature.profile.view

/** The profile screen as [com.lorvotro.mobile.feature.profile.presenter.ProfilePresenter] drives it. */
interface ProfileView {

    /** Shows the signed-in user's phone, name and picture as the session holds them. */
    fun showProfile()

    fun refreshProfile()

    fun openEditProfile()

    fun openProfileSettings()
}
