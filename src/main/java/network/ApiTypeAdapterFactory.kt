package network

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

/**
 * Serialization exclusion strategy of the API client: request bodies leave out transient
 * (non-serialized) Kotlin delegate fields and anonymous or local classes.
 */
class ApiTypeAdapterFactory : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean = f.name.endsWith("\$delegate")

    override fun shouldSkipClass(clazz: Class<*>): Boolean = clazz.isAnonymousClass || clazz.isLocalClass
}
