package com.zalnelia.bluconnect.utils

// Compares dot-separated versions part by part; returns 1, -1 or 0 (also 0 when a part is not numeric).
fun compareVersionString(newVersion:String, oldVersion:String):Int{
    // Each part is cut to its first two characters when those are digits.
    val version =  arrayOf(*newVersion.split(".").map {
        // Example: "123" becomes "12", while "1a" fails to parse and makes the whole comparison
        // return 0.
        it.replace(Regex("(?<=^\\d{2}).+\$"),"").toIntOrNull()?:return 0
    }.toTypedArray())
    val compareVersion = arrayOf(*oldVersion.split(".").map {
        it.replace(Regex("(?<=^\\d{2}).+\$"),"").toIntOrNull()?:return 0
    }.toTypedArray())
    // A missing part counts as 0, so "1.2" equals "1.2.0" and "1.2.3" is newer than "1.2".
    val length = maxOf(version.size,compareVersion.size)
    for (i in 0 until length){
        val newPart = version.getOrElse(i){0}
        val oldPart = compareVersion.getOrElse(i){0}
        when {
            newPart>oldPart-> return 1
            newPart<oldPart -> return -1
        }
    }
    // Reached only when every part matches, including padded zeros.
    return 0
}
