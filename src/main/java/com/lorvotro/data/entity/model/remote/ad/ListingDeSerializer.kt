/*
 * Turns one listing entry of the form {type, subType, title, data} into a GenericResponseItem. The
 * "type" string picks the model that the "data" element is parsed into. The result is wrapped with
 * the raw type, the optional subType and a title that only the "serp" branch fills. A type with no
 * branch gives a null payload instead of an error, so callers still get the entry with its type
 * string.
 */
package com.lorvotro.data.entity.model.remote.ad

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.lorvotro.core.common.data.network.response.Banner
import com.lorvotro.core.common.data.network.response.GenericType
import com.lorvotro.core.common.data.network.response.HorizontalAds
import com.lorvotro.core.common.data.network.response.SerpTabs
import com.lorvotro.data.entity.model.remote.staticdata.Category
import com.lorvotro.data.entity.model.remote.staticdata.SortOption
import app.config.GenericNativeAd
import app.config.NativeAdItem
import java.lang.reflect.Type

class ListingDeSerializer : JsonDeserializer<GenericResponseItem> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): GenericResponseItem {

        // A fresh Gson with no custom adapters parses every data element, and the passed context
        // goes unused, so adapters registered on the calling Gson do not apply inside data.
        val gson = Gson()
        val jsonObject = json!!.asJsonObject
        // The type key is read unconditionally and must be a string; its value is kept even when
        // no branch matches.
        val typeString = jsonObject.get("type").asString
        // subType is optional and stays null when the key is absent.
        val subTypeString = if (jsonObject.has("subType")) {
            jsonObject.get("subType").asString
        } else null
        var title: String? = null

        val genericType: GenericType? = when (typeString) {
            "serp" -> {
                val serpAds = gson.fromJson(jsonObject.get("data"), Ads::class.java)
                try {
                    // A missing title becomes an empty string. A title that cannot be read as a
                    // string throws, which is caught and printed, and title stays null. Every
                    // other type leaves title null.
                    title = jsonObject.get("title")?.asString ?: ""
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                serpAds
            }
            "shop" -> {
                val shopAds = gson.fromJson(jsonObject.get("data"), ShopAds::class.java)
                shopAds
            }
            "banner" -> {
                val marketingBanner = gson.fromJson(jsonObject.get("data"), Banner::class.java)
                marketingBanner
            }

            "tabs" -> {
                val serpTabs = gson.fromJson(
                    jsonObject.get("data"),
                    object : TypeToken<SerpTabs>() {}.type
                ) as SerpTabs
                // Only tabs and sticky carry over into the rebuilt SerpTabs; the topFilters branch
                // below does the same with filters and sticky.
                SerpTabs(
                    tabs = serpTabs.tabs,
                    sticky = serpTabs.sticky
                )
            }

            "topFilters" -> {
                val topFilters = gson.fromJson(
                    jsonObject.get("data"),
                    object : TypeToken<SerpTopFilters>() {}.type
                ) as SerpTopFilters
                SerpTopFilters(
                    filters = topFilters.filters,
                    sticky = topFilters.sticky
                )
            }
            "vitrin" -> {
                val vitrinAds = gson.fromJson(jsonObject.get("data"), VitrinAds::class.java)
                vitrinAds
            }
            "categories" -> {
                // A bare list cannot be a GenericType, so this branch and the later list branches
                // wrap the parsed list in a holder type.
                val categories = gson.fromJson(
                    jsonObject.get("data"),
                    object : TypeToken<List<Category>>() {}.type
                ) as MutableList<Category>
                GenericCategory(categories)
            }
            "horizontalSection" -> {
                val horizontalSection = gson.fromJson(jsonObject.get("data"), HorizontalAds::class.java)
                horizontalSection
            }
            "extraButtons" -> {
                SerpActionButtons(
                    gson.fromJson(
                        jsonObject.get("data"),
                        object : TypeToken<List<ActionButton>>() {}.type
                    ) as MutableList<ActionButton>
                )
            }
            "sortSerp" -> {
                SerpSortOptions(
                    gson.fromJson(
                        jsonObject.get("data"),
                        object : TypeToken<List<SortOption>>() {}.type
                    ) as MutableList<SortOption>
                )
            }
            "nativeAd" -> {
                GenericNativeAd(
                    gson.fromJson(
                        jsonObject.get("data"),
                        object : TypeToken<List<NativeAdItem>>() {}.type
                    ) as MutableList<NativeAdItem>
                )
            }
            else -> null
        }

        // The item is built for matched and unmatched types alike; genericType is null for the
        // latter.
        return GenericResponseItem(typeString!!, genericType, title, subTypeString)
    }
}
