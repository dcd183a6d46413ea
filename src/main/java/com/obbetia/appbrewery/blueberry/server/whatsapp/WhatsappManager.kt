package com.obbetia.appbrewery.blueberry.server.whatsapp

import android.app.Notification
import android.os.Bundle
import com.obbetia.appbrewery.blueberry.data.WhatsappMessageDataModel
import com.obbetia.appbrewery.blueberry.server.BluetoothServer
import com.obbetia.appbrewery.blueberry.utilities.Logger
import com.obbetia.appbrewery.blueberry.utilities.bTSocialMediaLogsToCC

object WhatsappManager {

    fun parseData(extras: Bundle?)
    {
        Logger.logDetailed(" WhatsappManager parseData")
        try {
            if (extras != null) {
                var stringTitle: String?  = extras.get(Notification.EXTRA_TITLE)?.toString()

                var stringText: String?  = extras.get(Notification.EXTRA_TEXT)?.toString()
                val conversationTitle = extras.get(Notification.EXTRA_SELF_DISPLAY_NAME)?.toString()
                val isGroupConversation = extras.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION)


                if (stringTitle != null && stringText != null && conversationTitle != null) {
                    if (!extras.containsKey(Notification.EXTRA_TEXT_LINES)) {
                        if (isGroupConversation) {
                            var senderName = ""
                            if (stringTitle.contains(":")) {
                                senderName = stringTitle.split(":").last()
                                stringTitle =stringTitle.substring(0, stringTitle.lastIndexOf(":"))
                                if(senderName.first() == ' ')
                                {
                                    senderName =senderName.trimStart()
                                }
                                if(stringTitle.last() == ' ')
                                {
                                    stringTitle =stringTitle.trimEnd()
                                }
                            }
                            if (stringTitle.contains("(") && stringTitle.contains(" messages)")) {
                                stringTitle = stringTitle.substring(0, stringTitle.lastIndexOf("("))
                                if(stringTitle.last() == ' ')
                                {
                                    stringTitle =stringTitle.trimEnd()
                                }
                            }
                            if(senderName.isNotEmpty())
                            {
                                stringTitle="$stringTitle:$senderName"
                            }
                            Logger.logDetailed("Group conversation: $stringTitle")
                        }
                        try {
                            if (stringTitle.toByteArray(Charsets.UTF_8).size + stringText.toByteArray(Charsets.UTF_8).size > 400) {
                                stringText = stringText.toByteArray(Charsets.UTF_8)
                                    .dropLast(stringText.toByteArray(Charsets.UTF_8).size - (400 - stringTitle.toByteArray(Charsets.UTF_8).size))
                                    .toByteArray().toString(Charsets.UTF_8) + "...."
                            }
                            stringTitle=stringTitle.replace("\uFFFD"," ")
                            stringText=stringText.replace("\uFFFD"," ")
                            val messageApiFileModel = WhatsappMessageDataModel(stringTitle, stringText, isGroupConversation)
                            Logger.logDetailed("WhatsApp Data Notified as : $messageApiFileModel")
                            BluetoothServer.addDataToNotifyData(4, messageApiFileModel)
                            try {
                                if (messageApiFileModel.isGroupConversation) {
                                    bTSocialMediaLogsToCC("WHATSAPP", "1")
                                } else {
                                    bTSocialMediaLogsToCC("WHATSAPP", "0")
                                }
                            } catch (e: Exception) {
                                try {
                                    Logger.error("whatsappMessage more than 500 bytes trim exception ${e.message}")
                                } catch (e: Exception) {
                                    Logger.error("whatsappMessage message General Error ${e.message}")
                                }
                            }
                        } catch (e: Exception) {
                            try {
                                Logger.error("whatsappMessage more than 500 bytes trim exception ${e.message}")
                            } catch (e: Exception) {
                                Logger.error("whatsappMessage message General Error ${e.message}")
                            }
                        }
                    }
                }
            }
        }
        catch (e:Exception)
        {
            Logger.error("whatsappMessage message General Error ${e.message}")

        }
    }

}
