package com.obbetia.appbrewery.blueberry.utilities

/**
 * This exception is thrown if device is not bonded.
 */
class DeviceNotBonded(message: String) : Exception(message)
