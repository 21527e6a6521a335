/*
 * Builds a Completable that loads theme options through the config data source, reached by casting
 * the injected repository, and composes the injected transformer onto it.
 */
package config.usecases

import app.rx.CompletableTransformerBase
import com.lorvotro.data.datasource.config.SmartGetConfigDataSource
import com.lorvotro.data.repository.StaticDataRepositoryImpl
import repositories.ConfigRepository2

import javax.inject.Inject

import org.osmdroid.tileprovider.modules.CompletableUseCase

/**
 * The repository is injected as ConfigRepository2, but buildCompletable needs the bound instance
 * to be StaticDataRepositoryImpl.
 */
class RefreshConfigUseCase @Inject constructor(val repository: ConfigRepository2,
                                               val transformer: CompletableTransformerBase) : CompletableUseCase<Unit>() {
    /**
     * Same cast chain as FetchConfigUseCase, so the same ClassCastException rule applies, but
     * calls getThemeOptions instead.
     */
    override fun buildCompletable(param: Unit) = ((((repository as StaticDataRepositoryImpl)
            .dataSourceGetConfig as SmartGetConfigDataSource))).getThemeOptions().compose(transformer)
}
