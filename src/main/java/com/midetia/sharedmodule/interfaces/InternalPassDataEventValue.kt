/*
 * Generic callback that receives a position, its Data item and a string.
 */
package com.midetia.sharedmodule.interfaces

interface InternalPassDataEventValue<Data> {
    fun OnClickEvent(position: Int, data: Data, value: String)
}
