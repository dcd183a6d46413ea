/*
 * Lists four HTTP request methods as enum values.
 */
package com.midetia.coronalite.constants

enum class CORONA_APIType {
    GET,
    POST,
    PUT,
    DELETE,
}
