package com.obbetia.repos.ticketrepo

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.coronalite.dataModels.requestModels.AllTicketsParameters
import com.obbetia.common.datastore.models.SelfServeUserDetails
import com.obbetia.networkutils.KmmApiHelper
import com.obbetia.networkutils.Result
import com.obbetia.networkutils.apievents.AuthEvent
import com.midetia.coronalite.constants.CountryCode
import com.midetia.coronalite.dataModels.requestModels.LoginOTPRequest
import com.midetia.coronalite.dataModels.requestModels.VerifyOTPRequest
import com.peldedex.AppHarness
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** A ticket raised through the repository (Retrofit multipart) is the one the ticket list (coronalite) shows. */
@RunWith(AndroidJUnit4::class)
class TicketRepoTest {
    private val h = AppHarness()

    @After
    fun close() = h.close()

    @Test
    fun raisedTicketIsListedAsOpen() = runBlocking {
        val repo: TicketRepo = h.injected(h.vm("com.obbetia.mytickets.myticketslist.MyTicketsListViewModel")) // as my tickets has it
        val api: KmmApiHelper = h.injected(repo)
        BackendServer.addUser("rider@example.com", "9876543210")
        api.callKmmApi(AuthEvent.GenerateLoginOtp(LoginOTPRequest(contact_no = "9876543210", country_code = CountryCode.IN)))
            .first { it !is Result.Loading }
        val otp = VerifyOTPRequest(contact_no = "9876543210", userOtp = BackendServer.sentOtp("9876543210"), country_code = CountryCode.IN)
        val user = (api.callKmmApi(AuthEvent.VerifyLoginOtp(otp)).first { it !is Result.Loading } as Result.Success).data
        h.updateSession { copy(userToken = user.token, userId = user.user.id.toString()) }
        val userId = repo.getUserId()

        val raised = repo.reportIssue(userId, emptyList(), "Scooter will not charge", SelfServeUserDetails(issueName = "Charging"))
            .first { it !is Result.Loading }
        assertTrue("$raised", raised is Result.Success)

        val listed = repo.getAllTickets(AllTicketsParameters(userId, ticketStatus = "open"))
            .first { it !is Result.Loading }
        val tickets = (listed as Result.Success).data.data?.tickets.orEmpty()
        assertEquals(listOf("Charging"), tickets.map { it.ticketSubject })
    }
}
