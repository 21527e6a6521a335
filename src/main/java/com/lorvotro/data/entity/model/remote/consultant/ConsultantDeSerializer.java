/*
 * Builds a ConsultantResponseItem from a JSON object that holds a "type" string and a "data"
 * element, and uses that string to pick the class that data is parsed into.
 */
package com.lorvotro.data.entity.model.remote.consultant;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvotro.core.common.data.network.response.GenericType;

import java.lang.reflect.Type;

public final class ConsultantDeSerializer implements JsonDeserializer<ConsultantResponseItem> {
    @Override
    public ConsultantResponseItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A fresh Gson does not use adapters registered on the calling Gson, so data is parsed
        // with default settings.
        Gson gson = new Gson();
        JsonObject rootObject = json.getAsJsonObject();
        String type = rootObject.get("type").getAsString();
        GenericType data;
        if ("serp".equals(type)) {
            data = gson.fromJson(rootObject.get("data"), ConsultantSerp.class);
        } else if ("profile".equals(type)) {
            data = gson.fromJson(rootObject.get("data"), ConsultantProfile.class);
        } else {
            data = null;
        }
        return new ConsultantResponseItem(type, data);
    }
}
