/*
 * Dagger module that includes the base child-fragment bindings and the web view model bindings.
 */
package com.lorvotro.presentation.ui.browser.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.browser.viewmodel.WebViewModelModule
import dagger.Module

@Module(includes = [BaseChildFragmentModule::class, WebViewModelModule::class])
abstract class WebViewFragmentModule
