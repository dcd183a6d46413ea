/*
 * Names the three outcomes of the issue screen; only reporting an issue carries data, namely the
 * issue details.
 */
package com.obbetia.haveanissue.ui.selfServ.supportIssue

import com.obbetia.common.datastore.models.SelfServeUserDetails

sealed class HaveAnIssueContractResult {
    data object ScheduleService : HaveAnIssueContractResult()
    data object NearbyCharger : HaveAnIssueContractResult()
    data class OnReportIssue(val selfServeUserDetails: SelfServeUserDetails) :
        HaveAnIssueContractResult()
}
