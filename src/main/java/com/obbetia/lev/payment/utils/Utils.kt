/*
 * Opens the Razorpay checkout for an order with the user's email and phone prefilled, and supplies
 * a PaymentsData builder whose fields are all zero, empty or false.
 */
package com.obbetia.lev.payment.utils

import android.app.Activity
import android.widget.Toast
import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData
import com.midetia.sharedmodule.data.preference.dataStore.UserDetails
import com.midetia.sharedmodule.utils.showToast
import com.razorpay.Checkout
import org.json.JSONObject

fun startPayment(activity: Activity, orderId: String, amount: String, userDetails: UserDetails){
    val checkout = Checkout()
    checkout.setKeyID("YOUR_RAZORPAY_KEY_ID")
    // Failures while building the options or opening checkout are caught below, shown to the user
    // as a long toast and printed, not rethrown.
    try {
        val options = JSONObject()
        options.put("name","Sample Mobility")
        options.put("theme.color", "#000000")
        options.put("currency", "INR")
        options.put("order_id", orderId)
        options.put("amount", amount)
        // Allows a failed payment one retry inside the checkout.
        val retryObj = JSONObject()
        retryObj.put("enabled", true)
        retryObj.put("max_count", 1)
        options.put("retry", retryObj)
        val prefill = JSONObject()
        prefill.put("email",userDetails.emailId)
        prefill.put("contact",userDetails.contactNo)
        options.put("prefill",prefill)
        checkout.open(activity,options)
    }catch (e: Exception){
        activity.showToast("Error in payment: "+ e.message, Toast.LENGTH_LONG)
        e.printStackTrace()
    }
}


/**
 * Shares the class name, so calling PaymentsData() with no arguments gives an instance with every
 * field zero, empty or false.
 */
fun PaymentsData() = PaymentsData(
  0, "", "", "", "", 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
  "", "", false
)
