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
     * selected sets both flags: "fixed" gives a header that does not collapse, "hidden" one that
     * collapses and starts hidden, and any other value one that collapses and shows.
     */
    fun toDomainModel() = HeaderInfo(
        title = title,
        image = image,
        color = color,
        isCollapsible = selected != "fixed",
        isHidden = selected == "hidden"
    )
}
