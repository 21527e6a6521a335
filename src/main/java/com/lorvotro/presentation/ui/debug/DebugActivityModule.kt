/*
 * Groups the base activity bindings and the chat unread count view model bindings for the debug
 * activity.
 */
package com.lorvotro.presentation.ui.debug

import com.lorvotro.presentation.common.BaseActivityModule
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModelModule
import dagger.Module

@Module(
    includes = [
        BaseActivityModule::class,
        ChatUnreadCountViewModelModule::class
    ]
)
abstract class DebugActivityModule
