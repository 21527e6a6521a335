/*
 * Stores the refreshed profile's update notice on the view model first, then saves the user
 * through updateDbUserUseCase. Because of this order, user emissions mapped afterwards carry the
 * new notice.
 */
package com.lorvotro.presentation.common.navigation.drawer.viewmodel

import com.lorvotro.domain.entity.profile.UserProfileObject

class RefreshProfileHandler(private val model: DrawerViewModel) : (UserProfileObject.Response) -> Unit {

    override fun invoke(user: UserProfileObject.Response) {
        model.updateProfileNotice = user.updateProfileNotice
        model.subscribeTo(model.prepare(model.updateDbUserUseCase.invoke(user)).toObservable())
    }
}
