/*
 * Builds a Completable that fetches the config through the repository's config data source and
 * composes the injected transformer onto it.
 */
package config.usecases

import app.rx.CompletableTransformerBase
import com.lorvotro.data.datasource.config.SmartGetConfigDataSource
import com.lorvotro.data.repository.StaticDataRepositoryImpl
import repositories.ConfigRepository2

import javax.inject.Inject

import org.osmdroid.tileprovider.modules.CompletableUseCase

class FetchConfigUseCase @Inject constructor(val repository: ConfigRepository2,
                                             val transformer: CompletableTransformerBase) : CompletableUseCase<Unit>() {
    /**
     * The casts run when buildCompletable is called. They throw ClassCastException if the bound
     * repository is not StaticDataRepositoryImpl or its dataSourceGetConfig is not
     * SmartGetConfigDataSource.
     */
    override fun buildCompletable(param: Unit) = ((((repository as StaticDataRepositoryImpl)
            .dataSourceGetConfig as SmartGetConfigDataSource)))
            .getConfig()
            .compose(transformer)
}
