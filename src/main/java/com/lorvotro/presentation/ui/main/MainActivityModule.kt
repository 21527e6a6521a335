/*
 * Dagger module for the main activity that pulls in the base activity, main view model and chat
 * unread count modules, and keeps one ActivityLifecycleProvider as a static field.
 */
package com.lorvotro.presentation.ui.main

import com.lorvotro.presentation.common.BaseActivityModule
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModelModule
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModelModule
import dagger.Module

@Module(includes = [BaseActivityModule::class, MainViewModelModule::class, ChatUnreadCountViewModelModule::class])
abstract class MainActivityModule {

    companion object {
        @JvmField
        val lifecycleProvider = ActivityLifecycleProvider()
    }
}
