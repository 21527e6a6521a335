/*
 * Wraps one job request object as an adapter item that always reports the JOB_REQUESTS action
 * type.
 */
package app.jobrequest

import com.lorvotro.domain.entity.JobRequestObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class JobRequestItem(
    val data: JobRequestObject
) : AdapterItem {
    override fun getType(): ActionType {
        return ActionType.JOB_REQUESTS
    }
}
