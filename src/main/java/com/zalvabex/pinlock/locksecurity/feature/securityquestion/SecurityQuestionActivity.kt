/*
 * Runs the security question screen, which both sets up a first question and answer and checks
 * them later. initView loads the stored question and answer and decides whether to show a banner,
 * while viewListener wires the question list, the answer field and the save button. Choosing a
 * question fills question, typing fills answer, and the save button compares both with oldQuestion
 * and oldAnswer. If nothing is stored yet, save writes the pair to SharePrefUtils. Otherwise a
 * match leads on to a lock screen or SuccessActivity, and a mismatch shows a short-lived error
 * bar.
 */
package com.zalvabex.pinlock.locksecurity.feature.securityquestion

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import com.amazic.ads.util.manager.banner.BannerBuilder
import com.amazic.ads.util.manager.banner.BannerManager
import com.zalvabex.pinlock.locksecurity.Base.BaseActivity
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.Utils.Constant.AdsKey
import com.zalvabex.pinlock.locksecurity.Utils.Constant.KEY
import com.zalvabex.pinlock.locksecurity.Utils.EventTrackingManager
import com.zalvabex.pinlock.locksecurity.databinding.ActivitySecurityQuestionBinding
import com.zalvabex.pinlock.locksecurity.feature.pattern.PatternLockActivity
import com.zalvabex.pinlock.locksecurity.feature.pin.PinLockActivity
import com.zalvabex.pinlock.locksecurity.feature.success.SuccessActivity
import com.zalvabex.pinlock.locksecurity.model.ThemeModel
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils

class SecurityQuestionActivity : BaseActivity<ActivitySecurityQuestionBinding>() {
    /**
     * Read from preferences in initView, where 0 together with an empty oldAnswer means no
     * question has been saved yet.
     */
    var oldQuestion: Int? = 0
    /**
     * Holds the string resource ID of the chosen question, not its position. It stays 0 until a
     * question is tapped, and save treats that as no choice.
     */
    var question: Int? = 0
    var oldAnswer: String? = ""
    /**
     * Empty unless the current text passes the length checks in afterTextChanged, so save never
     * sees a rejected answer.
     */
    var answer: String? = ""
    /**
     * Built in viewListener in the same order as questionIds, so one index picks both a view and
     * its question.
     */
    private lateinit var textViews: Array<TextView>
    var isChangePassword = false
    var questionIds: Array<Int>? = arrayOf()
    /**
     * Stays null when no banner is built, so every setReloadAds call below is skipped through the
     * safe call.
     */
    var bannerManager: BannerManager? = null

    override fun getSetViewBinding(): ActivitySecurityQuestionBinding = ActivitySecurityQuestionBinding.inflate(
        LayoutInflater.from(this))

    override fun initView() {
        // The question ID, not its index, is what gets stored and later compared.
        questionIds = arrayOf(
            R.string.question_1,
            R.string.question_2,
            R.string.question_3,
            R.string.question_4,
            R.string.question_5,
            R.string.question_6,
            R.string.question_7,
            R.string.question_8,
            R.string.question_9
        )
        isChangePassword = intent.getBooleanExtra(KEY.CHANGE_PASSWORD, false)
        oldQuestion = SharePrefUtils.getInteger(this, KEY.SECURITY_QUESTION, 0)
        oldAnswer = SharePrefUtils.getString(this, KEY.SECURITY_AWNSER, "")
        // A banner is built only when a network is present and the BANNER_ALL flag is set; in
        // every other case the banner area is hidden.
        if (haveNetworkConnection()) {
            if (SharePrefUtils.getBoolean(this, AdsKey.BANNER_ALL)){
                binding.bannerMain.visibility = View.VISIBLE
                val builder = BannerBuilder(this, this)
                builder.isIdApi()
                bannerManager = BannerManager(builder)

            }else{
                binding.bannerMain.visibility = View.GONE
            }
        }else{
            binding.bannerMain.visibility = View.GONE
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun viewListener() {
        binding.ivBack.setOnClickListener {
            // Returns 999 rather than RESULT_OK, so the caller can tell that the screen was left
            // without an answer.
            setResult(999)
            finish()
        }
        textViews = arrayOf(
            binding.tvQuestion1,
            binding.tvQuestion2,
            binding.tvQuestion3,
            binding.tvQuestion4,
            binding.tvQuestion5,
            binding.tvQuestion6,
            binding.tvQuestion7,
            binding.tvQuestion8,
            binding.tvQuestion9
        )

        // Tapping a question enlarges it, aligns its text to the start and opens the keyboard on
        // the answer field. The event parameter is zero-based, so tapping the first question logs
        // "num0".
        textViews.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                textView.setBackgroundResource(R.drawable.bg_security_question)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                textView.gravity = Gravity.NO_GRAVITY
                question = questionIds?.get(index)
                EventTrackingManager.logEvent(
                    this@SecurityQuestionActivity,
                    "lock_security_question_choose",
                    "question",
                    "num$index"
                )
                binding.etAnswer.requestFocus()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.etAnswer, InputMethodManager.SHOW_IMPLICIT)
                // Hide every question except the chosen one
                textViews.filterIndexed { i, _ ->
                    i != index
                }.forEach {
                    it.visibility = View.GONE
                }
            }
        }

        binding.etAnswer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Example: "  " trims to length 0, so the save button stays grey and answer stays
            // empty. A 51-character text shows the toast. Exactly 50 characters fails the 1..49
            // raw check but is not over 50, so it lands in the last branch without a toast.
            override fun afterTextChanged(s: Editable?) {
                answer = ""
                // Counts the trimmed text, so an answer made only of spaces is rejected.
                val isValidLength = s?.trim()?.length in 1..50
                if (s?.length in 1..49 && isValidLength) {
                    binding.btnSaveAnswer.setBackgroundResource(R.drawable.bg_c64_3538cd)
                    answer = s.toString()
                } else if (s.toString().length > 50) {
                    Toast.makeText(
                        this@SecurityQuestionActivity,
                        "Limited 50 characters",
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.btnSaveAnswer.setBackgroundResource(R.drawable.bg_security_save)
                } else {
                    binding.btnSaveAnswer.setBackgroundResource(R.drawable.bg_security_save)
                }
            }
        })

        binding.btnSaveAnswer.setOnClickListener {
            // No security question saved yet: store the chosen one, once a question and an answer are given
            if (oldQuestion == 0 && oldAnswer?.isEmpty() == true) {
                if (question == 0 || answer.isNullOrEmpty()) return@setOnClickListener
                SharePrefUtils.putInteger(this, KEY.SECURITY_QUESTION, question ?: 0)
                SharePrefUtils.putString(this, KEY.SECURITY_AWNSER, answer ?: "")
                setResult(Activity.RESULT_OK)
                finish()
                // The current screen finishes first, and SuccessActivity is launched 300 ms later
                // with the caller's Success_Type passed along.
                Handler().postDelayed({
                    startActivityForResult(
                        Intent(
                            this,
                            SuccessActivity::class.java
                        ).apply {
                            putExtra("Success_Type", intent.getStringExtra("Success_Type"))
                        }, Activity.RESULT_OK, null
                    )
                }, 300)
                bannerManager?.setReloadAds()
            } else if (oldQuestion == question) {
                if (oldAnswer == answer) {
                    // On the forgot-password path, the lock type and theme from the caller decide
                    // which screen sets the new lock.
                    if (intent.getBooleanExtra(KEY.FORGOT_PASSWORD, false)) {
                        val typeLock = intent.getStringExtra(KEY.FORGOT_PASSWORD_TYPE)
                        // From API 33 the typed getSerializableExtra is used; older versions cast
                        // the result, which gives null if the extra is not a ThemeModel.
                        val applyThemeData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                            intent.getSerializableExtra(KEY.FORGOT_PASSWORD_THEME,
                                ThemeModel::class.java)
                        }else{
                            intent.getSerializableExtra(KEY.FORGOT_PASSWORD_THEME) as? ThemeModel
                        }
                        // Any lock type other than "PIN", including a missing one, leads to the
                        // pattern screen.
                        if (typeLock == "PIN") {
                            startActivityForResult(Intent(
                                this,
                                PinLockActivity::class.java
                            ).apply {
                                putExtra(KEY.CHANGE_PASSWORD, isChangePassword)
                                putExtra(KEY.APPLY_THEME_DATA, applyThemeData)
                            }, Activity.RESULT_OK, null)
                            bannerManager?.setReloadAds()
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            startActivityForResult(Intent(
                                this,
                                PatternLockActivity::class.java
                            ).apply {
                                putExtra(KEY.CHANGE_PASSWORD, isChangePassword)
                                putExtra(KEY.APPLY_THEME_DATA, applyThemeData)
                            }, Activity.RESULT_OK, null)
                            bannerManager?.setReloadAds()
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    } else {
                        // On a plain check without forgot-password, a correct answer goes straight
                        // to SuccessActivity.
                        startActivityForResult(Intent(
                            this,
                            SuccessActivity::class.java
                        ), Activity.RESULT_OK, null)
                        bannerManager?.setReloadAds()
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                } else {
                    showErrorText(R.string.incorrect_answer)
                }
            } else {
                showErrorText(R.string.incorrect_quest)
            }
        }
        binding.ivCloseAlert.setOnClickListener {
            // Lets the user hide the error bar before showErrorText's timer does.
            if (binding.llErrorPin.visibility == View.VISIBLE)
                binding.llErrorPin.visibility = View.GONE
        }
        // Consumes every touch on the answer field, so it can only get focus and the keyboard by
        // tapping a question.
        binding.etAnswer.setOnTouchListener { _, _ ->
            return@setOnTouchListener true
        }
        // Show all questions again and reset the answer
        binding.ivArrowdown.setOnClickListener {
            // The filter keeps every index, so all nine questions are restored to their list look.
            textViews.filterIndexed { i, _ ->
                i != -1
            }.forEach {
                it.visibility = View.VISIBLE
                it.setBackgroundResource(R.drawable.bg_item_question)
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                it.gravity = Gravity.CENTER
            }
            binding.btnSaveAnswer.setBackgroundResource(R.drawable.bg_c64_b2ccff)
            // Clearing the text runs afterTextChanged, which resets answer to empty. The question
            // field keeps its last value.
            binding.etAnswer.text.clear()
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.etAnswer.windowToken, 0)
        }
    }

    override fun dataObservable() {
    }

    /**
     * Each call posts its own 2500 ms hide, so an earlier timer can hide a newer message early.
     */
    fun showErrorText(messageId: Int) {
        binding.tvErrorSecurity.text = getString(messageId)
        binding.llErrorPin.visibility = View.VISIBLE
        Handler().postDelayed({
            binding.llErrorPin.visibility = View.GONE
        }, 2500)
    }
}
