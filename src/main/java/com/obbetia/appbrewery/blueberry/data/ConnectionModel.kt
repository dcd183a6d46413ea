/*
 * Same fields as ConnectionDataModel; DeviceDetailsModel embeds this type instead.
 */
package com.obbetia.appbrewery.blueberry.data

data class ConnectionModel(val btName: String, val modelName: String,val os: Int, val libVersion: Int,val smsPermission: Int)
