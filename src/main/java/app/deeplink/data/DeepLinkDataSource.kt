package app.deeplink.data

/**
 * The deep-link source the repository is given; it reads DeepLinkDataSourceImpl's api directly.
 */
interface DeepLinkDataSource
