/*
 * Implements the repository by handing storage to three DAOs and the upload to BiApiService. Most
 * methods pass straight through, except saving an event or a session, which first reads existing
 * rows.
 */
package com.lorvotro.bi.repository

import com.lorvotro.bi.entity.dao.BiDataDao
import com.lorvotro.bi.entity.dao.BiEventDao
import com.lorvotro.bi.entity.dao.SessionDao
import com.lorvotro.bi.entity.model.BiDataEntity
import com.lorvotro.bi.entity.model.BiEventEntity
import com.lorvotro.bi.entity.model.BiResponseBody
import com.lorvotro.bi.entity.model.BiSessionEntity
import com.lorvotro.bi.network.BiApiService
import javax.inject.Inject

class BiEventRepositoryImp @Inject constructor(
    private val biApiService: BiApiService,
    private val biSessionDao: SessionDao,
    private val biDataDao: BiDataDao,
    private val biEventDao: BiEventDao
) : BiEventRepository {

    override suspend fun saveBiEvent(biEventEntity: BiEventEntity) {
        // The event is inserted only when isSerpItemAlreadyExist returns false against the rows
        // that select(100) returns, so the check covers at most those rows.
        if (!biEventEntity.isSerpItemAlreadyExist(biEventDao.select(100))) {
            biEventDao.insert(biEventEntity)
        }
    }

    override suspend fun saveBiData(biDataEntity: BiDataEntity) {
        biDataDao.insert(biDataEntity)
    }

    override fun biEvents(limit: Int): List<BiEventEntity> = biEventDao.select(limit)

    override fun removeSentEvents(events: List<BiEventEntity>) {
        biEventDao.delete(events)
    }

    override suspend fun biSession(): BiSessionEntity? {
        return biSessionDao.select()
    }

    override suspend fun saveSession(biSessionEntity: BiSessionEntity) {
        // only saves one session
        if (biSessionDao.select() != null) {
            biSessionDao.delete()
        }
        biSessionDao.insert(biSessionEntity)
    }

    override fun biData(): BiDataEntity? = biDataDao.select()

    override suspend fun sendEventData(
        biResponseBody: BiResponseBody,
        url: String
    ) {
        // Exceptions from the network call reach the caller unchanged, and the caller decides what
        // a failed upload means.
        biApiService.sendEvents(biResponseBody, url)
    }

    override suspend fun clearEventDb() {
        // Removes every stored event but leaves the session and the BI data.
        biEventDao.deleteAll()
    }
}
