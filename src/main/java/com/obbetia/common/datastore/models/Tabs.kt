/*
 * Four tabs; ordinals follow declaration order, HOME 0 through ACCOUNT 3.
 */
package com.obbetia.common.datastore.models

enum class Tabs {
    HOME,
    CHARGE,
    SUPPORT,
    ACCOUNT
}
