/*
 * Fragment counterpart of the base activity. onCreateView applies the locale through the host
 * activity and builds the binding from the subclass, and onViewCreated then runs initView,
 * viewListener and dataObservable in that order. It registers no network receiver.
 * haveNetworkConnection repeats the activity's check through the host.
 */
package com.zalvabex.pinlock.locksecurity.Base

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zalvabex.pinlock.locksecurity.tool.languageTool.LanguageUtil

abstract class BaseFragment<VB:ViewBinding>: Fragment() {

    /**
     * Assigned in onCreateView and never cleared, so after the view is destroyed it still refers
     * to the old view tree.
     */
    lateinit var binding:VB
    abstract fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract fun initView()
    abstract fun viewListener()
    abstract fun dataObservable()
    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Safe to call here because the fragment is attached during onCreateView; requireActivity
        // throws IllegalStateException when the fragment is detached.
        LanguageUtil.setLocale(requireActivity());
        binding = setViewBinding(inflater, container)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        viewListener()
        dataObservable()
    }

    /**
     * Throws IllegalStateException if called while the fragment is detached, because it calls
     * requireActivity.
     */
    fun haveNetworkConnection(): Boolean {
        val cm = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val netInfo = cm?.activeNetworkInfo
        return netInfo != null && netInfo!!
            .isConnected
    }
}
