/*
 * Turns photo files into compressed byte arrays and manages the files and camera-control
 * animations around capture. handleCameraImage and handleGalleryImage drive the image path:
 * createBitmapAndScaleImage downsamples the file, camera shots are rotated from their EXIF
 * orientation, getBytesImage encodes PNG bytes, and deleteFile removes the source. Bitmaps passed
 * to rotateImage and getBytesImage are recycled, so callers must use only the returned value. The
 * remaining methods create timestamped temp files in app-specific external storage, wipe the
 * DCIM/Camera folder, and play matching start and end animations for video recording.
 */
package com.obbetia.camera.media.utility

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.animation.AccelerateDecelerateInterpolator
import com.obbetia.camera.databinding.FragmentAtherCameraBinding
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object ImageUtils {
  /**
   * Decodes in two passes so the full-size image is never loaded. Example: a 4000x3000 file gives
   * heightRatio 3000/768 = 3 and widthRatio 4000/1024 = 3, so the sample size is 3, which the
   * decoder rounds down to a power of two. Taking the smaller ratio keeps at least one side near
   * or above its target. Images smaller than the target give ratio 1 and decode at full size.
   */
  fun createBitmapAndScaleImage(realPath: String?, uri: Uri, source: String): Bitmap {
    var options = BitmapFactory.Options().apply {
      inJustDecodeBounds = true
    }
    // With inJustDecodeBounds this call returns null and only fills outWidth and outHeight.
    BitmapFactory.decodeFile(realPath, options)
    val actualWidth = options.outWidth
    val actualHeight = options.outHeight
    val heightRatio = Math.max(1, actualHeight / TARGET_HEIGHT)
    val widthRatio = Math.max(1, actualWidth / TARGET_WIDTH)
    val sampleSize = Math.min(heightRatio, widthRatio)
    options = BitmapFactory.Options().apply {
      inJustDecodeBounds = false
      inSampleSize = sampleSize
      inPurgeable = true
    }
    lateinit var bm: Bitmap
    // If the decode returns null, bm is never assigned, and reading it on the next line throws.
    BitmapFactory.decodeFile(realPath, options)?.let { bm = it }
    // Only the exact string "camera" triggers rotation; any other source keeps the stored pixel
    // orientation.
    return if (source == "camera") rotateImageIfRequired(bm, uri) else bm
  }
  private fun rotateImageIfRequired(img: Bitmap, selectedImage: Uri): Bitmap {
    // Orientation is read from the Uri's path, not from realPath. A Uri without a path leaves ei
    // null, and the !! throws.
    val ei = selectedImage.path?.let { ExifInterface(it) }
    return when (ei!!.getAttributeInt(
      ExifInterface.TAG_ORIENTATION,
      ExifInterface.ORIENTATION_NORMAL
    )) {
      ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(img, 90)
      ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(img, 180)
      ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(img, 270)
      else -> img
    }
  }

  private fun rotateImage(img: Bitmap, degree: Int): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(degree.toFloat())
    // The matrix swaps width and height for 90 and 270 degrees, and filtering smooths the
    // resampled pixels. The input is recycled right after, so only the returned bitmap stays
    // usable.
    val rotatedImg = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
    img.recycle()
    return rotatedImg
  }
  fun checkImageFileExtension(imagePath: String?): Boolean {
    // A path without a dot yields the whole string, which then fails all three matches.
    val imageExt = imagePath?.substringAfterLast(".")

    return when {
      // Matching ignores case, so "JPG" or "PNG" also returns true; a null path returns
      // false.
      imageExt?.equals("jpg", ignoreCase = true) == true -> true
      imageExt.equals("png", ignoreCase = true) -> true
      imageExt.equals("jpeg", ignoreCase = true) -> true
      else -> false
    }
  }
  fun getBytesImage(bitmap : Bitmap) : ByteArray{
    val stream = ByteArrayOutputStream()
    // PNG is lossless, so the quality value 10 has no effect on the output.
    bitmap.compress(Bitmap.CompressFormat.PNG, 10, stream)
    val byteArray = stream.toByteArray()
    bitmap.recycle()
    return byteArray
  }

  fun createImageFile(context: Context): File {
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
    val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    // createTempFile inserts random characters between prefix and suffix, so calls within the same
    // second still get distinct names. A null storage directory makes the !! throw.
    val imageFile = File.createTempFile(
      "JPEG_${timeStamp}_", /* prefix */
      ".jpg", /* suffix */
      storageDir!! /* directory */
    )
    val currentPhotoPath = imageFile.absolutePath
    Log.d("mylog", "Path: $currentPhotoPath")
    return imageFile
  }

  fun createTicketImageFile(context: Context): File?{
    try {
      val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
      // Any exception is swallowed and null is returned. A null directory makes createTempFile use
      // the default temp directory.
      val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_DCIM)
      return File.createTempFile(
        "Image_${timeStamp}_", /* prefix */
        ".jpg", /* suffix */
        storageDir /* directory */
      )
    }catch (e : Exception){
      e.printStackTrace()
    }
    return null
  }

  fun createTicketVideoFile(context: Context): File {
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
    val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_DCIM + "/Camera")
    // The directory is created on demand. If it is null, the file goes to the default temp
    // directory, and IO errors propagate to the caller.
    if(storageDir == null || !storageDir.exists()){
      Log.d("storageDir", "---->${storageDir}")
      storageDir?.mkdirs()
    }
    return File.createTempFile(
      "Video_${timeStamp}_", /* prefix */
      ".mp4", /* suffix */
      storageDir /* directory */
    )
  }

  /**
   * Deletes depth-first, because File.delete fails on a non-empty directory. Results for child
   * entries are ignored; only the top entry's result is returned.
   */
  private fun deleteExternalStorageFile(storageDir : File) : Boolean {
    if (storageDir.isDirectory) {
      val children = storageDir.list()
      for (i in children!!.indices) {
        deleteExternalStorageFile(File(storageDir, children[i]))
      }
    }
    return storageDir.delete()
  }
  /**
   * Removes the entire DCIM/Camera folder, including the folder itself, whenever it exists.
   */
  fun hasExternalStorageFile( context: Context) {
    val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_DCIM + "/Camera")
    if (storageDir != null && storageDir.exists()) {
        deleteExternalStorageFile(storageDir)
    }
  }

  fun deleteFile(context: Context, uri : Uri) {
    // Tries the plain path first, then the canonical path, then Context.deleteFile, which looks up
    // the name in the app's private files directory.
    val file = File(uri.path!!)
    file.delete()
    if(file.exists()){
      file.canonicalFile.delete()
      if(file.exists()){
        context.deleteFile(file.name)
      }
    }
  }
  fun handleCameraImage( photoFile : File?, requireContext: Context) : ByteArray? {
    // This full decode only checks that the file is readable. If it fails, null is returned and
    // the file is kept.
    val bitmap = BitmapFactory.decodeFile(photoFile!!.absolutePath)
    val uri = Uri.fromFile(photoFile)
    var byteArray : ByteArray? = null
    if (bitmap != null) {
      val selectedImagePath = photoFile.toString()
      val scaledBitmap = ImageUtils.createBitmapAndScaleImage(
        selectedImagePath,
        uri,
        "camera"
      )
      byteArray = ImageUtils.getBytesImage(scaledBitmap)
      Log.d("BBMapCamera", "bitmap ${bitmap.byteCount}")
      Log.d("BBMapCamera", "byteArray ${byteArray.size}")
      ImageUtils.deleteFile(requireContext, uri)
    }
    return byteArray
  }

  fun handleGalleryImage(path : String?, context: Context, uri: Uri?) : ByteArray? {
    // A valid extension with a null uri leaves bitmap null, and the !! below throws.
    val bitmap = if (checkImageFileExtension(path)) uri?.let { createBitmapAndScaleImage(path, it, "gallary") } else null
    var byteArray : ByteArray? = null
    if (checkImageFileExtension(path)) {
        Log.d("BBMap", "bitmap ${bitmap?.byteCount}")
        byteArray = getBytesImage(bitmap!!)
        Log.d("BBMap", "byteArray ${byteArray.size}")
    }
    // The source file is deleted whenever uri is non-null, even when the extension was rejected.
    if(uri != null)
      deleteFile(context, uri)
    return byteArray
  }
  /**
   * Enlarges the capture button and fades out the flash, message and lens controls over 300 ms.
   * videoRecordingEndAnim restores scale 1 and alpha 1.
   */
  fun FragmentAtherCameraBinding.videoRecordingStartAnim(){
    val interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
    gridLayout.controlsLayout.primaryClickButton.animate().scaleX(1.2f).scaleY(1.2f)
      .setDuration(300)
      .setInterpolator(interpolator)
      .start()
    gridLayout.controlsLayout.flashButton.animate().alpha(0F).setDuration(300)
      .setInterpolator(interpolator)
      .start()
    gridLayout.controlsLayout.messageBottom.animate().alpha(0F).setDuration(300)
      .setInterpolator(interpolator)
      .start()
    gridLayout.controlsLayout.lensFacing.animate().alpha(0F).setDuration(300)
      .setInterpolator(interpolator)
      .start()
  }

  fun FragmentAtherCameraBinding.videoRecordingEndAnim(){
    val interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
    gridLayout.controlsLayout.primaryClickButton.animate().scaleX(1.0f).scaleY(1.0f)
      .setDuration(300)
      .setInterpolator(interpolator)
      .start()
    gridLayout.controlsLayout.flashButton.animate().alpha(1F).setDuration(300)
      .setInterpolator(interpolator)
      .start()
    gridLayout.controlsLayout.messageBottom.animate().alpha(1F).setDuration(300)
      .setInterpolator(interpolator)
      .start()
    gridLayout.controlsLayout.lensFacing.animate().alpha(1F).setDuration(300)
      .setInterpolator(interpolator)
      .start()
  }
}
