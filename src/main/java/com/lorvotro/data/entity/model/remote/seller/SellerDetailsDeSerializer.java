/*
 * Turns one seller-details entry into a GenericSellerDetailsResponseItem. It reads the entry's
 * "type" string and parses its "data" object into the model class for that type. The type string
 * is kept on the result even when no class matches, and the payload is then null.
 */
package com.lorvotro.data.entity.model.remote.seller;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvotro.core.common.data.network.response.GenericType;
import com.lorvotro.data.entity.model.remote.shop.ShopDetailsContact;
import com.lorvotro.data.entity.model.remote.shop.ShopDetailsInfoCard;

import java.lang.reflect.Type;
import java.util.Objects;

public final class SellerDetailsDeSerializer
		implements JsonDeserializer<GenericSellerDetailsResponseItem> {

	@Override
	public GenericSellerDetailsResponseItem deserialize(
			JsonElement json,
			Type typeOfT,
			JsonDeserializationContext context) {
		// A separate Gson with default settings parses the payload, so adapters registered on the
		// calling Gson are not applied to the data object.
		Gson gson = new Gson();
		// requireNonNull fails fast on a null element, and getAsJsonObject throws if the entry is
		// not a JSON object.
		JsonObject rootObject = Objects.requireNonNull(json).getAsJsonObject();
		GenericType item = null;
		JsonElement typeElement = rootObject
				.get("type");
		String type = typeElement.getAsString();
		if (type != null) {
			switch (type) {
				case "contact": {
					item = gson.fromJson(
							rootObject.get(
									"data"),
							ShopDetailsContact.class);
					break;
				}
				case "info": {
					item = gson.fromJson(
							rootObject.get(
									"data"),
							ShopDetailsInfoCard.class);
					break;
				}
				case "rateBanner": {
					item = gson.fromJson(
							rootObject.get(
									"data"),
							SellerDetailsRateBanner.class);
					break;
				}
				case "comment": {
					item = gson.fromJson(
							rootObject.get(
									"data"),
							SellerDetailsComments.class);
					break;
				}
				case "ads": {
					item = gson.fromJson(
							rootObject.get(
									"data"),
							SellerDetailsAds.class);
					break;
				}
				// An unrecognised type leaves item null instead of failing, so the whole response
				// still parses.
				default: {
					break;
				}
			}
		}
		return new GenericSellerDetailsResponseItem(type, item);
	}
}
