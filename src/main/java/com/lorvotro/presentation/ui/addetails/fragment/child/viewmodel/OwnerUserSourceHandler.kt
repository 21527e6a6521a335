/*
 * Records the latest user into a shared holder and recomputes ownership from it and the latest
 * listing. Note that the constructor takes the user holder first, the reverse of the details-side
 * handler.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import androidx.lifecycle.MediatorLiveData

import com.lorvotro.domain.entity.UserObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject

import kotlin.jvm.internal.Ref

internal class OwnerUserSourceHandler(
    private val userSource: Ref.ObjectRef<UserObject?>,
    private val detailsSource: Ref.ObjectRef<AdDetailsObject?>,
    private val data: MediatorLiveData<Boolean>
) : (UserObject?) -> Unit {

    override fun invoke(p1: UserObject?) {
        userSource.element = p1
        AdDetailsChildViewModel.updateOwnership(userSource, detailsSource, data)
    }
}
