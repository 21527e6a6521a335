package com.lorvotro.presentation.ui.shops.fragment.serp.viewmodel

import dagger.Module

/**
 * Dagger module for the [ShopsSerpViewModel].
 */
@Module
abstract class ShopsSerpViewModelModule
