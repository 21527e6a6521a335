package com.lorvotro.presentation.common.navigation.drawer.viewmodel

import com.lorvotro.domain.entity.AppVersionObject
import i5.toSemver
import io.reactivex.Observable

class CheckForUpdateMapper(private val model: DrawerViewModel) : (AppVersionObject) -> Observable<AppVersionObject> {

    override fun invoke(appVersion: AppVersionObject): Observable<AppVersionObject> {
        return Observable.just(appVersion)
            .map {
                // The client version is the app's own, 7.0.7, compared against the server bounds.
                val client = "7.0.7".toSemver()
                val minimumVersionToUpdate = it.minimumVersionToUpdate?.toSemver()
                val maximumVersionToUpdate = it.maximumVersionToUpdate?.toSemver()
                // Both bounds are inclusive. With only a max the check is one-sided, and with
                // neither bound there is no dialog. For example, min 7.0.0 and max 7.1.0 shows it.
                it.showDialog = when {
                    minimumVersionToUpdate != null && maximumVersionToUpdate != null -> {
                        client >= minimumVersionToUpdate && client <= maximumVersionToUpdate
                    }
                    maximumVersionToUpdate != null -> {
                        client <= maximumVersionToUpdate
                    }
                    else -> {
                        minimumVersionToUpdate != null && client >= minimumVersionToUpdate
                    }
                }
                it
            }
    }
}
