/*
 * Dagger module that adds no bindings itself but pulls in the base child fragment and certificate
 * view model modules.
 */
package com.lorvotro.presentation.ui.certificate.fragment.base.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.certificate.fragment.base.viewmodel.CertificateViewModelModule
import dagger.Module

@Module(includes = [BaseChildFragmentModule::class, CertificateViewModelModule::class])
abstract class CertificateFragmentModule
