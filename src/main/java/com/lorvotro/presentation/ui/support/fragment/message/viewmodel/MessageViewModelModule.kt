/*
 * Empty Dagger module that declares no bindings of its own.
 */
package com.lorvotro.presentation.ui.support.fragment.message.viewmodel

import dagger.Module

@Module
abstract class MessageViewModelModule
