package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.httpResponseModels.ChargingWindowResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData
import com.midetia.cosmopolitan.dataModels.requestModels.SessionHistoryRequest
import com.midetia.cosmopolitan.gridcore.PodType
import com.midetia.cosmopolitan.networking.RequestBuilder

/**
 * Builds request headers and hands the call to RequestBuilder; results arrive only through the
 * success or failure closures.
 */
object SessionServices {

  /**
   * Fetch session history of the user
   *
   * @param sessionHistoryRequest Request model for session list API
   * @param success Success handler closure
   * @param failure Failure handler closure
   */
  fun getSessionHistory(
    sessionHistoryRequest: SessionHistoryRequest,
    token: String,
    success: (responseTime: Double, response: List<SessionDisplayData>) -> Unit,
    failure: (customError: CustomError) -> Unit
  ) {
    val headers: MutableMap<String, String> = HashMap()
    // Filters travel as headers, not query parameters, since the path argument below is empty.
    headers["pod_type"] = sessionHistoryRequest.podType.type
    // The payment_status header is added only when the enum's name is non-blank, but the value
    // sent is its type.
    if (sessionHistoryRequest.paymentStatus.name.isNotBlank()) {
      headers["payment_status"] = sessionHistoryRequest.paymentStatus.type
    }

    // The success closure is passed through as-is, so it must match the list type this event
    // decodes to.
    RequestBuilder().createHTTPGetRequest(AtherEventType.SESSION_HISTORY, "", headers, token, success, failure)
  }

  /**
   * Fetch the charging window for the given pod type
   *
   * @param success Success handler closure
   * @param failure Failure handler closure
   */
  fun getChargingWindow(
    podType: PodType,
    token: String,
    success: (responseTime: Double, response: ChargingWindowResponse) -> Unit,
    failure: (customError: CustomError) -> Unit
  ) {
    val headers: MutableMap<String, String> = HashMap()
    // This endpoint reads the pod type from a header keyed "type", not "pod_type" as in session
    // history.
    headers["type"] = podType.type

    RequestBuilder().createHTTPGetRequest(AtherEventType.GET_CHARGING_WINDOW, "", headers, token, success, failure)
  }

}
