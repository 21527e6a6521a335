/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.lorvotro.presentation.ui.myads.fragment.info.child.viewmodel

import dagger.Module

@Module
abstract class MyAdsInfoChildViewModelModule
