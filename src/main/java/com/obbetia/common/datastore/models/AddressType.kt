/*
 * Enumerates address kinds, home or work, with NONE when neither applies.
 */
package com.obbetia.common.datastore.models

enum class AddressType {
    HOME, WORK, NONE
}
