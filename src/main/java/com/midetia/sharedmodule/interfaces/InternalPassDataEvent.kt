/*
 * Generic callback that receives a position and its Data item.
 */
package com.midetia.sharedmodule.interfaces

interface InternalPassDataEvent<Data> {
    fun OnClickEvent(position: Int, data: Data)
}
