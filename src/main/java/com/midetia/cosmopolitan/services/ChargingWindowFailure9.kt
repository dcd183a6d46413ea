/*
 * Wraps a failure callback so that every CustomError it forwards first has its responseTime
 * overwritten with the stored value.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError

class ChargingWindowFailure9(private val responseTime: Double, private val failure: (customError: CustomError)->Unit) : (CustomError)->Unit {
  override operator fun invoke(it: CustomError) { it.responseTime = responseTime
    failure.invoke(it)
  }
}
