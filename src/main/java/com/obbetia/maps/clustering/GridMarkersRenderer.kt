/*
 * Draws map markers for a cluster manager. Single items copy the marker options built by their own
 * conversion. Clusters get an icon drawn from one shared inflated layout through IconGenerator,
 * and each icon is cached by its label and bucket. Clustering is off until renderAsCluster(true)
 * sets the flag that shouldRenderAsCluster reads. The same view is reused for every cluster icon,
 * so its text has to be set right before each makeIcon call.
 */
package com.obbetia.maps.clustering

import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.obbetia.common.utils.toBitmapDescriptor
import com.obbetia.maps.AtherMarkerIcon
import com.obbetia.maps.R
import com.obbetia.maps.models.AtherMarkerOptions
import com.obbetia.maps.utils.getBucket
import com.obbetia.maps.utils.getClusterText
import com.obbetia.maps.utils.toMarkerOptions
import com.obbetia.maps.utils.updateMarker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

class GridMarkersRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<AtherMarkerOptions>
) : DefaultClusterRenderer<AtherMarkerOptions>(context, map, clusterManager) {

    /**
     * Holds up to 100 drawn cluster bitmaps, so clusters with the same label and bucket reuse one
     * bitmap instead of drawing it again.
     */
    private val bitmapCache = LruCache<String, Bitmap>(100)
    private val clusterView: View =
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.grid_cluster_marker_template, null)
    private val iconGenerator = IconGenerator(context).also {
        // setting background to null so only the content view is drawn
        it.setBackground(null)
        it.setContentView(clusterView)
    }
    /**
     * Starts as false, so every item is drawn as its own marker until renderAsCluster(true) is
     * called.
     */
    private var shouldRenderAsCluster: Boolean = false

    override fun onBeforeClusterItemRendered(clusterItem: AtherMarkerOptions, markerOptions: MarkerOptions) {
        // The library builds the marker from the markerOptions instance it passes in, so each
        // field of the item's own options is copied into it.
        val options = clusterItem.toMarkerOptions(context)

        markerOptions.icon(options.icon)
        markerOptions.title(options.title)
        markerOptions.snippet(options.snippet)
        markerOptions.zIndex(options.zIndex)
        markerOptions.position(options.position)
        markerOptions.alpha(options.alpha)
        markerOptions.rotation(options.rotation)
    }

    override fun onClusterItemUpdated(clusterItem: AtherMarkerOptions, marker: Marker) {
        clusterItem.updateMarker(marker, context)
    }

    override fun onClusterUpdated(cluster: Cluster<AtherMarkerOptions>, marker: Marker) {
        marker.setIcon(getClusterIcon(cluster))
    }

    override fun onBeforeClusterRendered(cluster: Cluster<AtherMarkerOptions>, markerOptions: MarkerOptions) {
        markerOptions.icon(getClusterIcon(cluster))
    }

    // Suggested chargers are never hidden inside a cluster
    override fun shouldRenderAsCluster(cluster: Cluster<AtherMarkerOptions>): Boolean {
        // Clusters of one item, and any cluster holding a suggested charger, are drawn as separate
        // markers even when clustering is on.
        return shouldRenderAsCluster &&
                cluster.size > 1 &&
                cluster.items.none {
                    it.icon == AtherMarkerIcon.ChargerSuggested
                }
    }

    private fun getClusterIcon(cluster: Cluster<AtherMarkerOptions>): BitmapDescriptor? {
        val bucket = getBucket(cluster)
        val clusterText = getClusterText(bucket)
        // The key joins the text without a trailing "+" and the bucket, so text "10+" with bucket
        // 10 gives "cluster_10_10".
        val key = "cluster_${clusterText.removeSuffix("+")}_$bucket"

        val bitmap = bitmapCache.get(key) ?: run {
            // The text must be set before makeIcon draws the shared view. If gridValue is missing,
            // the icon shows whatever text was set last.
            clusterView.findViewById<TextView>(R.id.gridValue)?.text = clusterText
            val res = iconGenerator.makeIcon()
            bitmapCache.put(key, res)
            res
        }
        return bitmap?.toBitmapDescriptor()
    }

    /**
     * This only changes the flag. It does not re-cluster by itself, so only clusters checked
     * afterwards follow the new value.
     */
    fun renderAsCluster(shouldRender: Boolean) {
        this.shouldRenderAsCluster = shouldRender
    }
}
