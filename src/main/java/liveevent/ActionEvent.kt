package liveevent

/**
 * One event for an observer to act on: the listing page posts a guest's report as (2015, listing id).
 */
class ActionEvent<T>(val content: T)
