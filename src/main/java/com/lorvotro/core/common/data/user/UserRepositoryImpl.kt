/*
 * Exposes the stored user as flows by wrapping the DAO's select flow in further flow stages. Each
 * getter access builds a new chain from a fresh selectAsFlow call.
 */
package com.lorvotro.core.common.data.user

import app.location.model.User
import com.lorvotro.core.common.data.category.CategoryCollectFlow
import com.lorvotro.core.common.data.db.entity.UserEntity
import com.lorvotro.core.common.data.location.MappedFlow
import com.lorvotro.core.common.domain.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The generic casts on the returned flows cannot be checked at run time.
 */
@Suppress("UNCHECKED_CAST")
class UserRepositoryImpl @Inject constructor(
    val userDataSource: UserStore
) : UserRepository {
    override val user: Flow<User>
        get() {
        // The injected store must be a UserDataSourceImpl, or this cast throws ClassCastException.
        val flow: Flow<UserEntity?> = (userDataSource as UserDataSourceImpl).userDao.selectAsFlow()
        // Entity -> user data, then user data -> user model.
        val userDataFlow = CategoryCollectFlow(flow, 5)
        return MappedFlow(userDataFlow, 3) as Flow<User>
    }

    override val userPhone: Flow<String>
        get() {
        val flow: Flow<UserEntity?> = (userDataSource as UserDataSourceImpl).userDao.selectAsFlow()
        // Entity -> mobile number.
        return CategoryCollectFlow(flow, 6) as Flow<String>
    }
}
