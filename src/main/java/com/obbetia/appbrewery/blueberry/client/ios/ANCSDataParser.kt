/*
 * Reassembles the attribute payload for one notification ID from one or more data packets and
 * splits it into strings. feedData checks the ID in bytes 1 to 4 of the first packet and starts
 * buffering, appendData adds continuation packets, and both call fetchAllTheAttributes, which
 * walks the buffer reading each attribute's two-byte length and moving the header offsets on by
 * three per attribute. When the last requested attribute ends exactly at the buffer's end, the
 * offsets are reset and isFinished returns true. parseData relies on those reset offsets to cut
 * the buffer into parsedData, one entry per requested attribute.
 */
package com.obbetia.appbrewery.blueberry.client.ios

import com.obbetia.appbrewery.blueberry.utilities.Logger
import java.io.ByteArrayOutputStream

class ANCSDataParser constructor(
   notificationID: ByteArray,
   private val attributes: ByteArray,
   ){
   private var parseDataNotificationID: ByteArray= ByteArray(notificationID.size)
   private val dataBuffer: ArrayList<Byte> = ArrayList()
   private val anotherAttributeAdded = 2 + 1 //2 for add length bytes and 1 for added id
   private var currentIndexPosition: Int = 0
   private val attributeLengths: ArrayList<Int> = ArrayList()
   private var totalAttributesLength: Int = 0
   /**
    * Offsets into dataBuffer for the current attribute: its value starts at
    * firstAttributeStartingIndex plus totalAttributesLength, and its length sits little-endian at
    * the two length indices plus totalAttributesLength; each later attribute shifts all three by
    * 3.
    */
   private var firstAttributeStartingIndex: Int = 8
   private var attributeFirstLengthIndex: Int = 6
   private var attributeSecondLengthIndex: Int = 7
   var isStarted: Boolean = false
      private set
   /**
    * Set only when the last attribute's end matches the buffer size; cleared at every feedData
    * call.
    */
   private var remainingLength: Boolean = false
   val parsedData: ArrayList<String> = ArrayList()

   init {
       parseDataNotificationID = notificationID
   }

   fun feedData(data: ByteArray) {
      isStarted = true
      remainingLength = false
      // Packets of 7 bytes or fewer are dropped, but isStarted has already been set true.
      if (data.size <= maxOf(attributeFirstLengthIndex, attributeSecondLengthIndex)) {
         Logger.logDetailed("Ancs data packet too short to hold attribute header")
         return
      }
      val dataNotificationID = byteArrayOf(
         data[1], data[2], data[3], data[4]
      )

      when {
         dataNotificationID.contentEquals(parseDataNotificationID) -> {
            addDataToBuffer(data)
            // Reads the first attribute's length from this packet; byte 7 is the high byte and
            // byte 6 the low byte.
            attributeLengths.add(
               getAttributeLength(
                  data[attributeSecondLengthIndex],
                  data[attributeFirstLengthIndex]
               )
            )
            // Starts at 1 so the loop reads attributeLengths[0] as the previous length.
            fetchAllTheAttributes(currentIndexPosition + 1)
         }
         else -> {
            // Left unstarted, so the next packet is checked for the notification ID again.
            isStarted = false
            Logger.logDetailed("Ancs data parser class not initialized with this notification ID")
         }
      }
   }

   private fun fetchAllTheAttributes(startFromIndex: Int) {
      try {
         for (i in startFromIndex until attributes.size) {
            // True when the next attribute's high length byte lies inside the buffer. Example: a
            // first attribute of length 5 gives 5 + 8 + 0 + 2 = 15, so a buffer of at least 16
            // bytes lets the header move to indices 14 and 15, with its value starting at 16.
            if ((attributeLengths[i-1] + firstAttributeStartingIndex + totalAttributesLength + 2) < dataBuffer.size) {
               attributeFirstLengthIndex += anotherAttributeAdded
               attributeSecondLengthIndex += anotherAttributeAdded
               firstAttributeStartingIndex += anotherAttributeAdded
               totalAttributesLength += attributeLengths[i-1]
               val totalAttributesLengthInLocal = totalAttributesLength
               currentIndexPosition++
               attributeLengths.add(getAttributeLength(
                  dataBuffer[totalAttributesLengthInLocal + attributeSecondLengthIndex],
                  dataBuffer[totalAttributesLength + attributeFirstLengthIndex]
               ))
            }
            // Completion check: the last attribute's value ends exactly at the buffer size; a
            // longer or shorter buffer leaves isFinished false.
            if (currentIndexPosition == attributes.size - 1 &&
               (attributeLengths[currentIndexPosition] + firstAttributeStartingIndex + totalAttributesLength) == dataBuffer.size) {
               attributeFirstLengthIndex = 6
               attributeSecondLengthIndex = 7
               firstAttributeStartingIndex = 8
               totalAttributesLength = 0
               currentIndexPosition = 0
               remainingLength=true
            }
         }
         // Repeated after the loop so completion is also detected when the loop does not run, e.g.
         // with a single requested attribute.
         if (currentIndexPosition == attributes.size - 1 &&
            (attributeLengths[currentIndexPosition] + firstAttributeStartingIndex + totalAttributesLength) == dataBuffer.size) {
            attributeFirstLengthIndex = 6
            attributeSecondLengthIndex = 7
            firstAttributeStartingIndex = 8
            totalAttributesLength = 0
            currentIndexPosition = 0
            remainingLength=true
         }
      } catch (e: Exception) {
         // Index errors from a truncated buffer are only logged; offsets keep their last values
         // and the next appendData resumes from currentIndexPosition + 1.
         Logger.error("Exception in fetchAllTheAttributes ${e.message}")
      }
   }

   fun appendData(appendData: ByteArray) {
      addDataToBuffer(appendData)
      fetchAllTheAttributes(currentIndexPosition + 1)
   }

   fun isFinished(): Boolean {
      return remainingLength
   }

   private fun getAttributeLength(high: Byte, low: Byte): Int {
      // Joins the two bytes as hex text, so negative bytes format as their unsigned value; e.g.
      // high 0x01 and low 0x2C give "012c", which is 300.
      val hByte: String = String.format("%02x", high)
      val lByte: String = String.format("%02x", low)
      val hex: String = hByte + lByte
      return hex.toInt(16)
   }

   fun parseData() {
      // nextAttributeLength is the running end offset: after attribute i it equals the sum of
      // lengths 0..i, while totalAttributesLength is the sum before i.
      var nextAttributeLength = attributeLengths.firstOrNull() ?: 0
      for (i in attributes.indices) {
         // A missing length or a buffer that is too short still adds an empty string, keeping
         // parsedData aligned with attributes; offsets are not advanced in that case.
         if (i >= attributeLengths.size || (firstAttributeStartingIndex + nextAttributeLength) > dataBuffer.size) {
            parsedData.add("")
            continue
         }
         val currentAttribute = ByteArray(attributeLengths[i])
         var isNonEmpty = false
         for (j in (firstAttributeStartingIndex + totalAttributesLength) until (firstAttributeStartingIndex + nextAttributeLength)) {
            currentAttribute[j - (firstAttributeStartingIndex + totalAttributesLength)] = dataBuffer[j]
            if (currentAttribute[j - (firstAttributeStartingIndex + totalAttributesLength)] != 0.toByte()) {
               isNonEmpty = true
            }
         }

         try {
            // An all-zero value is recorded as empty; otherwise the bytes are decoded with the
            // platform default charset.
            if (isNonEmpty) {
               val byteArrayOutputStream = ByteArrayOutputStream()
               byteArrayOutputStream.write(currentAttribute)
               parsedData.add(String(byteArrayOutputStream.toByteArray()))
            } else {
               parsedData.add("")
            }
            // Skips the next attribute's one ID byte and two length bytes.
            firstAttributeStartingIndex += anotherAttributeAdded
            totalAttributesLength += attributeLengths[i]
            if ((i + 1) < attributeLengths.size) {
               nextAttributeLength += attributeLengths[i + 1]
            }
         } catch (e: Exception) {
            e.printStackTrace()
         }
      }
   }

   private fun addDataToBuffer(bs: ByteArray) {
      bs.forEach {
         dataBuffer.add(it)
      }
   }
}
