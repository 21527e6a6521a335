/*
 * An empty Dagger module, included by the packages fragment's module.
 */
package com.lorvotro.presentation.ui.lormedor.packages.viewmodel

import dagger.Module

@Module
abstract class PackagesViewModelModule
