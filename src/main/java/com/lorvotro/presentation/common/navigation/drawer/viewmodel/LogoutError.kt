/*
 * On a logout failure, sends ResponseState(false, 0) through the view model's event dispatcher.
 */
package com.lorvotro.presentation.common.navigation.drawer.viewmodel

import ae.ResponseState

class LogoutError(private val model: DrawerViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        model.eventDispatcher().dispatch(ResponseState(false, 0))
    }
}
