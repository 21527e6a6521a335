package datasource

/**
 * The local file source; it declares no members (FileRepositoryImpl reads the preferences behind it).
 */
interface LocalFileDataSource
