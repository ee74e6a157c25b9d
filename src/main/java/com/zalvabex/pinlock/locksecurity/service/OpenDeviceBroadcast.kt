/*
 * Forwards screen-on and screen-off broadcasts to the one listener set by setListener. Other
 * actions are ignored, and with no listener the broadcast is dropped.
 */
package com.zalvabex.pinlock.locksecurity.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Tells the listener each time the screen turns on or off, so the lock view can be put back.
 */
class OpenDeviceBroadcast : BroadcastReceiver() {
    private var listener: OpenDeviceCallBack? = null

    fun setListener(listener: OpenDeviceCallBack) {
        this.listener = listener
    }

    /**
     * Both screen events trigger the same callback, which is not told which of the two happened.
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_SCREEN_ON || intent.action == Intent.ACTION_SCREEN_OFF) {
            listener?.OpenDeviceReceiver()
        }
    }
}
