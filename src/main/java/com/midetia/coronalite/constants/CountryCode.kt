/*
 * Lists two country codes, IN and NP, in that order.
 */
package com.midetia.coronalite.constants

enum class CountryCode{
    IN,
    NP;
}
