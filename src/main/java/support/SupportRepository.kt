package support

import com.lorvotro.data.network.SupportDataService

import javax.inject.Inject

/**
 * Takes SupportDataService through constructor injection and keeps it private.
 */
class SupportRepository @Inject constructor(private val api: SupportDataService) : SupportDataSource {

}
