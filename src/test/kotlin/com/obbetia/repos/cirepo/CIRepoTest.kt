package com.obbetia.repos.cirepo

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.cosmopolitan.dataModels.requestModels.ReportIssueApiRequest
import com.obbetia.networkutils.Result
import com.peldedex.AppHarness
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** Charger issues (CI repository, as the charger details screen reports them): the issue list, a report on a charger, a report on an unknown one refused. */
@RunWith(AndroidJUnit4::class)
class CIRepoTest {
    private val h = AppHarness()

    @After
    fun close() = h.close()

    @Test
    fun chargerIssueIsReported() = runBlocking {
        h.updateSession { copy(userToken = BackendServer.signIn("9876543210")) }
        val repo: CIRepo = h.injected(h.vm("com.obbetia.ci.ui.home.CIHomeViewModel")) // as the CI tab has it

        val issues = withTimeout(20_000) { repo.getAllChargerIssues().first { it !is Result.Loading } }
        val notWorking = (issues as Result.Success).data.entries.first { it.value == "Charger not working" }.key.toInt()
        val report = ReportIssueApiRequest("No light on the socket", "grid", listOf(notWorking), "loc-1001")
        val sent = withTimeout(20_000) { repo.reportChargerIssues(report).first { it !is Result.Loading } }
        assertTrue("$sent", sent is Result.Success)
        val unknown = withTimeout(20_000) { repo.reportChargerIssues(report.copy(loc_uuid = "loc-none")).first { it !is Result.Loading } }
        assertTrue("$unknown", unknown !is Result.Success)
    }
}
