package com.lorvotro.presentation.ui.certificate.fragment.base.viewmodel

import dagger.Module

/**
 * Declares no bindings of its own and is included by CertificateFragmentModule.
 */
@Module
abstract class CertificateViewModelModule
