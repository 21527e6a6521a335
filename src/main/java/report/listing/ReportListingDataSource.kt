package report.listing

/**
 * The report source the repository is given; it reads ReportListingComplaintRepository's
 * service and DAO directly.
 */
interface ReportListingDataSource
