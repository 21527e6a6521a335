package com.lorvotro.presentation.ui.support.fragment.contact.viewmodel

import dagger.Module

/**
 * Dagger module for the [ContactViewModel].
 */
@Module
abstract class ContactViewModelModule
