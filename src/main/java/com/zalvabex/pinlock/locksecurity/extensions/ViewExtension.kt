/*
 * Small helpers: tap attaches a click action to a view, and isRunning asks the system whether a
 * service of the same class is currently running.
 */
package com.zalvabex.pinlock.locksecurity.extensions

import android.app.ActivityManager
import android.app.Service
import android.content.Context
import android.view.View

/**
 * Each call replaces any click listener the view had before.
 */
fun View.tap(action: () -> Unit) {
    setOnClickListener { action() }
}

/**
 * Whether a service of the receiver's class is running. The receiver may be a fresh instance made
 * only for this check, so it is used for its class alone and the context does the lookup.
 */
@Suppress("DEPRECATION")
fun Service.isRunning(context: Context): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == javaClass.name }
}
