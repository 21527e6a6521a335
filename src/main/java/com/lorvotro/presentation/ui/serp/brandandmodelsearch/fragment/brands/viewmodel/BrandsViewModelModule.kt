/*
 * Empty Dagger module; BrandsFragmentModule includes it.
 */
package com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.brands.viewmodel

import dagger.Module

@Module
abstract class BrandsViewModelModule
