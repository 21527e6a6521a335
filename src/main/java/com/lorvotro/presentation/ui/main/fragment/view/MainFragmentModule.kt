/*
 * Declares no bindings of its own and only combines the base fragment and bottom navigation view
 * model modules for the main fragment.
 */
package com.lorvotro.presentation.ui.main.fragment.view

import com.lorvotro.presentation.common.navigation.bottom.viewmodel.BottomNavigationViewModelModule
import com.lorvotro.presentation.common.view.BaseFragmentModule
import dagger.Module

@Module(includes = [BaseFragmentModule::class, BottomNavigationViewModelModule::class])
abstract class MainFragmentModule
