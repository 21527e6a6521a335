package app.listing.data

import app.promotion.HeaderInfo
import com.google.gson.annotations.SerializedName

data class HeadersData(
    @SerializedName("title")
    private val title: String,
    @SerializedName("image")
    private val image: String,
    @SerializedName("color")
    private val color: String,
    @SerializedName("selected")
    private val selected: String
) {
    /**
     * selected sets both flags: "fixed" gives inactive, "hidden" gives active and enabled, and any
     * other value gives active but not enabled.
     */
    fun toDomainModel() = HeaderInfo(
        title = title,
        image = image,
        color = color,
        isActive = selected != "fixed",
        isEnabled = selected == "hidden"
    )
}
