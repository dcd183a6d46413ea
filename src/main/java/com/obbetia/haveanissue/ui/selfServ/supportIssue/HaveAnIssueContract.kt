/*
 * Connects the issue screen to the activity result API. Launching takes no input and just opens
 * HaveAnIssueActivity. The result code that screen sets is mapped to a HaveAnIssueContractResult:
 * RESULT_OK unpacks the selfServUserData extra into issue details, and 102 and 103 become the two
 * object results. Any other code, including a cancel, yields null.
 */
package com.obbetia.haveanissue.ui.selfServ.supportIssue

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.activity.result.contract.ActivityResultContract

import com.obbetia.common.datastore.models.SelfServeUserData
import com.obbetia.common.datastore.models.SelfServeUserDetails

class HaveAnIssueContract : ActivityResultContract<Void?, HaveAnIssueContractResult?>() {

    override fun createIntent(context: Context, input: Void?): Intent {
        return Intent(context, HaveAnIssueActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): HaveAnIssueContractResult? {
        return when (resultCode) {
            Activity.RESULT_OK -> {
                // From API 33 the typed getParcelableExtra overload is used. Older versions use
                // the untyped call with a safe cast, so an extra of the wrong type gives null
                // instead of throwing.
                val selfServUserData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent?.getParcelableExtra(
                        "selfServUserData",
                        SelfServeUserData::class.java
                    )
                } else {
                    intent?.getParcelableExtra("selfServUserData") as? SelfServeUserData
                }

                // An OnReportIssue result is returned even when the intent or the extra is
                // missing; every field of the details is then null.
                HaveAnIssueContractResult.OnReportIssue(
                    selfServeUserDetails = SelfServeUserDetails(
                        issueId = selfServUserData?.issueId,
                        issueName = selfServUserData?.issueName,
                        categoryId = selfServUserData?.categoryId,
                        categoryName = selfServUserData?.categoryName,
                        subCategoryId = selfServUserData?.subCategoryId,
                        subCategoryName = selfServUserData?.subCategoryName,
                        subSubCategoryName = selfServUserData?.subSubCategoryName
                    )
                )
            }

            102 -> {
                HaveAnIssueContractResult.ScheduleService
            }

            103 -> {
                HaveAnIssueContractResult.NearbyCharger
            }

            else -> {
                null
            }
        }
    }

}
