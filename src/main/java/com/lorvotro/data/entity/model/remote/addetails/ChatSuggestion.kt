/*
 * Gson fills chatSuggestions from the JSON key suggestions; other code can only read it, and it
 * stays null if the key is absent.
 */
package com.lorvotro.data.entity.model.remote.addetails

import com.google.gson.annotations.SerializedName

class ChatSuggestion {
    @SerializedName("suggestions")
    var chatSuggestions: List<String>? = null
        private set
}
