package brandsandmodels

/**
 * The source of the brand and model search history; the repository reads it through
 * BrandsAndModelsLocalDataSource.
 */
interface BrandsAndModelsDataSource
