package com.lorvotro.mobile.data.datasource.account

import com.lorvotro.mobile.domain.entity.AccountEntity

/** Keeps the signed-in user's account (implemented by AccountDataSourceImpl). */
interface AccountDataSource {
    fun saveAccount(accountEntity: AccountEntity)
}
