/*
 * Two-value enum naming a button layout direction, vertical or horizontal.
 */
package com.obbetia.common.datastore.models

enum class ButtonAlignment {
  VERTICAL,
  HORIZONTAL,
}
