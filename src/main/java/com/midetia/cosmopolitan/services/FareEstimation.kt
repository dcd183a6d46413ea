/*
 * Computes a fare as minutes times base price, integer-divided by step size.
 */
package com.midetia.cosmopolitan.services

internal object FareEstimation {

    fun getEstimatedFare(minutesToCharge: Int, stepSize : Int, basePrice : Int) : Int {
            // Example: 45 minutes, base 30, step 15 gives 1350 / 15 = 90. Remainders are dropped,
            // and a zero stepSize throws ArithmeticException.
            return (minutesToCharge * basePrice) / stepSize
    }
}
