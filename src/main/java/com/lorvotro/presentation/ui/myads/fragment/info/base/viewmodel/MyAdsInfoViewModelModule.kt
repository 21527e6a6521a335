/*
 * Declares an empty Dagger module, so it contributes no bindings.
 */
package com.lorvotro.presentation.ui.myads.fragment.info.base.viewmodel

import dagger.Module

@Module
abstract class MyAdsInfoViewModelModule
