/*
 * Declares an empty class that carries no fields or data.
 */
package com.lorvotro.core.common.data.network.response

class UnusedResponse
