package config.usecases

import app.rx.CompletableTransformerBase
import com.lorvotro.data.datasource.staticdata.StaticDataRepository
import com.lorvotro.data.repository.StaticDataRepositoryImpl
import repositories.ConfigRepository2

import javax.inject.Inject

import org.osmdroid.tileprovider.modules.d

class FetchStaticDataUseCase @Inject constructor(val repository: ConfigRepository2,
                                                 val transformer: CompletableTransformerBase) : d<Unit>() {
    /**
     * Goes through staticDataSource, not configDataSource; throws ClassCastException unless both
     * repository and source have the cast types.
     */
    override fun j(param: Unit) = (((repository as StaticDataRepositoryImpl).staticDataSource as StaticDataRepository))
            .refreshStaticData()
            .compose(transformer)
}
