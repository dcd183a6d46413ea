package com.midetia.sharedmodule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.midetia.sharedmodule.utils.ShareModulesService
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet counterpart of BaseFragment: inflates layoutId through data binding and calls
 * initView.
 */
abstract class BaseBottomSheetDialogFragment<B : ViewDataBinding>(@LayoutRes private val layoutId: Int) :
    BottomSheetDialogFragment() {

    abstract fun initView(binding: B)

    /**
     * The shared network state (ShareModulesService.isNetwork).
     */
    val currentStateNetworkLiveData: MutableLiveData<Boolean>
        get() = ShareModulesService.isNetwork

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<B>(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        initView(binding)
        return binding.root
    }
}
