package app.ui.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.pow
import org.osmdroid.util.GeoPoint
import org.osmdroid.util.TileSystem
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Overlay

/**
 * Draws a filled and stroked circle of a fixed radius in meters around a point of the map.
 */
class CircleOverlay(
    private val center: GeoPoint, //Center of the circle
    // Stroke color
    private val strokeColor: Int
) : Overlay() {

    // Area radius in meters
    private val radius: Float = 520F

    // Fill area color
    private val fillColor: Int = Color.BLUE

    // Stroke width for fill area
    private val strokeWidth: Float = 2F

    // Alpha for fill area (0 to 255)
    private val fillAlpha: Int = 20

    // Point for temporary computations inside [draw]
    private val screenPoint: Point = Point()

    /**
     * Both paints are rebuilt on every draw.
     */
    override fun draw(canvas: Canvas, mapView: MapView, shadow: Boolean) {
        if (shadow) return
        // Create Paint for fill area
        val paintFill = Paint()
        val r = Color.red(fillColor)
        val g = Color.green(fillColor)
        val b = Color.blue(fillColor)
        // An alpha of 20 out of 255 keeps the fill mostly transparent so the map shows through.
        paintFill.setARGB(fillAlpha, r, g, b)
        paintFill.style = Paint.Style.FILL
        paintFill.isAntiAlias = true

        // Create Paint for stroke area
        val paintStroke = Paint().apply {
            color = strokeColor
            strokeWidth = this@CircleOverlay.strokeWidth
            style = Paint.Style.STROKE
            isAntiAlias = true
        }

        // Converts lat/lng-Point to coordinates on the screen relatively to topLeft
        mapView.projection.toPixels(center, screenPoint)

        // Size of circle in pixels at the current zoom level
        val zoomLevel = mapView.projection.zoomLevel
        val meters = radius.toDouble()
        val latitude = TileSystem.Clip(center.latitude, -90.0, 90.0)
        val mapSize = 2.0.pow(zoomLevel) * TileSystem.getTileSize()
        // Meters per pixel: cos(latitude) times the earth's circumference (2π × 6378137 m) divided
        // by mapSize. At latitude 0 this is about 40,075,017 m / mapSize.
        val groundResolution = cos(TileSystem.Clip(latitude, -90.0, 90.0) * PI / 180.0) * 2.0 * PI * 6378137.0 / mapSize

        // This local shadows the meters field. For example, 520 m at 2 m per pixel gives 260 px.
        val radius = (meters / groundResolution).toFloat()

        // Draw the filled circle with set paint
        canvas.drawCircle(screenPoint.x.toFloat(), screenPoint.y.toFloat(), radius, paintFill)
        // Draw the circle stroke with set paint
        canvas.drawCircle(screenPoint.x.toFloat(), screenPoint.y.toFloat(), radius, paintStroke)
    }

}
