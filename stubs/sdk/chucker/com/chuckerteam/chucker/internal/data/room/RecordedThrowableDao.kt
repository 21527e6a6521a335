// Plain stand-in for the HTTP inspector library's DAO interface (com.chuckerteam.chucker), whose served
// versions don't match the app's calls: only the members the app's DAO implementation overrides.
package com.chuckerteam.chucker.internal.data.room

import androidx.lifecycle.LiveData
import com.chuckerteam.chucker.internal.data.entity.RecordedThrowable

interface RecordedThrowableDao {
    suspend fun insert(throwable: RecordedThrowable): Any?
    suspend fun deleteAll(): Any?
    suspend fun deleteBefore(threshold: Long): Any?
    fun getById(id: Long): LiveData<*>
    fun getTuples(): LiveData<*>
}
