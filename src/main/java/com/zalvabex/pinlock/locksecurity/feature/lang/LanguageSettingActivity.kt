/*
 * Lists the offered languages and keeps the one tapped in codeLang, which the list adapter updates
 * through the lambda passed to it. Nothing is stored until Done is pressed, so Back leaves the
 * saved language unchanged.
 */
package com.zalvabex.pinlock.locksecurity.feature.lang

import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanmelix.animation.livewallpaper.views.language.model.LanguageModel
import com.zalvabex.pinlock.locksecurity.Base.BaseActivity
import com.zalvabex.pinlock.locksecurity.databinding.ActivityLanguageBinding
import com.zalvabex.pinlock.locksecurity.feature.main.MainActivity
import com.zalvabex.pinlock.locksecurity.tool.languageTool.LanguageUtil

/**
 * The language screen opened from Settings. Done saves the choice and restarts MainActivity in a
 * fresh task, so every screen is inflated again in the new language.
 */
class LanguageSettingActivity : BaseActivity<ActivityLanguageBinding>() {
    /**
     * Starts as "en", but initView replaces it with the saved code or, when none was saved, the
     * device language.
     */
    var codeLang = "en"

    override fun getSetViewBinding(): ActivityLanguageBinding {
        return ActivityLanguageBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        codeLang = LanguageUtil.getPreLanguage(this)
        val listLanguage = arrayListOf(
            LanguageModel("English", "en"),
            LanguageModel("Hindi", "hi"),
            LanguageModel("Spanish", "es"),
            LanguageModel("French", "fr"),
            LanguageModel("Portuguese", "pt"),
            LanguageModel("Indonesian", "in"),
            LanguageModel("German", "de")
        )
        // The lambda only updates codeLang; the choice takes effect when Done is pressed.
        val adapter = LanguageAdapter(listLanguage, { codeLang = it }, this)
        // setCheck sets every row's active flag, which the adapter unboxes when binding, so it
        // must run before the adapter is attached.
        adapter.setCheck(codeLang)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun viewListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivDone.setOnClickListener {
            // Updates the resources of baseContext as well as storing the code, so this context
            // switches before the new task starts.
            LanguageUtil.saveLocale(baseContext, codeLang)
            startActivity(Intent(this, MainActivity::class.java).apply {
                // CLEAR_TASK acts only together with NEW_TASK, so both flags are needed for the
                // old screens to be removed.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
    }

    override fun dataObservable() {
    }
}
