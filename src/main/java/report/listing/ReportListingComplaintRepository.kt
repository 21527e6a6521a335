/*
 * Report-listing data source holding a network data service and a complaint DAO, both
 * constructor-injected.
 */
package report.listing

import com.lorvotro.core.common.data.db.dao.ComplaintDao
import com.lorvotro.data.network.ReportListingDataService

import javax.inject.Inject

class ReportListingComplaintRepository @Inject constructor(val dataService: ReportListingDataService, val complaintDao: ComplaintDao) : ReportListingDataSource
