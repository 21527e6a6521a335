/*
 * Dagger module for the shop details view model; it declares no bindings.
 */
package com.lorvotro.presentation.ui.shops.fragment.details.viewmodel

import dagger.Module

@Module
abstract class ShopDetailsViewModelModule
