package com.zalnelia.bluconnect.app.ble

import java.util.UUID

/**
 * A GATT characteristic of one of the helmet's services.
 */
abstract class FwBleChar(val uuid: UUID)
