/*
 * Runs a foreground service that draws a full-screen lock overlay over other apps. The overlay is
 * removed when the typed PIN or drawn pattern matches the stored PASSWORD preference. onCreate
 * registers OpenDeviceBroadcast for screen on and off, starts the ongoing notification and
 * inflates four overlay bindings once; OpenDeviceReceiver, reached through OpenDeviceCallBack,
 * re-themes and re-adds the main overlay each time it runs. The forgot-password links open the
 * security-question overlay, and a correct question and answer lead to setUpResetPassword, where a
 * new PIN or pattern is entered twice before it is saved. All overlays share one WindowManager and
 * one LayoutParams, and a root view must be detached before it can be added again.
 */
package com.zalvabex.pinlock.locksecurity.service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.Utils.Constant
import com.zalvabex.pinlock.locksecurity.databinding.ActivityLockScreenBinding
import com.zalvabex.pinlock.locksecurity.databinding.ActivityPatternBinding
import com.zalvabex.pinlock.locksecurity.databinding.ActivityPinLockBinding
import com.zalvabex.pinlock.locksecurity.databinding.ActivitySecurityQuestionBinding
import com.zalvabex.pinlock.locksecurity.extensions.tap
import com.zalvabex.pinlock.locksecurity.feature.main.MainActivity
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils
import com.zalvabex.pinlock.locksecurity.view.KeyPadListerner
import com.zalvabex.pinlock.locksecurity.view.PatternLockView

import java.io.File

/**
 * Implements OpenDeviceCallBack so the receiver registered in onCreate can call OpenDeviceReceiver
 * on this service.
 */
class LockScreenService : Service(), OpenDeviceCallBack {
    /**
     * Set in onCreate and used for every add and remove of the four overlays; the null-safe calls
     * do nothing before it is set.
     */
    var windowManager: WindowManager? = null
    /**
     * One set of full-screen parameters, built in onCreate and reused for the main, security, PIN
     * and pattern overlays.
     */
    private var overlayParams: WindowManager.LayoutParams? = null
    /**
     * Used both to create the channel and to build the notification, so the two always name the
     * same channel.
     */
    private val channelID = "channel_name"
    /**
     * The bindings are inflated once in onCreate and reused, so the same root views are added to
     * and removed from the window on each cycle.
     */
    lateinit var binding: ActivityLockScreenBinding
    lateinit var patternBinding: ActivityPatternBinding
    lateinit var pinBinding: ActivityPinLockBinding
    lateinit var securityBinding: ActivitySecurityQuestionBinding
    /**
     * Read from PASSWORD_TYPE. Only "PIN" and "PATTERN" select a branch below; any other value
     * leaves the containers as they were and shows no reset overlay.
     */
    var type: String? = "PIN"
    /**
     * The nine question rows of the security overlay, filled by securityViewListener; until then
     * it is empty and resetSecurity loops over nothing.
     */
    var textViews: Array<TextView> = emptyArray()
    private val broadcast = OpenDeviceBroadcast()

    override fun onDestroy() {
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(broadcast)
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        // Listen for the screen turning on and off
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_SCREEN_ON)
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
        // From Android 13 a receiver registered at runtime must say whether it is exported; older
        // releases use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcast, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(broadcast, intentFilter)
        }
        // A started foreground service must call startForeground soon after it starts. 2000 is the
        // notification id, and createNotification also creates the channel the notification needs.
        startForeground(2000, createNotification());
        // From here on, OpenDeviceBroadcast can call OpenDeviceReceiver on this service.
        broadcast.setListener(this)
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        // Android 8 and later require TYPE_APPLICATION_OVERLAY for app overlays, and older
        // releases use TYPE_SYSTEM_ERROR. Both need the draw-over-other-apps permission. The flags
        // argument of -1 is replaced a few lines below.
        overlayParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_SYSTEM_ERROR else WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            -1,
            PixelFormat.TRANSLUCENT
        )

        // All four overlays are inflated up front so the listeners wired next have views to attach
        // to.
        binding = ActivityLockScreenBinding.inflate(LayoutInflater.from(this))
        securityBinding = ActivitySecurityQuestionBinding.inflate(LayoutInflater.from(this))
        pinBinding = ActivityPinLockBinding.inflate(LayoutInflater.from(this))
        patternBinding = ActivityPatternBinding.inflate(LayoutInflater.from(this))
        // Read once here and again in every OpenDeviceReceiver call, so a changed lock type takes
        // effect at the next lock.
        type = SharePrefUtils.getString(this, Constant.KEY.PASSWORD_TYPE)
        // Replaces the -1 passed to the constructor, leaving FLAG_LAYOUT_IN_SCREEN as the only
        // flag.
        overlayParams?.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        // Listeners are wired once per service lifetime; later code only adds and removes the
        // roots that already carry them.
        mainViewListener()
        securityViewListener()
    }

    private fun mainViewListener() {
        binding.pinView.setKeyPadListener(object : KeyPadListerner {
            override fun onKeyPadPressed(value: String?) {
                // The keypad's value is compared as a whole with the stored PASSWORD. For example,
                // with "1234" stored, only a value of "1234" unlocks, and a partial "123" takes
                // the error branch.
                if (value == SharePrefUtils.getString(this@LockScreenService, Constant.KEY.PASSWORD)) {
                    binding.pinView.clearAll()
                    try {
                        // removeView throws if the view is not attached, so the call is wrapped
                        // and any failure is ignored.
                        windowManager?.removeView(binding.root)
                    } catch (e: Exception) {
                        //
                    }
                } else {
                    // A wrong value shows the error banner for 2.5 seconds through showErrorText
                    // and marks the keypad indicators as errors.
                    showErrorText(binding.llErrorPin, binding.tvError, R.string.incorrect_pin_try_again)
                    binding.pinView.setErrorIndicators(true)
                }
            }

            override fun onClear() {

            }

            override fun onKeyBackPressed() {

            }
        })
        binding.patternView.setCallBack(object : PatternLockView.CallBack {
            // Returns 1 after removing the overlay when the pattern's string equals the stored
            // PASSWORD, and 2 with tvPrMess shown otherwise; what each code does to the drawing is
            // up to PatternLockView.
            override fun onFinish(password: PatternLockView.Password?): Int {
                val current = SharePrefUtils.getString(this@LockScreenService, Constant.KEY.PASSWORD)
                if (password?.string == current) {
                    binding.tvPrMess.visibility = View.GONE
                    try {
                        windowManager?.removeView(binding.root)
                    } catch (e: Exception) {
                        //
                    }
                    return 1
                } else {
                    binding.tvPrMess.visibility = View.VISIBLE
                    return 2
                }
            }
        })

        binding.patternView.setOnNodeTouchListener {

        }

        // Hides the main overlay's error banner early, before the delayed hide from showErrorText
        // runs.
        binding.ivCloseAlert.setOnClickListener {
            if (binding.llErrorPin.visibility == View.VISIBLE) {
                binding.llErrorPin.visibility = View.GONE
            }
        }
        // Both forgot links first reset the question list. They add the security overlay only if
        // it is not already on screen, because adding an attached view throws.
        binding.tvForgotPassPin.setOnClickListener {
            resetSecurity()
            if (!securityBinding.root.isShown) {
                windowManager?.addView(securityBinding.root, overlayParams)
            }
        }
        binding.tvForgotPassPattern.setOnClickListener {
            resetSecurity()
            if (!securityBinding.root.isShown) {
                windowManager?.addView(securityBinding.root, overlayParams)
            }
        }
    }

    private fun securityViewListener() {
        // These locals are captured by the listener lambdas below and outlive this call. question
        // holds the string resource id of the chosen row, not its index, and 0 means none has been
        // chosen.
        var question = 0
        var answer = ""
        var oldQuestion = 0
        var oldAnswer = ""
        var questionIds = emptyArray<Int>()

        // The banner area is hidden on the security overlay.
        securityBinding.bannerMain.visibility = View.GONE

        // Kept in the same order as textViews, so row i shows and selects questionIds[i].
        questionIds =
            arrayOf(
                R.string.question_1,
                R.string.question_2,
                R.string.question_3,
                R.string.question_4,
                R.string.question_5,
                R.string.question_6,
                R.string.question_7,
                R.string.question_8,
                R.string.question_9,
            )
        textViews = arrayOf(
            securityBinding.tvQuestion1,
            securityBinding.tvQuestion2,
            securityBinding.tvQuestion3,
            securityBinding.tvQuestion4,
            securityBinding.tvQuestion5,
            securityBinding.tvQuestion6,
            securityBinding.tvQuestion7,
            securityBinding.tvQuestion8,
            securityBinding.tvQuestion9
        )

        // Back removes only the security overlay, and the main lock overlay underneath stays.
        securityBinding.ivBack.setOnClickListener {
            try {
                windowManager?.removeView(securityBinding.root)
            } catch (e: Exception) {
                //
            }
        }


        // Tapping a row gives it the selected styling and records its question id. It then focuses
        // the answer field, shows the keyboard and hides the other eight rows.
        textViews.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                textView.setBackgroundResource(R.drawable.bg_security_question)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                textView.gravity = Gravity.NO_GRAVITY
                question = questionIds[index]
                securityBinding.etAnswer.requestFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(securityBinding.etAnswer, InputMethodManager.SHOW_IMPLICIT)
                textViews
                    .filterIndexed { otherIndex, _ -> otherIndex != index }
                    .forEach { textViewHide ->
                        textViewHide.visibility = View.GONE
                    }
            }
            securityBinding.etAnswer.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Cleared first, so any text that fails the checks below leaves answer empty
                    // and cannot match a stored answer.
                    answer = ""
                    // Measures the trimmed text, so input made only of spaces counts as length 0.
                    val isCheckLength = s?.trim().toString().length in 1..50

                    // Accepted when the raw text has 1 to 49 characters and is not blank. "  ab"
                    // passes and is kept untrimmed as the answer, while "   " trims to 0 and only
                    // greys the button.
                    if (!s.isNullOrEmpty() && s.length in 1..49 && isCheckLength) {
                        securityBinding.btnSaveAnswer.setBackgroundResource(R.drawable.bg_c64_3538cd)
                        answer = s.toString()
                    } else if (!s.isNullOrEmpty() && s.length > 50) {
                        Toast.makeText(
                            this@LockScreenService, "Limited 50 characters", Toast.LENGTH_SHORT
                        ).show()
                        securityBinding.btnSaveAnswer.setBackgroundResource(R.drawable.bg_security_save)
                    } else {
                        securityBinding.btnSaveAnswer.setBackgroundResource(R.drawable.bg_security_save)
                    }
                }
            })
        }

        securityBinding.btnSaveAnswer.setOnClickListener {
            // The stored question id and answer are read again on every tap, so values saved
            // elsewhere since onCreate are seen.
            oldQuestion = SharePrefUtils.getInteger(this, Constant.KEY.SECURITY_QUESTION, 0)
            oldAnswer = SharePrefUtils.getString(this, Constant.KEY.SECURITY_AWNSER, "")
            // A stored id of 0, which is the default, or an empty stored answer means no question
            // was ever set, and this is reported as a wrong question.
            if (oldQuestion?.equals(0) == true || oldAnswer?.isEmpty() == true) {
                showErrorText(
                    securityBinding.llErrorPin,
                    securityBinding.tvErrorSecurity,
                    R.string.incorrect_quest
                )
            } else if (oldQuestion == question) {
                if (oldAnswer == answer) {
                    try {
                        windowManager?.removeView(securityBinding.root)
                    } catch (e: Exception) {
                        //
                    }
                    // The reset overlay is shown only after the security overlay is gone. The main
                    // lock overlay stays underneath until a new secret is saved.
                    setUpResetPassword()
                } else {
                    showErrorText(
                        securityBinding.llErrorPin,
                        securityBinding.tvErrorSecurity,
                        R.string.incorrect_answer
                    )
                }
            } else {
                showErrorText(
                    securityBinding.llErrorPin,
                    securityBinding.tvErrorSecurity,
                    R.string.incorrect_quest
                )

            }
        }

        securityBinding.ivCloseAlert.setOnClickListener {
            if (binding.llErrorPin.visibility == View.VISIBLE) {
                binding.llErrorPin.visibility = View.GONE
            }
        }

        // Returning true consumes every touch, so the field gets focus only from the requestFocus
        // call made when a row is tapped.
        securityBinding.etAnswer.setOnTouchListener { view, motionEvent ->
            true
        }

        securityBinding.ivArrowdown.setOnClickListener {

            // Each row is styled as the outer row and made visible as an "other" row for some
            // index, so all nine end visible with list styling.
            textViews.forEachIndexed { index, textView ->
                textViews
                    .filterIndexed { otherIndex, _ -> otherIndex != index }
                    .forEach { textViewHide ->
                        textViewHide.visibility = View.VISIBLE
                        textView.setBackgroundResource(R.drawable.bg_item_question)
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        textView.gravity = Gravity.CENTER
                    }
            }

            // The answer, the button state and the keyboard are cleared, returning to the list
            // view.
            securityBinding.btnSaveAnswer.setBackgroundResource(R.drawable.bg_c64_b2ccff)
            securityBinding.etAnswer.text.clear()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(securityBinding.etAnswer.windowToken, 0)

        }

        securityBinding.ivCloseAlert.setOnClickListener {
            // Hides the security overlay's error banner early, before the delayed hide from
            // showErrorText runs.
            if (securityBinding.llErrorPin.visibility == View.VISIBLE) {
                securityBinding.llErrorPin.visibility = View.GONE
            }
        }

    }

    /**
     * Puts the security overlay back in its opening state, the same result as the down arrow,
     * before a forgot link shows it.
     */
    private fun resetSecurity() {
        textViews.forEachIndexed { index, textView ->
            textViews
                .filterIndexed { otherIndex, _ -> otherIndex != index }
                .forEach { textViewHide ->
                    textViewHide.visibility = View.VISIBLE
                    textView.setBackgroundResource(R.drawable.bg_item_question)
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    textView.gravity = Gravity.CENTER
                }
        }

        securityBinding.btnSaveAnswer.setBackgroundResource(R.drawable.bg_c64_b2ccff)
        securityBinding.etAnswer.text.clear()

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            securityBinding.etAnswer.windowToken, 0
        )
    }

    private fun setUpLockTheme() {
        // Reads the downloaded theme folder. An empty or missing path skips all theming and leaves
        // the main overlay as inflated.
        val pathTheme = SharePrefUtils.getString(this, Constant.KEY.PathDownloadedTheme, "")

        if (pathTheme.isNullOrEmpty().not()) {
            var bg: Uri? = null
            val lsButton = mutableListOf<String>()
            val lsAnimation = mutableListOf<String>()
            val dir = File(pathTheme.toString())
            // listFiles returns null when the path is not a readable directory, which skips the
            // scan.
            dir.listFiles()?.let {
                if (it.isNotEmpty()) {
                    it.forEach { file ->
                        if (file.exists()) {
                            // Each file goes to the first key its name contains, checked in order:
                            // background, then button, then animation. If several files match
                            // background, the last one listed is used.
                            when {
                                file.nameWithoutExtension.contains(Constant.ThemeSelectedKey.BACKGROUND) -> {
                                    bg = Uri.fromFile(file)
                                }

                                file.nameWithoutExtension.contains(Constant.ThemeSelectedKey.BUTTON) -> {
                                    lsButton.add(file.absolutePath)
                                }

                                file.nameWithoutExtension.contains(Constant.ThemeSelectedKey.ANIMATION) -> {
                                    lsAnimation.add(file.absolutePath)
                                }
                            }
                        }
                    }
                }
            }

            val color = SharePrefUtils.getString(this, Constant.KEY.THEME_TEXT_COLOR)

            if (color.isNullOrEmpty().not()) {
                // Color.parseColor throws IllegalArgumentException for a string it does not
                // recognise, so the stored text color must be a valid color string.
                binding.tvPr.setTextColor(Color.parseColor(color))
                binding.tv1.setTextColor(Color.parseColor(color))
                binding.tvForgotPassPin.setTextColor(Color.parseColor(color))
                binding.tvForgotPassPattern.setTextColor(Color.parseColor(color))
            }

            bg?.let {
                // decodeFile returns null for a file it cannot decode, and setting a null bitmap
                // leaves the view with no image.
                val bitmap = BitmapFactory.decodeFile(it.path)
                binding.ivBgLock.setImageBitmap(bitmap)
            }

            // Files are sorted by the last character of their name without extension. For example,
            // button_3, button_1, button_2 become 1, 2, 3. Only one character is compared, so
            // button_10 sorts as "0".
            if (lsButton.isNotEmpty()) {
                // Only "PIN" themes the keypad; every other type value, not just "PATTERN", themes
                // the pattern view.
                if (type == "PIN") {
                    binding.pinView.setLocalThemes(
                        lsButton.sortedBy { File(it).nameWithoutExtension.last() },
                        lsAnimation.sortedBy { File(it).nameWithoutExtension.last() },
                    )
                } else {
                    binding.patternView.setLocalTheme(lsButton.sortedBy { File(it).nameWithoutExtension.last() })
                }
            }
        }
    }


    /**
     * Builds the ongoing, high-priority notification for the foreground service; tapping it opens
     * MainActivity.
     */
    private fun createNotification(): Notification {
        createNotificationChannel()
        val pendingIntent: PendingIntent = Intent(this, MainActivity::class.java).let {
            // PendingIntents must declare mutability from Android 12; this one is immutable and
            // uses request code 0.
            PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE)
        }
        return NotificationCompat.Builder(this, channelID)
            .setContentTitle("Service VoiceLock App")
            .setContentText("Service VoiceLock is running")
            .setSmallIcon(R.drawable.ic_add_to_favorite)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOngoing(true)
            .build()
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from Android 8. Creating a channel whose id already
        // exists does not add a second one, so repeated starts keep a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Your Channel Name"
            val importance = android.app.NotificationManager.IMPORTANCE_HIGH
            val channel = android.app.NotificationChannel(channelID, name, importance)
            val notificationManager: android.app.NotificationManager = getSystemService(NOTIFICATION_SERVICE) as android.app.NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * The service is only started, never bound; returning null refuses binding.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Asks the system to recreate the service after it is killed. The intent is ignored, and
        // recreation runs onCreate again, which registers the receiver and starts the foreground
        // notification anew.
        return START_STICKY
    }

    /**
     * Shows the overlay for setting a new secret of the current type, and any other type shows
     * nothing. The theme is applied before the view is added, and the listeners are installed
     * afterwards with fresh state.
     */
    private fun setUpResetPassword() {
        if (type == "PATTERN") {
            setUpPatternTheme()
            windowManager?.addView(patternBinding.root, overlayParams)
            addPatternViewListener()
        } else if (type == "PIN") {
            setUpPinTheme()
            windowManager?.addView(pinBinding.root, overlayParams)
            addPinViewListener()
        }
    }

    /**
     * Two-step PIN setup, with state held in closure locals that start fresh on each call. The
     * first Continue records password and switches to confirm mode; the second saves only if
     * confirmPassword equals password.
     */
    private fun addPinViewListener() {
        var isShowPassword = true
        var password: String? = null
        var confirmPassword: String? = null
        var isCreatePassword = false

        // Clears any digits left on the keypad from an earlier reset.
        pinBinding.pinView.clearAll()

        // In confirm mode, back returns to the first step and empties both values and the keypad;
        // in the first step it closes the reset overlay and leaves the main lock showing.
        pinBinding.ivBack.setOnClickListener {
            if (isCreatePassword) {
                isCreatePassword = false
                password = ""
                confirmPassword = ""
                pinBinding.btnApplyTheme.background = getDrawable(R.drawable.bg_c64_b2ccff)
                pinBinding.tvPr.text = getString(R.string.set_your_pin)
                pinBinding.pinView.clearAll()
            } else {
                try {
                    windowManager?.removeView(pinBinding.root)
                } catch (e: Exception) {
                    //
                }
            }

        }
        pinBinding.pinView.setKeyPadListener(object : KeyPadListerner {
            // Each keypad update overwrites password or confirmPassword, depending on the step,
            // and lights the button once the value has 4 or more characters.
            override fun onKeyPadPressed(value: String?) {
                if (isCreatePassword) {
                    confirmPassword = value
                } else {
                    password = value
                }
                if (value != null && value.length >= 4) {
                    pinBinding.btnApplyTheme.background = getDrawable(R.drawable.bg_c64_3538cd)
                } else {
                    pinBinding.btnApplyTheme.background = getDrawable(R.drawable.bg_c64_b2ccff)
                }
            }

            override fun onKeyBackPressed() {
                pinBinding.btnApplyTheme.background = getDrawable(R.drawable.bg_c64_b2ccff)
            }

            override fun onClear() {
                pinBinding.btnApplyTheme.background = getDrawable(R.drawable.bg_c64_b2ccff)
            }
        })

        pinBinding.ivViewPass.setOnClickListener {
            isShowPassword = !isShowPassword
            pinBinding.ivViewPass.setImageDrawable(
                ContextCompat.getDrawable(
                    this, if (isShowPassword) R.drawable.ic_hide_password else R.drawable.ic_view_password
                )
            )
            pinBinding.pinView.showPassword(isShowPassword)
        }
        // Example: type 1234 and tap, and password becomes "1234" and confirm mode starts. Type
        // 1234 again and tap to write PASSWORD and remove both overlays; typing 1243 instead shows
        // the error.
        pinBinding.btnApplyTheme.tap {

            if (password != null) {
                // Moving to confirm mode needs at least 4 characters and must happen in the first
                // step.
                if (password?.isNotEmpty() == true && password?.isNotEmpty() == true && password!!.length >= 4 && isCreatePassword.not()) {
                    isCreatePassword = true
                    pinBinding.tvPr.text = getString(R.string.confirm_pin)
                    pinBinding.pinView.clearAll()
                    pinBinding.btnApplyTheme.background = getDrawable(R.drawable.bg_c64_b2ccff)
                } else if (confirmPassword != "" && confirmPassword == password) {
                    // Saved as the new PASSWORD, then the reset overlay and the main overlay are
                    // removed in that order inside one try.
                    SharePrefUtils.putString(this, Constant.KEY.PASSWORD, password)
                    try {
                        windowManager?.removeView(pinBinding.root)
                        windowManager?.removeView(binding.root)
                    } catch (e: Exception) {
                        //
                    }
                } else {
                    showErrorText(pinBinding.llErrorPin, pinBinding.tvErrorPin, R.string.incorrect_pin_try_again)
                    pinBinding.pinView.setErrorIndicators(true)
                }
            }
        }

        pinBinding.ivCloseAlert.setOnClickListener {
            if (pinBinding.llErrorPin.visibility == View.VISIBLE) {
                pinBinding.llErrorPin.visibility = View.GONE
            }
        }


        // Sets the starting state: isShowPassword is true, so the hide icon and showPassword(true)
        // apply before any tap.
        pinBinding.ivViewPass.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (isShowPassword) R.drawable.ic_hide_password else R.drawable.ic_view_password
            )
        )
        pinBinding.pinView.showPassword(isShowPassword)
    }


    /**
     * Two-step pattern setup mirroring addPinViewListener. onFinish records each valid pattern for
     * the current step, and the button advances the step or saves.
     */
    private fun addPatternViewListener() {
        var password: String? = ""
        var isCreatePassword = false
        var confirmPassword: String? = ""
        // Back in confirm mode only resets the step and labels; the first pattern stays recorded
        // in password.
        patternBinding.ivBack.setOnClickListener {
            if (isCreatePassword) {
                isCreatePassword = false
                patternBinding.tvPr.text = getString(R.string.set_your_pattern)
                patternBinding.btnApplyTheme.background = getDrawable(R.drawable.bg_c64_b2ccff)
            } else {
                try {
                    windowManager?.removeView(patternBinding.root)
                } catch (e: Exception) {
                    //
                }
            }

        }
        patternBinding.ivCloseAlert.setOnClickListener {
            patternBinding.llErrorPin.visibility = View.GONE
        }
        patternBinding.patternLockView.setCallBack(object : PatternLockView.CallBack {
            override fun onFinish(pass: PatternLockView.Password?): Int {
                // Patterns with fewer than 3 nodes are rejected with code 2 and leave both
                // recorded strings unchanged.
                if (pass == null || pass.list.size < 3) {
                    showErrorText(
                        patternBinding.llErrorPin,
                        patternBinding.tvErrorPattern,
                        R.string.incorrect_pattern_try_again
                    )
                    patternBinding.btnApplyTheme.background = getDrawable(R.drawable.bg_c64_b2ccff)
                    return 2
                } else if (isCreatePassword.not()) {
                    password = pass.string
                } else {
                    confirmPassword = pass.string
                }
                patternBinding.btnApplyTheme.background = getDrawable(R.drawable.bg_c64_3538cd)
                return 1
            }

        })

        patternBinding.patternLockView.setOnNodeTouchListener {

        }
        // Nothing happens until a pattern string of 3 or more characters is recorded. The first
        // tap enters confirm mode, and the next tap compares the confirm pattern with the first.
        patternBinding.btnApplyTheme.setOnClickListener {
            if (password?.length!! >= 3) {
                if (isCreatePassword.not()) {
                    isCreatePassword = true
                    patternBinding.tvPr.text = getString(R.string.confirm_pattern)
                    patternBinding.btnApplyTheme.background = getDrawable(R.drawable.bg_c64_b2ccff)
                } else if (confirmPassword == password) {
                    // Saved as the new PASSWORD, then the reset overlay and the main overlay are
                    // removed so the lock is lifted.
                    SharePrefUtils.putString(this, Constant.KEY.PASSWORD, password)
                    try {
                        windowManager?.removeView(patternBinding.root)
                        windowManager?.removeView(binding.root)
                    } catch (e: Exception) {
                        //
                    }
                } else {
                    showErrorText(
                        patternBinding.llErrorPin,
                        patternBinding.tvErrorPattern,
                        R.string.incorrect_pattern_try_again
                    )
                    patternBinding.btnApplyTheme.background = getDrawable(R.drawable.bg_c64_b2ccff)
                }
            }
        }

    }

    /**
     * Uses the same theme scan as setUpLockTheme, applied to the reset PIN overlay. The background
     * is loaded by URI, and the button text becomes continue_ only when a theme path exists.
     */
    private fun setUpPinTheme() {
        pinBinding.bannerMain.visibility = View.GONE

        val pathTheme = SharePrefUtils.getString(this, Constant.KEY.PathDownloadedTheme, "")

        if (pathTheme.isNullOrEmpty().not()) {
            var bg: Uri? = null
            val lsButton = mutableListOf<String>()
            val lsAnimation = mutableListOf<String>()
            val dir = File(pathTheme.toString())
            dir.listFiles()?.forEach { file ->
                if (file.exists()) {
                    if (file.nameWithoutExtension.contains(Constant.ThemeSelectedKey.BACKGROUND)) {
                        bg = Uri.fromFile(file)
                        pinBinding.ivBg.setImageURI(bg)
                    } else if (file.nameWithoutExtension.contains(Constant.ThemeSelectedKey.BUTTON)) {
                        lsButton.add(file.absolutePath)
                    } else if (file.nameWithoutExtension.contains(Constant.ThemeSelectedKey.ANIMATION)) {
                        lsAnimation.add(file.absolutePath)
                    }
                }
            }

            val color = SharePrefUtils.getString(this, Constant.KEY.THEME_TEXT_COLOR)

            if (!color.isNullOrEmpty()) {
                pinBinding.tvPr.setTextColor(Color.parseColor(color))
                pinBinding.tvPrMess.setTextColor(Color.parseColor(color))
            }

            bg?.let {
                pinBinding.ivBg.setImageURI(bg)
            }

            if (lsButton.isNotEmpty()) {
                pinBinding.pinView.setThemes(
                    lsButton.sortedBy { File(it).nameWithoutExtension.last() },
                    lsAnimation.sortedBy { File(it).nameWithoutExtension.last() },
                )
            }


            pinBinding.btnApplyTheme.text = getString(R.string.continue_)

        }
    }

    /**
     * Uses the same theme scan for the reset pattern overlay. Animation files are collected but
     * only button files reach the pattern view.
     */
    private fun setUpPatternTheme() {
        patternBinding.bannerMain.visibility = View.GONE

        val pathTheme = SharePrefUtils.getString(this, Constant.KEY.PathDownloadedTheme, "")

        if (pathTheme.isNullOrEmpty().not()) {
            var bg: Uri? = null
            val lsButton = mutableListOf<String>()
            val lsAnimation = mutableListOf<String>()
            val dir = File(pathTheme.toString())
            dir.listFiles()?.forEach { file ->
                if (file.exists()) {
                    if (file.nameWithoutExtension.contains(Constant.ThemeSelectedKey.BACKGROUND)) {
                        bg = Uri.fromFile(file)
                    } else if (file.nameWithoutExtension.contains(Constant.ThemeSelectedKey.BUTTON)) {
                        lsButton.add(file.absolutePath)
                    } else if (file.nameWithoutExtension.contains(Constant.ThemeSelectedKey.ANIMATION)) {
                        lsAnimation.add(file.absolutePath)
                    }
                }
            }

            val color = SharePrefUtils.getString(this, Constant.KEY.THEME_TEXT_COLOR)

            if (!color.isNullOrEmpty()) {
                patternBinding.tvPr.setTextColor(Color.parseColor(color))
                patternBinding.tvPrMess.setTextColor(Color.parseColor(color))
            }

            bg?.let {
                patternBinding.ivBg.setImageURI(bg)
            }

            if (lsButton.isNotEmpty()) {
                patternBinding.patternLockView.setLocalTheme(lsButton.sortedBy { File(it).nameWithoutExtension.last() })
            }

            patternBinding.btnApplyTheme.text = getString(R.string.continue_)


        }
    }

    /**
     * Shows the message in the given banner and hides it 2500 ms later through a Handler on the
     * calling thread's Looper. Each call posts its own hide, so an earlier call's hide can cut a
     * later message short.
     */
    fun showErrorText(errorLayout: LinearLayout, errorText: TextView, messageId: Int) {
        errorText.text = getString(messageId)
        errorLayout.visibility = View.VISIBLE
        android.os.Handler().postDelayed({
            errorLayout.visibility = View.GONE
        }, 2500)
    }

    /**
     * Called by the broadcast through OpenDeviceCallBack. It detaches the main overlay first,
     * because adding a view that is already attached throws. It then reads the type again, applies
     * the theme and adds the overlay back.
     */
    override fun OpenDeviceReceiver() {
        try {
            windowManager?.removeView(binding.root)
        } catch (e: Exception) {
            //
        }

        type = SharePrefUtils.getString(this, Constant.KEY.PASSWORD_TYPE)
        setUpLockTheme()
        // Immersive, full-screen flags are set on all four roots so each overlay hides the status
        // and navigation bars once attached.
        binding.root.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LOW_PROFILE
        securityBinding.root.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LOW_PROFILE
        pinBinding.root.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LOW_PROFILE
        patternBinding.root.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LOW_PROFILE

        // The main overlay is added before the containers are switched, so it appears with the
        // layout left from the previous lock until the branch below runs.
        windowManager?.addView(binding.root, overlayParams)

        // Only the container for the current type is shown; an unknown type keeps whatever
        // visibility was set before.
        if (type == "PATTERN") {
            binding.pinLockContainer.visibility = View.GONE
            binding.patternLockContainer.visibility = View.VISIBLE
        } else if (type == "PIN") {
            binding.pinLockContainer.visibility = View.VISIBLE
            binding.patternLockContainer.visibility = View.GONE
        }

    }

}
