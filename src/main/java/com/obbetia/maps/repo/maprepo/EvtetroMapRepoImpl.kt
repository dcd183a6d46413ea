package com.obbetia.maps.repo.maprepo

/**
 * Caps how many destinations go into one distance-matrix request.
 */
private const val EVTETRO_DISTANCE_MATRIX_LIMIT = 24
