/*
 * Declares an empty Dagger module with no bindings for the profile-editing view model.
 */
package com.lorvotro.presentation.ui.profile.edit.viewmodel

import dagger.Module

@Module
abstract class EditProfileViewModelModule
