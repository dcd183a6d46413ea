/*
 * Payment descriptions for sessions, each carrying its display text in type.
 */
package com.midetia.coffee.constants

enum class SessionPaymentDesc(val type: String){
    FREE("Free"),
    NO_CHARGE("No charge")
}
