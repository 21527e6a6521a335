/*
 * Declares the edit-profile fragment's Dagger module, which adds no bindings itself but combines
 * the base child-fragment module with the edit-profile view model module.
 */
package com.lorvotro.presentation.ui.profile.edit.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.profile.edit.viewmodel.EditProfileViewModelModule
import dagger.Module

@Module(includes = [BaseChildFragmentModule::class, EditProfileViewModelModule::class])
abstract class EditProfileFragmentModule
