package com.lorvotro.presentation.ui.notifications.fragment.viewmodel

import dagger.Module

/**
 * The notification list's view-model module named by NotificationsFragmentModule; the generated
 * graph builds NotificationsViewModel through ChatObjectFactory kind 5.
 */
@Module
abstract class NotificationsViewModelModule
