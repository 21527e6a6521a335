package com.lorvotro.presentation.ui.profile.details.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.profile.details.viewmodel.ProfileDetailsViewModelModule
import dagger.Module

/**
 * Dagger module of the profile details screen, including the child fragment and view model modules.
 */
@Module(includes = [BaseChildFragmentModule::class, ProfileDetailsViewModelModule::class])
abstract class ProfileDetailsModule
