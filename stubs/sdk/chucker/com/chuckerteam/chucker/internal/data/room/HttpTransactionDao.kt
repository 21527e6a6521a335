// Plain stand-in for the HTTP inspector library's DAO interface (com.chuckerteam.chucker), whose served
// versions don't match the app's calls: only the members the app's DAO implementation overrides.
package com.chuckerteam.chucker.internal.data.room

import androidx.lifecycle.LiveData
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction

interface HttpTransactionDao {
    suspend fun insert(transaction: HttpTransaction): Any?
    fun update(transaction: HttpTransaction): Int
    suspend fun deleteAll()
    suspend fun deleteBefore(date: Long)
    suspend fun getAll(): Any?
    fun getById(id: Long): LiveData<*>
    fun getFilteredTuples(code: String?, path: String?): LiveData<*>
    fun getSortedTuples(): LiveData<*>
}
