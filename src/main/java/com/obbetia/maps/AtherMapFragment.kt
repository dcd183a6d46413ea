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
        val mapView = atherMap.getMapView(requireContext())
        binding.root.addView(mapView)

        // Tied to the view lifecycle so initialization is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            atherMap.initializedMap(mapView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases map resources with the view, before the binding is dropped.
        atherMap.clear()
        _binding = null
    }

    companion object {
        private const val EXTRA_SCOOTER = "scooter"
        /**
         * Shared by every instance of this fragment, so the latest newInstance call decides which
         * map all of them use.
         */
        lateinit var atherMap: AtherMap
        /**
         * Returns nothing: the built fragment is discarded, and only atherMap is assigned.
         */
        fun newInstance(
            scooter: Scooter, atherMap: AtherMap
        ) {
            this.atherMap = atherMap
            val fragment = AtherMapFragment()
            fragment.arguments = bundleOf(
                EXTRA_SCOOTER to json.encodeToString(scooter),
            )
        }
    }
}
