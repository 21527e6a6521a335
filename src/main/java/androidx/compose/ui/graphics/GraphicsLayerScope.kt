/*
 * Describes the mutable drawing properties of a graphics layer (alpha, scale, rotation,
 * translation, camera distance, shadow elevation and colors, shape, clip, transform origin,
 * compositing strategy and render effect) through paired getters and setters. Most of these are
 * abstract, so the implementing class must hold their state. The shadow colors, compositing
 * strategy, render effect and size have default bodies that pass this scope to i_2. Because it
 * extends Density, it also offers dp, sp and pixel conversions, and each of them forwards to i_2
 * along with the receiver.
 */
package androidx.compose.ui.graphics

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpRect

@JvmDefaultWithCompatibility
interface GraphicsLayerScope : Density {
    fun getAlpha(): Float

    /**
     * Unlike alpha, this getter has a default body, so implementers may leave it out; the color
     * comes from i_2.j given this scope.
     */
    fun getAmbientShadowColor_0d7_KjU(): Long {
        return i_2.j(this)
    }

    fun getCameraDistance(): Float

    fun getClip(): Boolean

    fun getCompositingStrategy__NrFUSI(): Int {
        return i_2.k(this)
    }

    fun getRenderEffect(): RenderEffect? {
        return i_2.l(this)
    }

    fun getRotationX(): Float

    fun getRotationY(): Float

    fun getRotationZ(): Float

    fun getScaleX(): Float

    fun getScaleY(): Float

    fun getShadowElevation(): Float

    fun getShape(): Shape

    /**
     * Size has a getter but no setter in this interface, so callers of the scope can read it but
     * cannot assign it here.
     */
    fun getSize_NH_jbRc(): Long {
        return i_2.m(this)
    }

    fun getSpotShadowColor_0d7_KjU(): Long {
        return i_2.n(this)
    }

    fun getTransformOrigin_SzJe1aQ(): Long

    fun getTranslationX(): Float

    fun getTranslationY(): Float

    fun setAlpha(alpha: Float)

    fun setAmbientShadowColor_8_81llA(ambientShadowColor: Long) {
        i_2.q(this, ambientShadowColor)
    }

    fun setCameraDistance(cameraDistance: Float)

    fun setClip(clip: Boolean)

    fun setCompositingStrategy_aDBOjCE(compositingStrategy: Int) {
        i_2.r(this, compositingStrategy)
    }

    fun setRenderEffect(renderEffect: RenderEffect?) {
        i_2.s(this, renderEffect)
    }

    fun setRotationX(rotationX: Float)

    fun setRotationY(rotationY: Float)

    fun setRotationZ(rotationZ: Float)

    fun setScaleX(scaleX: Float)

    fun setScaleY(scaleY: Float)

    fun setShadowElevation(shadowElevation: Float)

    fun setShape(shape: Shape)

    fun setSpotShadowColor_8_81llA(spotShadowColor: Long) {
        i_2.t(this, spotShadowColor)
    }

    fun setTransformOrigin___ExYCQ(transformOrigin: Long)

    fun setTranslationX(translationX: Float)

    fun setTranslationY(translationY: Float)

    @Stable
    override fun roundToPx__R2X_6o(value: Long): Int {
        return i_2.o(this, value)
    }

    @Stable
    override fun toRect(rect: DpRect): Rect {
        return i_2.A(this, rect)
    }

    @Stable
    override fun toSize_XkaWNTQ(value: Long): Long {
        return i_2.B(this, value)
    }

    @Stable
    override fun toSp_0xMU5do(value: Float): Long {
        return i_2.C(this, value)
    }

    @Stable
    override fun toPx_0680j_4(value: Float): Float {
        return i_2.z(this, value)
    }

    @Stable
    override fun toPx__R2X_6o(value: Long): Float {
        return i_2.y(this, value)
    }

    @Stable
    override fun toDpSize_k_rfVVM(value: Long): Long {
        return i_2.x(this, value)
    }

    @Stable
    override fun toDp_GaN1DYA(value: Long): Float {
        return i_2.u(this, value)
    }

    @Stable
    override fun toSp_kPz2Gy4_2(value: Int): Long {
        return i_2.E(this, value)
    }

    @Stable
    override fun roundToPx_0680j_4(value: Float): Int {
        return i_2.p(this, value)
    }

    @Stable
    override fun toDp_u2uoSUM_2(value: Int): Float {
        return i_2.w(this, value)
    }

    @Stable
    override fun toDp_u2uoSUM(value: Float): Float {
        return i_2.v(this, value)
    }

    @Stable
    override fun toSp_kPz2Gy4(value: Float): Long {
        return i_2.D(this, value)
    }
}
