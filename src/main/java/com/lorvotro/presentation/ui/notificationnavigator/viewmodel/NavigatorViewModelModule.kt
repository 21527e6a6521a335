/*
 * Declares an empty Dagger module with no bindings or provisions.
 */
package com.lorvotro.presentation.ui.notificationnavigator.viewmodel

import dagger.Module

@Module
abstract class NavigatorViewModelModule {

}
