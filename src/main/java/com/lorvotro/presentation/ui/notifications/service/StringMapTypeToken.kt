/*
 * Gives Gson the generic HashMap<String, String> type, which a plain class literal would lose.
 */
package com.lorvotro.presentation.ui.notifications.service

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class StringMapTypeToken: TypeToken<HashMap<String, String>>()
