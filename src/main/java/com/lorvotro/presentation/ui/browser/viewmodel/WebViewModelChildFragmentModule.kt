/*
 * Declares an empty Dagger module that contributes no bindings of its own.
 */
package com.lorvotro.presentation.ui.browser.viewmodel

import dagger.Module

@Module
abstract class WebViewModelChildFragmentModule
