package com.lorvotro.data.datasource.systeminfo

import io.reactivex.subjects.BehaviorSubject

/**
 * The device's connectivity as app.connectivity.NetworkStateCallback reports it: true while a network is
 * available, false once it is lost; a new subscriber gets the last state.
 */
object NetworkStateHolder {
    @JvmStatic
    val networkStateSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
}
