/*
 * Sends Firebase Analytics events through four logEvent overloads. They differ only in what is
 * attached: no parameters, one string, one long, or a Bundle the caller builds. Each one looks up
 * the FirebaseAnalytics instance on every call and throws NullPointerException if the context or
 * the event name is null.
 */
package com.zalvabex.pinlock.locksecurity.Utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object EventTrackingManager {
    fun logEvent(context: Context?, nameEvent: String?) {
        val params = Bundle()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        firebaseAnalytics.logEvent(nameEvent!!, params)
    }

    fun logEvent(context: Context?, nameEvent: String?, param: String?, value: String?) {
        val params = Bundle()
        params.putString(param, value)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        firebaseAnalytics.logEvent(nameEvent!!, params)
    }

    fun logEvent(context: Context?, nameEvent: String?, param: String?, value: Long?) {
        val params = Bundle()
        // Unlike the string overload, where a null value is simply stored, a null value here
        // throws NullPointerException, because putLong needs a primitive long.
        params.putLong(param, value!!)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        firebaseAnalytics.logEvent(nameEvent!!, params)
    }

    fun logEvent(context: Context?, nameEvent: String?, bundle: Bundle) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        firebaseAnalytics.logEvent(nameEvent!!, bundle)
    }
}
