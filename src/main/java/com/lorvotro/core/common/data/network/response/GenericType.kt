/*
 * Empty marker interface with no members, implemented by SerpTabs.
 */
package com.lorvotro.core.common.data.network.response

interface GenericType
