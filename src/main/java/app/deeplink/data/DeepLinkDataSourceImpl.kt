/*
 * Implements DeepLinkDataSource around an injected DeepLinkDataService and declares no members.
 */
package app.deeplink.data

import com.lorvotro.data.network.DeepLinkDataService

import javax.inject.Inject

class DeepLinkDataSourceImpl @Inject constructor(val api: DeepLinkDataService) : DeepLinkDataSource {
}
