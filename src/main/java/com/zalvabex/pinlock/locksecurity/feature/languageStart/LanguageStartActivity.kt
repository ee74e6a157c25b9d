package com.zalvabex.pinlock.locksecurity.feature.languageStart

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.amazic.ads.util.manager.native_ad.NativeBuilder
import com.amazic.ads.util.manager.native_ad.NativeManager
import com.lanmelix.animation.livewallpaper.views.language.model.LanguageModel
import com.zalvabex.pinlock.locksecurity.Base.BaseActivity
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.Utils.Constant
import com.zalvabex.pinlock.locksecurity.Utils.EventTrackingManager
import com.zalvabex.pinlock.locksecurity.databinding.ActivityLanguageStartBinding
import com.zalvabex.pinlock.locksecurity.feature.intro.IntroActivity
import com.zalvabex.pinlock.locksecurity.tool.languageTool.LanguageUtil
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils
import java.util.Locale

/**
 * Language picker for the onboarding flow. It lists the languages, lets the user pick one, saves
 * the choice and moves on to the intro screen.
 */
class LanguageStartActivity : BaseActivity<ActivityLanguageStartBinding>() {

    var langDevice = "en"
    /**
     * Holds the code that the Done button saves. It starts as the stored preference, and each tap
     * in the adapter replaces it.
     */
    var codeLang = "en"
    /**
     * Nullable, but initData replaces it with a filled list before the adapter is built, which is
     * why initView calls initData first.
     */
    var listLanguage: ArrayList<LanguageModel>? = arrayListOf()


    override fun getSetViewBinding(): ActivityLanguageStartBinding {
        return ActivityLanguageStartBinding.inflate(LayoutInflater.from(this))
    }

    override fun viewListener() {

    }

    override fun dataObservable() {

    }

    override fun initView() {
        EventTrackingManager.logEvent(this, "language_fo_open")
        initData()
        // Reads the stored preference again rather than using initData's fallback, so when nothing
        // is stored this can be empty while the list still puts the device language on top.
        codeLang = LanguageUtil.getPreLanguage(this)
        val layoutManager = LinearLayoutManager(this)

        val adapter = LanguageStartAdapter(listLanguage, {

            // The double-bang throws if the adapter ever passes a null code.
            codeLang = it!!
        }, this)
        adapter.setCheck(codeLang)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        adapter.setCheck(codeLang)
        binding.ivDone.setOnClickListener {

            // Saving happens before startIntro, because startIntro finishes this activity.
            LanguageUtil.saveLocale(baseContext, codeLang)
            EventTrackingManager.logEvent(this, "language_fo_save_click")

            startIntro()
        }
        loadNativeLang()

    }

    private fun startIntro() {
        startActivity(
            Intent(
                this, IntroActivity::class.java
            )
        )
        // Finishing removes this screen from the back stack, so Back on the intro screen does not
        // return here.
        finish()
    }

    private fun loadNativeLang() {
        // The container is hidden unless there is a connection and the stored NATIVE_LANG flag is
        // true. It is made visible before loading so the shimmer layout can show while the ad
        // loads.
        if (haveNetworkConnection()) {
            if (SharePrefUtils.getBoolean(this, Constant.AdsKey.NATIVE_LANG)) {
                binding.adsContainer.visibility = View.VISIBLE
                val builder = NativeBuilder(
                    this,
                    binding.adsContainer,
                    R.layout.shimmer_native_lang,
                    R.layout.layout_native_lang
                )
                builder.setListIdAd("native_language")
                NativeManager(
                    this,
                    this,
                    builder
                )
            } else {
                binding.adsContainer.visibility = View.GONE
            }
        } else {
            binding.adsContainer.visibility = View.GONE
        }
    }

    private fun initData() {

        listLanguage = arrayListOf()
        // Falls back to the device locale's language only when the stored value is null or empty.
        // For example, nothing stored on a French device gives "fr".
        val currentLanguage = if (LanguageUtil.getPreLanguage(this) != null && LanguageUtil.getPreLanguage(this).isNotEmpty()) {
            LanguageUtil.getPreLanguage(this)
        } else {
            Locale.getDefault().language
        }

        listLanguage!!.add(LanguageModel("English", "en"))
        listLanguage!!.add(LanguageModel("Hindi", "hi"))
        listLanguage!!.add(LanguageModel("Spanish", "es"))
        listLanguage!!.add(LanguageModel("French", "fr"))
        listLanguage!!.add(LanguageModel("Portuguese", "pt"))
        listLanguage!!.add(LanguageModel("Indonesian", "in"))
        listLanguage!!.add(LanguageModel("German", "de"))


        // Move the current language to the top of the list
        val n = listLanguage!!.size
        // Inserting at 0 shifts the match from i to i + 1, so removeAt(i + 1) drops the old copy
        // and the size stays n. With currentLanguage "fr" at index 3, the list becomes fr, en, hi,
        // es, pt, in, de.
        for (i in 0 until n) {
            // Codes in the list are distinct, so at most one entry moves. With no match, the order
            // stays as added.
            if (listLanguage!![i].code == currentLanguage) {
                listLanguage!!.add(0, listLanguage!![i])
                listLanguage!!.removeAt(i + 1)
            }
        }

    }

    override fun onBackPressed() {
        // Closes this activity and those below it in the task, so Back leaves the app instead of
        // returning to an earlier screen.
        finishAffinity()
    }
}
