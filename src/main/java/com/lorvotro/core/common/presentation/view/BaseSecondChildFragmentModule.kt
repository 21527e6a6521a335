/*
 * Provides the child FragmentManager of the Fragment bound under SECOND_CHILD_FRAGMENT, exposed
 * under the THIRD_CHILD_FRAGMENT_MANAGER name. Its name strings differ from those of
 * BaseChildFragmentModule, so both modules can share one graph without their keys colliding.
 */
package com.lorvotro.core.common.presentation.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.lorvotro.core.common.presentation.di.ChildFragmentScope

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
abstract class BaseSecondChildFragmentModule {

    @Module
    companion object {
        const val SECOND_CHILD_FRAGMENT: String = "BaseChildFragmentModule.secondChildFragment"
        const val THIRD_CHILD_FRAGMENT_MANAGER: String = "BaseChildFragmentModule.secondChildFragmentManager"

        @ChildFragmentScope
        @JvmStatic
        @Provides
        @Named(THIRD_CHILD_FRAGMENT_MANAGER)
        fun childFragmentManager(@Named(SECOND_CHILD_FRAGMENT) fragment: Fragment): FragmentManager {
            return fragment.childFragmentManager
        }
    }

}
