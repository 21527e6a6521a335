/*
 * Dagger module giving the navigator fragment the base fragment bindings plus its view model's
 * bindings.
 */
package com.lorvotro.presentation.ui.notificationnavigator.fragment.view

import com.lorvotro.presentation.common.view.BaseFragmentModule
import com.lorvotro.presentation.ui.notificationnavigator.viewmodel.NavigatorViewModelModule
import dagger.Module

@Module(includes = [BaseFragmentModule::class, NavigatorViewModelModule::class])
abstract class NavigatorFragmentModule
