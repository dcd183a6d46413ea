/*
 * Four point states: available, in use, closed or under maintenance.
 */
package com.obbetia.designsystem.components.models

enum class PointStatus {
    AVAILABLE, IN_USE, CLOSED, MAINTENANCE
}
