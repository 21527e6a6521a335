/*
 * Dagger module for favourite ads view models; it declares no bindings.
 */
package com.lorvotro.presentation.ui.favorite.ads.fragment.viewmodel

import dagger.Module

@Module
abstract class FavoriteAdsViewModelModule
