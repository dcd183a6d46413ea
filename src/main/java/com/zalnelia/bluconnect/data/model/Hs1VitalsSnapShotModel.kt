package com.zalnelia.bluconnect.data.model

/**
 * Plain value holder for one vitals snapshot; fields carry no units or ranges here, so any scaling
 * or validation belongs to whoever builds it.
 */
data class Hs1VitalsSnapShotModel(
    //power cycle
    val powerCycle: Long,
    //battery at power up
    val batteryAtPowerUp: Int,
    //battery at power down
    val batteryAtPowerDown: Int,
    //idle time
    val idleTime: Int,
    //music active time
    val musicActiveTime: Int,
    //phone call active time
    val phoneCallActiveTime: Int,
    //total
    val totalRuntime: Long,
    //bt drop count
    val btDrop: Int,
    //ble drop count
    val bleDrop: Int,
    //charge count
    val chargeCount: Int,
    //charge duration
    val chargeDuration: Int,
    //start charge
    val startCharge: Int,
    //end charge
    val endCharge: Int,
    //button actions
    val btnActions: Int,
    //voice assistant invocations
    val vaInvocation: Int
)
