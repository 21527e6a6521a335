package pk

/** The report-listing host; its screen asks nothing of it. */
interface ReportListingView
