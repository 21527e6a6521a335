package com.microsoft.clarity.model

/**
 * The reply of location/city/{id}; no caller reads its fields.
 */
class GeocodeEntity
