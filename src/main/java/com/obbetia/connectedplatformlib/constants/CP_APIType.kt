/*
 * Names the four HTTP request methods as enum constants.
 */
package com.obbetia.connectedplatformlib.constants

enum class CP_APIType {
    GET, POST, PUT, DELETE
}
