/*
 * Mutable holder pairing an image and favorite-button value with a favorite flag.
 */
package com.zalvabex.pinlock.locksecurity.model

class ItemChooseModel (var image: Int, var btnAddFavorite:Int, var isFavorite: Boolean) {
}
