/*
 * Handles the Instagram share action by recording the share, copying the ad link to the clipboard
 * with a toast, and sharing. When an image URL exists, it renders a 1080×1350 PNG card off the
 * main thread. The card has a vertical gradient background, a rounded white panel inset 40 px, the
 * image scaled to 4:3 across the panel, the title centred below it and the logo at the bottom. The
 * card is written to the cache and shared through a FileProvider URI. An exception while loading
 * or drawing the card is printed and the share is skipped. Without an image, only the link is
 * shared.
 */
package com.lorvotro.presentation.ui.addetails.fragment.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.lorvotro.presentation.R
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InstagramShareClickListener(
    private val bottomSheet: ShareDialog,
    private val adLink: String?,
    private val image: String?,
    private val adTitle: String?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        bottomSheet.trackShare("INSTAGRAM")
        // A null link skips the clipboard copy and toast, but sharing still goes ahead with a null
        // link.
        if (adLink != null) {
            val clipboard = bottomSheet.requireContext().getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
            val clip = ClipData.newPlainText("ad_link", adLink)
            clipboard.setPrimaryClip(clip)
            bottomSheet.showToast(bottomSheet.getString(R.string.share_ad_link_copied))
        }

        if (image != null) {
            // Render a share card with the ad image, title and logo into the cache, then share it.
            bottomSheet.lifecycleScope.launch(Dispatchers.IO) {
                // Reading resources through context? gives a null logo when the sheet has no
                // context, which only leaves the logo off the card.
                val logo: Bitmap? = bottomSheet.context?.resources?.let {
                    BitmapFactory.decodeResource(it, R.drawable.ic_shey_logo)
                }
                val context = bottomSheet.requireContext()

                val uri = try {
                    // submit().get() blocks until Glide has loaded the bitmap, which is why the
                    // coroutine runs on Dispatchers.IO; a failed load throws and lands in the
                    // catch below.
                    val source = Glide.with(context)
                        .asBitmap()
                        .load(image)
                        .submit()
                        .get()

                    val cardW = 1080
                    val cardH = 1350
                    // At 4 bytes per ARGB_8888 pixel, the 1080×1350 card takes 5,832,000 bytes in
                    // memory.
                    val cardBitmap = Bitmap.createBitmap(cardW, cardH, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(cardBitmap)

                    // The gradient runs top to bottom, from white to light grey, and CLAMP holds
                    // the end colours beyond the range.
                    val backgroundGradient = LinearGradient(
                        0f,
                        0f,
                        0f,
                        cardH.toFloat(),
                        Color.WHITE,
                        Color.parseColor("#EEEEEE"),
                        Shader.TileMode.CLAMP
                    )
                    val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        shader = backgroundGradient
                    }
                    canvas.drawRect(0f, 0f, cardW.toFloat(), cardH.toFloat(), bgPaint)

                    val cardMargin = 40f
                    // With a 40 px margin, the panel spans 40,40 to 1040,1310, so it is 1000 px
                    // wide and 1270 px tall.
                    val cardRect = RectF(
                        cardMargin,
                        cardMargin,
                        cardW - cardMargin,
                        cardH - cardMargin
                    )
                    val cardShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        color = Color.WHITE
                    }
                    canvas.drawRoundRect(cardRect, 55f, 55f, cardShadowPaint)

                    val imageWidth = (cardRect.width()).toInt()
                    // The image is 1000 px wide and 750 px tall whatever the source proportions,
                    // so a source that is not 4:3 is stretched to fit.
                    val imageHeight = (imageWidth * 3f / 4f).toInt()

                    val scaledBitmap = Bitmap.createScaledBitmap(source!!, imageWidth, imageHeight, true)
                    val imageLeft = cardRect.left.toInt()
                    val imageTop = cardRect.top.toInt()
                    val imageRight = imageLeft + imageWidth
                    val imageBottom = imageTop + imageHeight
                    val imageRectInt = Rect(imageLeft, imageTop, imageRight, imageBottom)

                    canvas.drawBitmap(scaledBitmap, null, imageRectInt, null)

                    val safeTitle = adTitle.orEmpty()
                    if (safeTitle.isNotEmpty()) {
                        val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                            color = Color.BLACK
                            textAlign = Paint.Align.CENTER
                            // getFont can return null, in which case a bold default typeface is
                            // used.
                            typeface = ResourcesCompat.getFont(
                                context,
                                R.font.iransans
                            ) ?: Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                            var titleTextSize = 70f
                            textSize = titleTextSize
                            val maxTitleWidth = imageWidth * 0.85f
                            // The size shrinks in 2 px steps from 70 until the title fits 850 px
                            // (85% of 1000) or the size reaches 28. A title 1000 px wide at size
                            // 70 stops at 58 (about 828 px). At the 28 floor, a longer title is
                            // drawn wider than the limit.
                            while (measureText(safeTitle) > maxTitleWidth && titleTextSize > 28f) {
                                titleTextSize -= 2f
                                textSize = titleTextSize
                            }
                        }

                        val titleX = cardRect.centerX()
                        // The text baseline sits 160 px below the image, at y = 790 + 160 = 950,
                        // centred horizontally because of Align.CENTER.
                        val titleY = imageRectInt.bottom + 160f
                        canvas.drawText(
                            safeTitle,
                            titleX,
                            titleY,
                            titlePaint
                        )
                    }

                    if (logo != null) {
                        // The 8 dp gap is converted with the device density, e.g. 24 px at density
                        // 3.0, so it varies across devices while the card size stays fixed.
                        val tipHeight = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            8f,
                            context.resources.displayMetrics
                        )
                        val logoMaxWidth = imageWidth * 0.23f
                        // The logo is 230 px wide (23% of 1000), with its height scaled to keep
                        // its own aspect ratio. A 460×200 logo becomes 230×100 with its left edge
                        // at 540 − 115 = 425. It sits 100 px plus the gap above the panel bottom
                        // at 1310.
                        val logoH = logoMaxWidth / logo.width * logo.height
                        val logoX = cardRect.centerX() - logoMaxWidth / 2f
                        val logoY = cardRect.bottom - logoH - tipHeight
                        canvas.drawBitmap(
                            logo,
                            null,
                            RectF(logoX, logoY, logoX + logoMaxWidth, logoY + logoH),
                            null
                        )
                    }

                    // The file name is fixed, so each share overwrites the previous card in the
                    // cache.
                    val cacheFile = File(context.cacheDir, "instagram_card.png")
                    // SentryFileOutputStream wraps the stream for Sentry file I/O instrumentation,
                    // and use closes it even if compress throws; PNG is lossless, so the quality
                    // value 100 has no effect.
                    SentryFileOutputStream.Factory.create(FileOutputStream(cacheFile), cacheFile).use { out ->
                        cardBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    }
                    // The authority must match a FileProvider whose paths cover the cache
                    // directory; otherwise getUriForFile throws IllegalArgumentException, which
                    // the catch turns into a null URI.
                    FileProvider.getUriForFile(context, context.packageName + ".ImageProvider", cacheFile)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                // The share call starts UI work, so it switches back to the main thread; a null
                // URI from a failed render means nothing is shared.
                withContext(Dispatchers.Main) {
                    uri?.let {
                        bottomSheet.shareWithOptionalApp(bottomSheet.requireContext(), adLink, ShareApp.INSTAGRAM, it)
                    }
                }
            }
        } else {
            // With no image URL, the link is shared to Instagram without any image URI.
            bottomSheet.shareWithOptionalApp(bottomSheet.requireContext(), adLink, ShareApp.INSTAGRAM)
        }
    }
}
