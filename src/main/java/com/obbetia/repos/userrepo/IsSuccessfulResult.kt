/*
 * True only for a successful string-list result; any other state gives false.
 */
package com.obbetia.repos.userrepo

import com.obbetia.networkutils.Result

internal fun isSuccessfulResult(result: Result<List<String>>) = result is Result.Success
