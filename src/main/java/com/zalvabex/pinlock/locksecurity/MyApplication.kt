/*
 * Application subclass that runs AdsApplication's setup, then initializes SharePrefUtils with the
 * application context, and supplies the debug flag, Adjust token and Facebook ID values.
 */
package com.zalvabex.pinlock.locksecurity

import com.amazic.ads.util.AdsApplication
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils

class MyApplication : AdsApplication() {

    override fun onCreate() {
        super.onCreate()
        SharePrefUtils.init(this)

    }

    override fun buildDebug(): Boolean {
        return false
    }

    override fun getAppTokenAdjust(): String {
        return "YOUR_ADJUST_APP_TOKEN"
    }

    override fun getFacebookID(): String {
        return ""
    }
}
