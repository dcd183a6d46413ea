/*
 * Hosts a CameraFragment: onCreate sets the layout, then places the fragment into its frame.
 */
package com.obbetia.camera

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class AtherCameraActivity : Hilt_AtherCameraActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ather_camera)
        loadFragment()
    }

    private fun loadFragment(){
        // Runs on every onCreate, so after recreation it replaces any restored fragment with a new
        // one.
        supportFragmentManager.beginTransaction().replace(R.id.frameLayout,CameraFragment(),"CameraFragment").commit()
    }
}
