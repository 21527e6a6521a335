/*
 * Exposes the user's phone and User model as Flow properties.
 */
package com.lorvotro.core.common.domain.repository

import app.location.model.User
import kotlinx.coroutines.flow.Flow

interface UserRepository {
    val userPhone: Flow<String>
    val user: Flow<User>
}
