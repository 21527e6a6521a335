// Plain stand-in for the HTTP inspector library's entities (com.chuckerteam.chucker); its served versions
// don't match the app's calls. It holds only the members the app's Room DAO code calls: a data holder, no logic.
package com.chuckerteam.chucker.internal.data.entity

class HttpTransaction(
    var id: Long = 0,
    var requestDate: Long? = null,
    var responseDate: Long? = null,
    var tookMs: Long? = null,
    var protocol: String? = null,
    var method: String? = null,
    var url: String? = null,
    var host: String? = null,
    var path: String? = null,
    var scheme: String? = null,
    var responseTlsVersion: String? = null,
    var responseCipherSuite: String? = null,
    var requestPayloadSize: Long? = null,
    var requestContentType: String? = null,
    var requestHeaders: String? = null,
    var requestBody: String? = null,
    var isRequestBodyPlainText: Boolean = true,
    var responseCode: Int? = null,
    var responseMessage: String? = null,
    var error: String? = null,
    var responsePayloadSize: Long? = null,
    var responseContentType: String? = null,
    var responseHeaders: String? = null,
    var responseBody: String? = null,
    var isResponseBodyPlainText: Boolean = true,
    var responseImageData: ByteArray? = null
)
