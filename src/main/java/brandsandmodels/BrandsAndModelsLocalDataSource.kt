package brandsandmodels

import com.lorvotro.core.common.data.db.dao.SearchHistoryDao
import javax.inject.Inject

/**
 * Keeps the search history DAO for the repository, which reads it directly.
 */
class BrandsAndModelsLocalDataSource @Inject constructor(val dao: SearchHistoryDao) : BrandsAndModelsDataSource
