/*
 * Receives keypad events: a pressed key's value, which may be null, a back press, and a clear.
 */
package com.zalvabex.pinlock.locksecurity.view

interface KeyPadListerner {
    fun onKeyPadPressed(value: String?)
    fun onKeyBackPressed()
    fun onClear()

}
