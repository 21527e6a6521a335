package com.lorvotro.promotion.di

import androidx.fragment.app.Fragment
import com.lorvotro.core.common.presentation.di.ChildFragmentScope
import com.lorvotro.promotion.api.BradaVelChildFragment
import com.lorvotro.promotion.api.PromotionFragment
import com.lorvotro.promotion.presentation.PromotionPresentationModule
import dagger.Binds
import dagger.Module
import javax.inject.Named

/**
 * This module brings in PromotionPresentationModule, so the presentation bindings come along with
 * these fragment bindings.
 */
@Module(includes = [PromotionPresentationModule::class])
abstract class PromotionFragmentModule {

    /**
     * Consumers of the BaseChildFragmentModule.childFragment qualifier receive this fragment,
     * bound in ChildFragmentScope.
     */
    @ChildFragmentScope
    @Binds
    @Named("BaseChildFragmentModule.childFragment")
    abstract fun zaldeFenFragment(bradaVelChildFragment: BradaVelChildFragment): Fragment

    /**
     * This binding uses the same scope as the one above, with its own qualifier and
     * PromotionFragment as its source.
     */
    @ChildFragmentScope
    @Binds
    @Named("PromotionFragmentModule.fragment")
    abstract fun fragment(promotionFragment: PromotionFragment): Fragment

}
