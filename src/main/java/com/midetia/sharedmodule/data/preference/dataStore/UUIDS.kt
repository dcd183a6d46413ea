/*
 * Mutable bundle of identifiers, token, session id, pod type and fare cost, all nullable strings
 * that default to empty.
 */
package com.midetia.sharedmodule.data.preference.dataStore

data class UUIDS(
    var dbUuid: String? = "",
    var podUuid: String? = "",
    var locationUuid: String? = "",
    var sessionUuid: String? = "",
    var token: String? = "",
    var sessionId: String? = "",
    var podType: String? = "",
    var fareCost: String? = "",
)
