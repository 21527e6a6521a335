/*
 * Declares an empty Dagger module with no bindings of its own.
 */
package com.lorvotro.presentation.common.navigation.bottom.viewmodel

import dagger.Module

@Module
abstract class BottomNavigationViewModelModule
