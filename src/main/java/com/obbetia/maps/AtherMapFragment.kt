package com.obbetia.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.json
import kotlinx.serialization.encodeToString
import com.obbetia.maps.databinding.ContainerAtherMapBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A [Fragment] that holds an [AtherMap].
 */
class AtherMapFragment : Fragment() {
    private var _binding: ContainerAtherMapBinding? = null
    private val binding get() = _binding!!

    lateinit var scooter: Scooter

    private var ownMap: AtherMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scooter is a kotlinx-serializable model, so it travels in the arguments as JSON.
        // Throws if the fragment was created without a scooter argument.
        val scooterValue = json.decodeFromString<Scooter>(arguments?.getString(EXTRA_SCOOTER)!!)
        scooter = scooterValue
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ContainerAtherMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // atherMap must be set through newInstance before the view is created, or the lateinit
        // access throws.
        val map = ownMap ?: atherMap.also { ownMap = it }
        val mapView = map.getMapView(requireContext())
        binding.root.addView(mapView)

        // Tied to the view lifecycle so initialization is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            map.initializedMap(mapView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases map resources with the view, before the binding is dropped.
        ownMap?.clear()
        _binding = null
    }

    companion object {
        private const val EXTRA_SCOOTER = "scooter"
        /**
         * The map most recently passed to newInstance; used by instances that were recreated
         * without their own map.
         */
        lateinit var atherMap: AtherMap
        /**
         * Builds a fragment showing [atherMap] for [scooter].
         */
        fun newInstance(
            scooter: Scooter, atherMap: AtherMap
        ): AtherMapFragment {
            this.atherMap = atherMap
            val fragment = AtherMapFragment()
            fragment.ownMap = atherMap
            fragment.arguments = bundleOf(
                EXTRA_SCOOTER to json.encodeToString(scooter),
            )
            return fragment
        }
    }
}
