/*
 * Empty Dagger module that declares no bindings and includes no other modules.
 */
package com.lorvotro.presentation.ui.mychats.viewmodel

import dagger.Module

@Module
abstract class MyChatsViewModelModule
