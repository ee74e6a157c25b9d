/*
 * Base for view-binding activities: onCreate applies the locale, builds the binding from the
 * subclass, registers a connectivity receiver, then calls initView, viewListener and
 * dataObservable in that order. The receiver sends the user to NoInternetActivity on disconnect,
 * and on reconnect lets NoInternetActivity either restart SplashActivity or finish. onResume
 * switches app-open resume ads per a stored preference and hides the bottom navigation.
 * showRateDialog links a rating dialog to the Play in-app review flow.
 */
package com.zalvabex.pinlock.locksecurity.Base

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.amazic.ads.util.AppOpenManager
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.Utils.Constant
import com.zalvabex.pinlock.locksecurity.Utils.EventTrackingManager
import com.zalvabex.pinlock.locksecurity.extensions.hideBottomNav
import com.zalvabex.pinlock.locksecurity.feature.noInternet.NetworkReceiver
import com.zalvabex.pinlock.locksecurity.feature.noInternet.NoInternetActivity
import com.zalvabex.pinlock.locksecurity.feature.splash.SplashActivity
import com.zalvabex.pinlock.locksecurity.rate.RatingDialog
import com.zalvabex.pinlock.locksecurity.tool.languageTool.LanguageUtil
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils
import android.widget.Toast

abstract class BaseActivity<VB:ViewBinding>: AppCompatActivity() {
    /**
     * Created in registerBroadcast and unregistered in onDestroy.
     */
    private var networkReceiver: NetworkReceiver? = null
    /**
     * Assigned in onCreate before setContentView; subclass hooks and onResume read it afterwards.
     */
    lateinit var binding: VB
    lateinit var manager: ReviewManager
    lateinit var reviewInfo: ReviewInfo

    /**
     * Called once per onCreate; the returned binding's root becomes the content view.
     */
    abstract fun getSetViewBinding(): VB
    abstract fun initView()
    abstract fun viewListener()
    abstract fun dataObservable()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before the binding is built, so the layout is inflated
        // after the locale call.
        LanguageUtil.setLocale(this);
        super.onCreate(savedInstanceState)
        binding = getSetViewBinding()
        setContentView(binding.root)
        // Registered before the subclass hooks, so the receiver is already listening while they
        // run.
        registerBroadcast()
        initView()
        viewListener()
        dataObservable()
        Log.d("CHECK_ACTIVITY", "onCreate: ${this.javaClass.simpleName}")
    }

    private fun registerBroadcast(){
        // A lost connection opens NoInternetActivity from any subclass, including
        // NoInternetActivity itself.
        networkReceiver = NetworkReceiver{connected->
            if (connected){
                // A restored connection is acted on only inside NoInternetActivity; other
                // activities ignore it.
                if (this is NoInternetActivity) {
                    // When opened with SCREEN equal to SPLASH_ACTIVITY, the task is cleared and
                    // the splash screen restarts. Otherwise finishing returns to the screen below.
                    if (intent?.extras?.getString(Constant.KEY.SCREEN) == Constant.KEY.SPLASH_ACTIVITY) {
                        val nextIntent = Intent(this, SplashActivity::class.java)
                        nextIntent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(nextIntent)
                    } else {
                        finish()
                    }

                }
            }else{
                showActivityCustom(NoInternetActivity::class.java,null)
            }
        }

        registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration done in onCreate.
        unregisterReceiver(networkReceiver)
    }

    /**
     * A null bundle becomes an empty Bundle, so putExtras always gets a non-null value.
     */
    fun showActivity(activity:Class<*>,bundle: Bundle?){
        val intent = Intent(this, activity)
        (bundle ?: Bundle()).let { intent.putExtras(it) }
        startActivity(intent)
    }
    /**
     * init runs with the new Intent as receiver, e.g. launchActivity(X::class.java) {
     * putExtra("k", 1) }.
     */
    fun launchActivity(activity: Class<*>, init: Intent.() -> Unit) {
        startActivity(Intent(this, activity).apply(init))
    }
    private fun showActivityCustom(activity: Class<*>, bundle: Bundle?){
        val intent = Intent(this, activity)
        (bundle ?: Bundle()).let { intent.putExtras(it) }
        // SINGLE_TOP with CLEAR_TOP reuses an existing instance in the task and drops the
        // activities above it, so repeated disconnects do not stack copies.
        intent.flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }
    fun showDialogExit(){

    }
    override fun onResume() {
        super.onResume()
        val appOpenResumeEnabled = SharePrefUtils.getBoolean(this, Constant.AdsKey.APPOPEN_RESUME)
        if(appOpenResumeEnabled){
            AppOpenManager.getInstance().enableAppResumeWithActivity(javaClass)
        }else{
            AppOpenManager.getInstance().disableAppResumeWithActivity(javaClass)
        }
        // This check runs after the preference branch, so SplashActivity always ends up disabled,
        // whatever the preference says.
        if(this is SplashActivity){
            AppOpenManager.getInstance().disableAppResumeWithActivity(javaClass)
        }
        // Reads binding, which is set because onCreate always runs before onResume.
        this.window?.hideBottomNav(binding.root)
    }


    /**
     * onRateSuccess runs after send or after a completed in-app review. When isFinish is true,
     * finishAffinity closes every activity in the task once the flow ends.
     */
    fun showRateDialog(isFinish: Boolean,onRateSuccess: () -> Unit ) {
        val dialog = RatingDialog(this)
        dialog.init(object : RatingDialog.OnPress {
            // On this path the callback and toast run without forceRated or finishAffinity,
            // whatever isFinish is.
            override fun send() {
                dialog.dismiss()
                onRateSuccess.invoke()
                Toast.makeText(this@BaseActivity, getString(R.string.rate_success), Toast.LENGTH_SHORT).show()
            }

            override fun rating() {
                // manager and reviewInfo are assigned only here. Reading them before rating() runs
                // throws UninitializedPropertyAccessException.
                manager = ReviewManagerFactory.create(this@BaseActivity)
                val request: Task<ReviewInfo> = manager.requestReviewFlow()

                // If the request fails, the dialog closes and the activity may finish, but
                // onRateSuccess is not called.
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Lấy `ReviewInfo` object
                        reviewInfo = task.result

                        // bắt đầu flow đánh giá
                        val flow = manager.launchReviewFlow(this@BaseActivity, reviewInfo)

                        // nhận phản hồi
                        flow.addOnSuccessListener {
                            // Runs only when the launch task succeeds. The user is marked as
                            // rated, and the callback fires before any finishAffinity.
                            SharePrefUtils.forceRated(this@BaseActivity)
                            dialog.dismiss()
                            onRateSuccess.invoke()
                            if (isFinish) {
                                finishAffinity()
                            }
                        }

                    } else {
                        // Có lỗi xảy ra rồi =))
                        dialog.dismiss()
                        if (isFinish) {
                            finishAffinity()
                        }
                    }
                }
            }

            override fun later() {
                dialog.dismiss()
                if (isFinish) {
                    finishAffinity()
                }
                // finishAffinity does not stop execution, so this event is logged even when
                // isFinish is true.
                EventTrackingManager.logEvent(this@BaseActivity, "rate_not_now")
            }

            override fun cancel() {
            }
        })
        // BadTokenException is thrown when the window token is no longer valid. It is caught so
        // the app does not crash, and rate_show is still logged.
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
        EventTrackingManager.logEvent(this,"rate_show","possition","")
    }
    /**
     * Returns false when the service or the active network info is missing, and true only when
     * that network reports connected.
     */
    fun haveNetworkConnection(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val netInfo = cm?.activeNetworkInfo
        return netInfo != null && netInfo!!
            .isConnected
    }
}
