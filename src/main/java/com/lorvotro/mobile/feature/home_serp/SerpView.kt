/*
 * Declares no members, so implementing it adds no obligations.
 */
package com.lorvotro.mobile.feature.home_serp

interface SerpView {

}
