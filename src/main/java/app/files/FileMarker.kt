package app.files

/** Marks the fields of a request that name a local file. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class FileMarker
