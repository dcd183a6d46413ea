package com.obbetia.camera

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.obbetia.camera.databinding.FragmentAtherCameraBinding
import com.obbetia.camera.media.Flash
import com.obbetia.camera.media.utility.ImageUtils
import timber.log.Timber
import java.io.File

/**
 * Takes one photo for a ticket reply. The camera preview and capture run through CameraX; the
 * captured file is returned to the caller as a file URI string in the "URI" extra of a RESULT_OK
 * intent. Without a camera (or when it cannot be opened) the screen says so and nothing is returned.
 */
class CameraFragment : Fragment() {

    private var binding: FragmentAtherCameraBinding? = null
    private var imageCapture: ImageCapture? = null
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    private var flash = Flash.Off

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAtherCameraBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controls = binding?.gridLayout?.controlsLayout ?: return
        binding?.gridLayout?.initialRecyclerviewContainer?.visibility = View.GONE
        binding?.videoCounterLayout?.videoCounterLayout?.visibility = View.GONE
        controls.messageBottom.setText(R.string.pix_bottom_message_without_video)
        updateFlashIcon()
        controls.primaryClickButton.setOnClickListener { takePhoto() }
        controls.lensFacing.setOnClickListener {
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                CameraSelector.LENS_FACING_FRONT
            } else {
                CameraSelector.LENS_FACING_BACK
            }
            startCamera()
        }
        controls.flashButton.setOnClickListener {
            flash = when (flash) {
                Flash.Off -> Flash.On
                Flash.On -> Flash.Auto
                else -> Flash.Off
            }
            imageCapture?.flashMode = flashMode()
            updateFlashIcon()
        }
        binding?.gridLayout?.selectionBack?.setOnClickListener { requireActivity().finish() }
        startCamera()
    }

    private fun startCamera() {
        val context = context ?: return
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            val viewFinder = binding?.viewFinder ?: return@addListener
            try {
                val provider = providerFuture.get()
                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(viewFinder.surfaceProvider)
                }
                val capture = ImageCapture.Builder().setFlashMode(flashMode()).build()
                provider.unbindAll()
                provider.bindToLifecycle(
                    viewLifecycleOwner,
                    CameraSelector.Builder().requireLensFacing(lensFacing).build(),
                    preview,
                    capture
                )
                imageCapture = capture
            } catch (e: Exception) {
                Timber.e(e)
                imageCapture = null
                Toast.makeText(context, "Camera not available", Toast.LENGTH_SHORT).show()
            }
        }, ContextCompat.getMainExecutor(context))
    }

    private fun takePhoto() {
        val capture = imageCapture ?: return
        val photoFile = ImageUtils.createTicketImageFile(requireContext()) ?: return
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        capture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    onImageCaptured(photoFile)
                }

                override fun onError(exception: ImageCaptureException) {
                    Timber.e(exception)
                    photoFile.delete()
                }
            })
    }

    /**
     * Hands a captured image back to the screen that opened the camera and closes it.
     */
    fun onImageCaptured(photoFile: File) {
        val activity = activity ?: return
        val result = Intent().apply {
            data = Uri.fromFile(photoFile)
            putExtra("URI", Uri.fromFile(photoFile).toString())
        }
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish()
    }

    private fun flashMode(): Int = when (flash) {
        Flash.On -> ImageCapture.FLASH_MODE_ON
        Flash.Auto -> ImageCapture.FLASH_MODE_AUTO
        else -> ImageCapture.FLASH_MODE_OFF
    }

    private fun updateFlashIcon() {
        binding?.gridLayout?.controlsLayout?.flashImage?.setImageResource(
            when (flash) {
                Flash.On -> R.drawable.ic_flash_on_black_24dp
                Flash.Auto -> R.drawable.ic_flash_auto_black_24dp
                else -> R.drawable.ic_flash_off_black_24dp
            }
        )
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
