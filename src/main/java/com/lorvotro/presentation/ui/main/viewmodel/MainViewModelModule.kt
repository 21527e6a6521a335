/*
 * An empty Dagger module: it declares no bindings of its own.
 */
package com.lorvotro.presentation.ui.main.viewmodel

import dagger.Module

@Module
abstract class MainViewModelModule {

}
