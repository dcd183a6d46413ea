package com.zalnelia.bluconnect.device

/**
 * A device the app knows of but holds no connection to.
 */
interface NonConnectedBluArmorDevice : BluArmorDevice
