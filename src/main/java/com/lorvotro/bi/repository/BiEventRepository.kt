/*
 * Contract for storing BI events, the single session and BI data locally, reading them back, and
 * posting an event body to a collector URL. Event reads and event removal are plain functions,
 * unlike the writes, which suspend.
 */
package com.lorvotro.bi.repository

import com.lorvotro.bi.entity.model.BiDataEntity
import com.lorvotro.bi.entity.model.BiEventEntity
import com.lorvotro.bi.entity.model.BiResponseBody
import com.lorvotro.bi.entity.model.BiSessionEntity

interface BiEventRepository {
    fun biData(): BiDataEntity?
    fun biEvents(limit: Int): List<BiEventEntity>
    suspend fun biSession(): BiSessionEntity?
    suspend fun clearEventDb()
    fun removeSentEvents(events: List<BiEventEntity>)
    suspend fun saveBiData(biDataEntity: BiDataEntity)
    suspend fun saveBiEvent(biEventEntity: BiEventEntity)
    suspend fun saveSession(biSessionEntity: BiSessionEntity)
    suspend fun sendEventData(
        biResponseBody: BiResponseBody,
        url: String
    )
}
