/*
 * Pairs an integer image value with a title and subtitle for one intro entry.
 */
package com.midetia.sharedmodule.data.model

data class AppIntroClass(val image: Int, val title: String, val subTitle: String)
