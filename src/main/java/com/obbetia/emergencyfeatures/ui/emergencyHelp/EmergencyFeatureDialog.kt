package com.obbetia.emergencyfeatures.ui.emergencyHelp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.obbetia.emergencyfeatures.databinding.EmergencyGuidelineFragmentBinding
import com.obbetia.emergencyfeatures.interfaces.EmergencyFeatureListener

/**
 * Full-screen emergency (fire safety) guidelines shown during charging. Clicks go to the host's
 * EmergencyFeatureListener: the header back button reports BACK_BUTTON, the support call button
 * SUPPORT_CALL.
 */
class EmergencyFeatureDialog : DialogFragment() {

    private var listener: EmergencyFeatureListener? = null
    private var binding: EmergencyGuidelineFragmentBinding? = null
    private var showCallSupport: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val guidelineBinding = EmergencyGuidelineFragmentBinding.inflate(inflater, container, false)
        guidelineBinding.lifecycleOwner = viewLifecycleOwner
        guidelineBinding.emergecnyFeatureListner = listener
        guidelineBinding.headerLayout.emergecnyFeatureListner = listener
        binding = guidelineBinding
        applyCallSupportUI()
        listener?.init()
        return guidelineBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Shows or hides the emergency support call button; may be called before the view exists.
     */
    fun setCallSupportUI(isVisible: Boolean) {
        showCallSupport = isVisible
        applyCallSupportUI()
    }

    private fun applyCallSupportUI() {
        binding?.callEmergencySupportButton?.isVisible = showCallSupport
    }

    companion object {
        const val TAG = "EmergencyFeatureDialog"

        fun newInstance(listener: EmergencyFeatureListener): EmergencyFeatureDialog {
            val dialog = EmergencyFeatureDialog()
            dialog.listener = listener
            return dialog
        }
    }
}
