/*
 * Holds relative path segments, each starting with "/", which getAPIURL appends to a versioned
 * base URL.
 */
package com.midetia.cosmopolitan.constants

object APIPath {
    const val getSessionDetails : String = "/session"
    const val getFareEstimation : String = "/estimate-price"
    const val startChargeQR = "/start-charging"
    const val stopChargeQR = "/stop-charging"
    const val submitFeedback = "/feedback"
    const val getFeedbackTags = "/feedback/tag"
    const val updateSession = "/update-semi-private-session"
    const val userlocation = "/userlocation"
    const val getSemiPrivateCitiesList = "/location/semi-private"
    const val locations = "/locations"
    /**
     * Serves both as the location-details endpoint and as the prefix for the semi-private start
     * and stop URLs, where a "/" and the location UUID follow it.
     */
    const val locationDetail = "/location"
    const val getQRDetails = "/qr"
    const val startChargeSemiPrivate = "/start-charge-semi-private"
    /**
     * Appended directly after the pod UUID in the semi-private stop URL, so it needs its leading
     * slash.
     */
    const val stopChargeSemiPrivate = "/stop-charge-semi-private"
    const val paymentDetails = "/payment/session"
    const val emailInvoice = "/payment/invoice"
    const val pendingPaymentByUser = "/payment/pending"
    const val paymentTransaction = "/payment/transaction"
    const val getIssuesList = "/report-issue/list"
    const val reportAnIssue = "/report-issue/report"
    const val getWalletPoints = "/points"
    const val generateBulkOrder = "/payment/bulk/order"
    const val sessionHistory = "/session-history"
    const val chargingWindow = "/chargingwindow"
}
