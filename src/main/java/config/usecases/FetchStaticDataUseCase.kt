package config.usecases

import app.rx.CompletableTransformerBase
import com.lorvotro.data.datasource.staticdata.SmartStaticDataSource
import com.lorvotro.data.repository.StaticDataRepositoryImpl
import repositories.ConfigRepository2

import javax.inject.Inject

import org.osmdroid.tileprovider.modules.CompletableUseCase

class FetchStaticDataUseCase @Inject constructor(val repository: ConfigRepository2,
                                                 val transformer: CompletableTransformerBase) : CompletableUseCase<Unit>() {
    /**
     * Goes through the static data source (dataSource), not dataSourceGetConfig; throws ClassCastException unless both
     * repository and source have the cast types.
     */
    override fun buildCompletable(param: Unit) = (((repository as StaticDataRepositoryImpl).dataSource as SmartStaticDataSource))
            .staticData()
            .compose(transformer)
}
