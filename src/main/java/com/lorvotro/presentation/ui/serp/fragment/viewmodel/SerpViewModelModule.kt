/*
 * Dagger module whose companion provides a PublishProcessor of Unit; with no scope annotation,
 * Dagger calls the provider again for every injection, so each gets a new processor.
 */
package com.lorvotro.presentation.ui.serp.fragment.viewmodel

import dagger.Module
import dagger.Provides
import io.reactivex.processors.PublishProcessor
import kotlin.Unit
import kotlin.jvm.JvmStatic

@Module
abstract class SerpViewModelModule {

    companion object {

        @Provides
        @JvmStatic
        fun refreshProcessor(): PublishProcessor<Unit> {
            return PublishProcessor.create()
        }

    }

}
