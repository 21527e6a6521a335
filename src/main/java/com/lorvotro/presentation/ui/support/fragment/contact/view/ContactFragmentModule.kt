package com.lorvotro.presentation.ui.support.fragment.contact.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.support.fragment.contact.viewmodel.ContactViewModelModule
import dagger.Module

/**
 * Dagger module for the [ContactFragment].
 */
@Module(includes = [BaseChildFragmentModule::class, ContactViewModelModule::class])
abstract class ContactFragmentModule
