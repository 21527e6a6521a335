/*
 * Dagger module with no bindings of its own; it only combines BaseChildFragmentModule and
 * NotificationsViewModelModule.
 */
package com.lorvotro.presentation.ui.notifications.fragment.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.notifications.fragment.viewmodel.NotificationsViewModelModule
import dagger.Module

@Module(includes = [BaseChildFragmentModule::class, NotificationsViewModelModule::class])
abstract class NotificationsFragmentModule
