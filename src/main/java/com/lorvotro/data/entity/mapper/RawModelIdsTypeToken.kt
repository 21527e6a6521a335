/*
 * Gson type token for a String-keyed map of Long lists.
 */
package com.lorvotro.data.entity.mapper

import com.google.gson.reflect.TypeToken

class RawModelIdsTypeToken : TypeToken<HashMap<String, ArrayList<Long>>>()
