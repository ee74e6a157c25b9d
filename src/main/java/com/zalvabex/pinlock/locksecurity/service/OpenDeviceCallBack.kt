/*
 * Single-method callback contract; implementers supply OpenDeviceReceiver to run when it is
 * invoked.
 */
package com.zalvabex.pinlock.locksecurity.service

interface OpenDeviceCallBack {
    fun OpenDeviceReceiver()
}
