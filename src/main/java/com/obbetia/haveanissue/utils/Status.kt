/*
 * Three-state marker for an operation: succeeded, failed, or still loading.
 */
package com.obbetia.haveanissue.utils

enum class Status {
    SUCCESS,
    ERROR,
    LOADING;
}
