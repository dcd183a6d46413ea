/*
 * Handles the chat-with-us tap. It logs the click event first, then opens a WhatsApp support chat
 * with the view model's template and remote number.
 */
package com.obbetia.haveanissue.ui.selfServ.supportSubIssues

import com.obbetia.haveanissue.utils.whatsappSupportChat

class WhatsappChatClickAction(
    private val fragment: SubIssueFragment
){
    suspend fun invoke() {
        fragment.viewModel.logSolutionScreenEvents("self_serv_chat_with_us_clicked")
        whatsappSupportChat(
            fragment.requireContext(),
            fragment.viewModel.getWhatsappSupportTemplate(),
            fragment.viewModel.remoteWhatsappNumber)
    }
}
