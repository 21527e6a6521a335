package lormedor

/**
 * The business-package data source that LormeDorSourceImpl stands for; its callers call no members.
 */
interface LormeDorDataSource
