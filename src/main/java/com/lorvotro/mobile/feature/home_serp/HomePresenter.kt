/*
 * Declares HomePresenter as an AbsSerpPresenter subclass with no members of its own.
 */
package com.lorvotro.mobile.feature.home_serp

class HomePresenter : AbsSerpPresenter()
