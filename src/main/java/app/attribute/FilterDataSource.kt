package app.attribute

/**
 * The filter attributes' source that the filter repository reads; [AttributeFilterRepository] is
 * the graph's one.
 */
interface FilterDataSource
