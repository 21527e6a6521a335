package com.lorvotro.data.repository

import com.lorvotro.data.entity.model.remote.deeplink.DeepLink
import com.lorvotro.domain.entity.deeplink.DeepLinkObject
import parser.DeepLinkParser

/** Only the deep link the server resolved is handed to the parser. */
fun DeepLinkResultMapper(response: DeepLink.Response, deepLinkParser: DeepLinkParser): DeepLinkObject =
    deepLinkParser.getDeepLink(response.deepLink)
