/*
 * Dagger module that only includes ChatUnreadCountViewModelModule, bringing that module's bindings
 * into any component using it.
 */
package com.lorvotro.presentation.common.view

import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModelModule
import dagger.Module

@Module(includes = [ChatUnreadCountViewModelModule::class])
abstract class BaseFragmentModule {
    companion object
}
