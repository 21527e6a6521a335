/*
 * Dagger module for the block screen, combining BaseChildFragmentModule and
 * ChatBlockViewModelModule; it declares no bindings itself.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.chat.fragment.viewmodel.ChatBlockViewModelModule
import dagger.Module

@Module(includes = [BaseChildFragmentModule::class, ChatBlockViewModelModule::class])
abstract class ChatBlockFragmentModule {


}
