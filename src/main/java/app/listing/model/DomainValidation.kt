package app.listing.model

/**
 * The validation rules of a listing attribute: Required, Max, Min and Regex.
 */
sealed class DomainValidation
