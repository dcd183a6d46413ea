package com.obbetia.appbrewery.blueberry.utilities

class BLEException(message: String) : Exception(message)
