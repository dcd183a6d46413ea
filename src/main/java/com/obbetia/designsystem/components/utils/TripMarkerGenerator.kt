/*
 * Renders lettered trip-stop marker images from one inflated layout and writes them as PNG files
 * under the app's files directory, in a "charger" and a "normal" subdirectory. It records each
 * letter's file path in two maps. generateTripMarkers first counts the files already in both
 * subdirectories. When both hold 26 files, it only fills the maps with the expected paths.
 * Otherwise it redraws and rewrites every letter through saveToFileBitmap. The maps live in the
 * companion object, so all instances share them.
 */
package com.obbetia.designsystem.components.utils

import android.content.Context
import androidx.core.graphics.drawable.toBitmap
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obbetia.common.utils.convertViewToDrawable
import com.obbetia.connectedplatformlib.dataModels.responseModels.alphabetList
import com.obbetia.designsystem.R
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class TripMarkerGenerator(private val context: Context) {


    private val tpBitmapDirectory: File by lazy {
        context.filesDir
    }

    private val chargerMarkerDirectory : File by lazy {
        File(tpBitmapDirectory,"charger")
    }

    private val normalMarkerDirectory : File by lazy {
        File(tpBitmapDirectory,"normal")
    }


    companion object{
        /**
         * Maps a letter's string form to the absolute path of its PNG, for example X to
         * <filesDir>/charger/X.png.
         */
        val chargerMarkers =  HashMap<String,String>()
        val normalMarkers =  HashMap<String,String>()
    }

    /**
     * Creating the subdirectories here lets the later listFiles and FileOutputStream calls find
     * them; existing directories are left as they are.
     */
    init {
        tpBitmapDirectory.mkdirs()
        chargerMarkerDirectory.mkdirs()
        normalMarkerDirectory.mkdirs()
    }

    suspend fun generateTripMarkers(){
        withContext(Dispatchers.Main){
            // listFiles returns null when the directory can't be read, so the count becomes null
            // and the cached path is skipped.
            val chargerFiles = chargerMarkerDirectory.listFiles()?.size
            val normalFiles = normalMarkerDirectory.listFiles()?.size
            Timber.d("chargerFiles $chargerFiles normalFiles $normalFiles")
            // Markers for every letter are already on disk, so only register their paths
            if (chargerFiles == 26 && normalFiles == 26){
                alphabetList.forEach {
                    chargerMarkers[it.toString()] = chargerMarkerDirectory.absolutePath+"/$it.png"
                    normalMarkers[it.toString()] = normalMarkerDirectory.absolutePath+"/$it.png"
                }
                return@withContext
            }


            withContext(Dispatchers.Main){
                val layoutInflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // The single view is reused for every letter, so the visibility and text set just
                // before each snapshot decide what ends up in the bitmap.
                val view: View = layoutInflater.inflate(R.layout.trip_stop_marker, null)
                val chargerIcon = view.requireViewById<ImageView>(R.id.chargerIcon)
                val normalIcon = view.requireViewById<ImageView>(R.id.normalIcon)
                val text = view.requireViewById<TextView>(R.id.text)

                val chargerMarkerPaths = alphabetList.map {
                    chargerIcon.visibility = View.VISIBLE
                    normalIcon.visibility = View.GONE
                    text.text = it.toString()
                    val drawable = view.convertViewToDrawable()
                    saveToFileBitmap(true,it.toString(),drawable.toBitmap())
                }
                // Each entry comes from the (tag, path) pair that saveToFileBitmap returns.
                chargerMarkers.putAll(chargerMarkerPaths)

                val normalMarkerPaths = alphabetList.map {
                    normalIcon.visibility = View.VISIBLE
                    chargerIcon.visibility = View.GONE
                    text.text = it.toString()
                    val drawable = view.convertViewToDrawable()
                    saveToFileBitmap(false,it.toString(),drawable.toBitmap())
                }
                normalMarkers.putAll(normalMarkerPaths)
            }
        }
    }


    /**
     * Writes on the IO dispatcher and overwrites any earlier file with the same tag; PNG ignores
     * the quality argument of 100.
     */
    private suspend fun saveToFileBitmap(isCharger: Boolean, tag: String, bitmap: Bitmap): Pair<String,String>  = withContext(Dispatchers.IO){
        val file = File(if (isCharger) chargerMarkerDirectory else normalMarkerDirectory,"$tag.png")
        val stream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream) // Convert bitmap to png
        stream.close() // if you are using buffered stream, then apply flush() as well
        return@withContext Pair(tag,file.absolutePath)
    }
}
