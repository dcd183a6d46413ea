/*
 * Fixed set of two halo colors, GRAY and ORANGE, with no extra properties.
 */
package com.obbetia.common.datastore.models

enum class HaloColor{
   GRAY, ORANGE
}
