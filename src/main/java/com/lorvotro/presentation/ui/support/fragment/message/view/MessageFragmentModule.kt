/*
 * Dagger module for the support message fragment that only combines the base child fragment
 * bindings with the message view model module.
 */
package com.lorvotro.presentation.ui.support.fragment.message.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.support.fragment.message.viewmodel.MessageViewModelModule
import dagger.Module

@Module(includes = [BaseChildFragmentModule::class, MessageViewModelModule::class])
abstract class MessageFragmentModule
