/*
 * Dagger bindings that map the promotion page interfaces to their implementations and register
 * BradaVelViewModel in the multibound ViewModel map under its class key. The page and messages
 * bindings are scoped with ChildFragmentScope, so each resolves to one instance per component of
 * that scope. The ViewModel binding is unscoped, so each request for it through the map gets a new
 * instance.
 */
package com.lorvotro.promotion.presentation

import androidx.lifecycle.ViewModel
import com.lorvotro.core.common.presentation.di.ChildFragmentScope
import com.lorvotro.core.common.presentation.di.ComposeViewModelModule
import com.lorvotro.core.common.presentation.di.ViewModelKey
import com.lorvotro.promotion.api.BradaVelPage
import com.lorvotro.promotion.api.PromotionsPage
import com.lorvotro.promotion.presentation.bradavel.BradaVelMarker
import com.lorvotro.promotion.presentation.bradavel.BradaVelMessagesImpl
import com.lorvotro.promotion.presentation.bradavel.BradaVelPageImpl
import com.lorvotro.promotion.presentation.bradavel.BradaVelViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module(includes = [ComposeViewModelModule::class])
interface PromotionPresentationModule {

    // =========================================================================
    // 1. PromotionsPage Implementation
    // =========================================================================

    @ChildFragmentScope
    @Binds
    fun bindPromotionPage(impl: PromotionPageImpl): PromotionsPage

    // =========================================================================
    // 2. ViewModel Multibinding
    // =========================================================================

    @Binds
    @IntoMap
    @ViewModelKey(BradaVelViewModel::class)
    fun bindBradaVelViewModel(viewModel: BradaVelViewModel): ViewModel

    // =========================================================================
    // 3. Paid features page and messages
    // =========================================================================

    @ChildFragmentScope
    @Binds
    fun bindBradaVelPage(impl: BradaVelPageImpl): BradaVelPage

    /**
     * This binds the messages implementation under the BradaVelMarker type, so consumers must
     * inject BradaVelMarker to receive it.
     */
    @ChildFragmentScope
    @Binds
    fun bindBradaVelMessages(impl: BradaVelMessagesImpl): BradaVelMarker
}
