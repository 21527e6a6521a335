/*
 * Bundles the support injection bindings and the post-listing and promotion modules, so the
 * component can include all three as one.
 */
package com.lorvotro.mobile

import com.lorvotro.postlisting.di.PostListingDiModule
import com.lorvotro.promotion.di.PromotionDiModule

import dagger.Module
import dagger.android.support.AndroidSupportInjectionModule

@Module(
    includes = [
        AndroidSupportInjectionModule::class,
        PostListingDiModule::class,
        PromotionDiModule::class
    ]
)
abstract class LorvotroModule
