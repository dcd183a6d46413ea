package com.midetia.sharedmodule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.midetia.sharedmodule.utils.ShareModulesService

/**
 * Inflates layoutId through data binding and hands the binding to initView once the view exists.
 */
abstract class BaseFragment<B : ViewDataBinding>(@LayoutRes private val layoutId: Int) : Fragment() {

    abstract fun initView(binding: B)

    /**
     * The shared network state (ShareModulesService.isNetwork).
     */
    fun getCurrentStateNetworkLiveData(): MutableLiveData<Boolean> = ShareModulesService.isNetwork

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<B>(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        initView(binding)
        return binding.root
    }
}
