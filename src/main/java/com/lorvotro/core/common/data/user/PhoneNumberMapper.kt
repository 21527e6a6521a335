/*
 * Forwards each user entity downstream as its mobile number, or an empty string when there is
 * none.
 */
package com.lorvotro.core.common.data.user

import com.lorvotro.core.common.data.db.entity.UserEntity
import kotlinx.coroutines.flow.FlowCollector

class PhoneNumberMapper(val downstream: FlowCollector<String>) : FlowCollector<UserEntity?> {
    override suspend fun emit(value: UserEntity?) {
        downstream.emit(value?.mobileNumber ?: "")
    }
}
