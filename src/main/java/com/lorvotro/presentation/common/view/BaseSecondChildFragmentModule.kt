/*
 * Provides the child FragmentManager of the Fragment bound as secondChildFragment, under qualifier
 * names distinct from BaseChildFragmentModule's so both managers can coexist in one component;
 * that Fragment must be bound elsewhere.
 */
package com.lorvotro.presentation.common.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlin.jvm.JvmStatic

@Module
abstract class BaseSecondChildFragmentModule {

    companion object {

        @JvmStatic
        @Provides
        @Named("BaseChildFragmentModule.secondChildFragmentManager")
        fun childFragmentManager(
            @Named("BaseChildFragmentModule.secondChildFragment")
            fragment: Fragment,
        ): FragmentManager = fragment.childFragmentManager
    }
}
