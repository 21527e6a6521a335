package com.bumptech.glide.manager

/**
 * App code under a library package name (not Glide's): the interactor type that the older shop
 * tabs' presenters take as their second type argument. Nothing calls a member of it.
 */
interface ShopInteractor
