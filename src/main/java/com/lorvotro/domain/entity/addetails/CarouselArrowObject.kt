/*
 * Carousel variant that can also sit in a certificate detail tab's data list.
 */
package com.lorvotro.domain.entity.addetails

data class CarouselArrowObject(
    override val images: List<ImageObject>,
    override val videos: List<AdDetailsVideoObject>
) : CarouselObject(images, videos), CertificateDetailTabDataObject
