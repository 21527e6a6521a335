/*
 * Holds the user DAO, which the user repository reads directly.
 */
package com.lorvotro.core.common.data.user

import com.lorvotro.core.common.data.db.dao.UserDao
import javax.inject.Inject

class UserDataSourceImpl @Inject constructor(
    val userDao: UserDao
) : UserStore
