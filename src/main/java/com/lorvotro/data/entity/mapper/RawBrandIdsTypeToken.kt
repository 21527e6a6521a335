/*
 * Gson type token for ArrayList<Long>, keeping the generic argument at runtime.
 */
package com.lorvotro.data.entity.mapper

import com.google.gson.reflect.TypeToken

class RawBrandIdsTypeToken : TypeToken<ArrayList<Long>>()
