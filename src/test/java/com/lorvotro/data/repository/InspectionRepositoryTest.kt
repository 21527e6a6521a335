/*
 * Drives InspectionRepositoryImpl through a lambda InspectionDataService that records each
 * requested id and returns the next of two prepared responses. The test checks that
 * requestInspection maps each response field by field: a null error stays null, and a present
 * error becomes a RequestInspectionErrorObject.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.entity.model.remote.inspection.RequestInspectionError
import com.lorvotro.data.entity.model.remote.inspection.RequestInspectionResponse
import com.lorvotro.data.network.InspectionDataService
import com.lorvotro.domain.entity.inspection.RequestInspectionErrorObject
import com.lorvotro.domain.entity.inspection.RequestInspectionResponseObject
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/** Inspection request: the remote answer as a domain object, a missing error staying null. */
class InspectionRepositoryTest {

    @Test
    fun mapsAnswerAndKeepsMissingErrorNull() {
        val asked = mutableListOf<Long>()
        val answers = listOf(
            RequestInspectionResponse(true, "https://x/pay", null),
            RequestInspectionResponse(false, null, RequestInspectionError("busy", "Try later"))
        ).iterator()
        // The iterator hands out answers in call order, so the first call (7) gets the success and
        // the second (8) gets the error. A third call would throw NoSuchElementException.
        val repository = InspectionRepositoryImpl(InspectionDataService { asked += it; Single.just(answers.next()) })

        assertEquals(RequestInspectionResponseObject(true, "https://x/pay", null), repository.requestInspection(7L).blockingGet())
        assertEquals(
            RequestInspectionResponseObject(false, null, RequestInspectionErrorObject("busy", "Try later")),
            repository.requestInspection(8L).blockingGet()
        )
        assertEquals(listOf(7L, 8L), asked)
    }
}
