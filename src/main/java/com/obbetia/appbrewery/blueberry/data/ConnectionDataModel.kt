/*
 * Holds Bluetooth and model names plus integer os, libVersion and smsPermission values.
 */
package com.obbetia.appbrewery.blueberry.data

data class ConnectionDataModel(val btName: String, val modelName: String,val os: Int, val libVersion: Int,val smsPermission: Int)
