/*
 * Dagger module for the child ads view model, declared without bindings.
 */
package com.lorvotro.presentation.ui.myads.fragment.child.viewmodel

import dagger.Module

@Module
abstract class MyAdsChildViewModelModule
