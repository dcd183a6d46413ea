package com.obbetia.common.utils

import com.obbetia.common.datastore.models.BasicScooterInfo

/** The name to show for a scooter: its own display name, else the model name given. */
fun getScooterDisplayName(basicScooterInfo: BasicScooterInfo?, scooterName: String?): String =
    basicScooterInfo?.displayName?.takeIf { it.isNotBlank() } ?: scooterName.orEmpty()
