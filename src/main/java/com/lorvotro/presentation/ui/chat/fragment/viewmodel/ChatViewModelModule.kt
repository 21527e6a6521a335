/*
 * Dagger module with an empty body, so it contributes no bindings.
 */
package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import dagger.Module

@Module
abstract class ChatViewModelModule
