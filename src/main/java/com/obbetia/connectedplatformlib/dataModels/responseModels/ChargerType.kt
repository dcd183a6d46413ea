/*
 * Enumerates the two charger categories, Preferred and Suggested, with no attached data.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

enum class ChargerType { Preferred, Suggested }
