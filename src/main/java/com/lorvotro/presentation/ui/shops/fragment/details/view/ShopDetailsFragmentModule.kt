/*
 * Dagger module for the shop details fragment that includes the base child-fragment bindings and
 * the shop-details view model module.
 */
package com.lorvotro.presentation.ui.shops.fragment.details.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.shops.fragment.details.viewmodel.ShopDetailsViewModelModule
import dagger.Module

@Module(includes = [BaseChildFragmentModule::class, ShopDetailsViewModelModule::class])
abstract class ShopDetailsFragmentModule
