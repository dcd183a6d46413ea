/*
 * Four-valued status: SUCCESS, FAILURE, LOADING or INITIAL, carrying no data.
 */
package com.midetia.sharedmodule.utils

enum class Status { SUCCESS, FAILURE, LOADING, INITIAL }
