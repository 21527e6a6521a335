package com.lorvotro.presentation.common.navigation.drawer.viewmodel

import com.lorvotro.domain.entity.profile.UserProfileObject
import io.reactivex.Completable
import org.osmdroid.tileprovider.modules.CompletableUseCase

/** The Completable of the use case that stores the profile response, in the call form the drawer's handlers use. */
internal operator fun CompletableUseCase<UserProfileObject.Response>.invoke(response: UserProfileObject.Response): Completable = buildCompletable(response)
