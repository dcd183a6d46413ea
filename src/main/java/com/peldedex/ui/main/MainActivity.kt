package com.peldedex.ui.main

/**
 * Fixed deep-link targets; path segments are positional, so their order must match the route
 * pattern.
 */
private const val VEHICLE_SERVICE_DEEPLINK = "https://app.company.example/app/vehicle-service"

private const val TP_DEEPLINK =
    "https://app.company.example/app/home/trip-planner/false/NORMAL/0/SHARED_LOCATION"

private const val MMI_DEEPLINK =
    "https://app.company.example/app/home/search/true/MMI_PLACE/NORMAL/SHARED_LOCATION"
