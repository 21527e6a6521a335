/*
 * Carousel variant with the same fields as the arrow variant, also usable as certificate tab data.
 */
package com.lorvotro.domain.entity.addetails

data class CarouselIndicatorObject(
    override val images: List<ImageObject>,
    override val videos: List<AdDetailsVideoObject>
) : CarouselObject(images, videos), CertificateDetailTabDataObject
