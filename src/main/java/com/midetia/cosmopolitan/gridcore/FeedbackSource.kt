/*
 * Single-constant enum naming GRID_APP as a source of feedback.
 */
package com.midetia.cosmopolitan.gridcore

enum class FeedbackSource {
    GRID_APP;

}
