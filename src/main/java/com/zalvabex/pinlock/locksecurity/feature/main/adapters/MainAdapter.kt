/*
 * Supplies the main pager's two pages: position 0 builds HomeFragment and position 1 builds
 * SettingFragment. Any other position also falls back to HomeFragment.
 */
package com.zalvabex.pinlock.locksecurity.feature.main.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalvabex.pinlock.locksecurity.feature.home.HomeFragment
import com.zalvabex.pinlock.locksecurity.feature.setting.SettingFragment

class MainAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> HomeFragment()
            1 -> SettingFragment()
            else -> HomeFragment()
        }
    }
}
