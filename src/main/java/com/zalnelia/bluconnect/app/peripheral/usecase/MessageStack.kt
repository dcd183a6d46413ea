/*
 * Keeps a lock-guarded queue of voice notification messages. add merges, re-sorts and re-headers
 * the whole queue. peek reads the head without removing it, and remove drops a message by hash.
 * The message peek last returned decides whether the WhatsApp summary header is added on the next
 * add.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import timber.log.Timber

class MessageStack {
    private val lock = Any()
    private val messages by lazy {
        arrayListOf<VoiceNotificationMsg>()
    }

    /**
     * Set by every peek, and set to null when the queue is empty, so the summary header is skipped
     * while the last peeked message was a WhatsApp one.
     */
    private var lastPop: VoiceNotificationMsg? = null
    
    fun add(vararg msg: VoiceNotificationMsg) {
        synchronized(lock) {
            Timber.e("ADD: ${msg.map { if (it is WhatsAppVoiceNotificationMsg) it.messageString else "-" }.joinToString(", ")}")
            
            // Queued messages go in first, so distinctBy keeps the queued copy of a repeated hash.
            // clearHeader stops headers from piling up across adds.
            val merged = arrayListOf<VoiceNotificationMsg>().apply {
                addAll(messages)
                addAll(msg)
            }.distinctBy { it.hash }.map {
                it.clearHeader()
                it
            }.sortedBy { message ->
                message.time
            }.sortedBy { message ->
                message.priority
            }.groupBy {
                // Both sorts are stable, so messages are ordered by priority and then by time.
                // groupBy keeps senders in the order they first appear.
                it.sender
            }.flatMap {
                val subgroup = it.value.filterIsInstance<WhatsAppVoiceNotificationMsg>().toMutableList()
                if (subgroup.isEmpty()) {
                    it.value
                } else {
                    // In each sender's group, WhatsApp messages move after the others, and only
                    // the first of them gets the sender header.
                    subgroup[0] = subgroup[0].apply { appendHeader("${sender} sent, ") }
                    it.value.filterNot { m -> m is WhatsAppVoiceNotificationMsg } + subgroup
                }
            }

            messages.clear()
            messages.addAll(generateHeaders(merged))
        }
    }

    fun peek(): VoiceNotificationMsg? {
        synchronized(lock) {
            return if (messages.isNotEmpty()) {
                val message = messages[0]
                lastPop = message
                message
            } else {
                lastPop = null
                null
            }
        }
    }

    fun remove(voiceNotificationMsgHash: String) {
        synchronized(lock) {
            val index = messages.indexOfFirst { it.hash == voiceNotificationMsgHash }
            if (index >= 0) {
                messages.removeAt(index)
            }
        }
    }

    fun getSize(): Int {
        synchronized(lock) {
            return messages.size
        }
    }

    private fun generateHeaders(list: List<VoiceNotificationMsg>): List<VoiceNotificationMsg> {
        val waMessages = list.filterIsInstance<WhatsAppVoiceNotificationMsg>().toMutableList()
        val senderDistinct = waMessages.map { it.sender }.toSet().toTypedArray()
        val categorizePrefix = if (waMessages.size == 1) {
            "a WhatsApp message"
        } else {
            "${waMessages.size} WhatsApp messages"
        }
        val sendersPrefix = when {
            // Five distinct senders A to E give "A, B and 3 others". The empty case never reaches
            // a header, because it only happens when there are no WhatsApp messages.
            senderDistinct.size > 3 -> "${senderDistinct[0]}, ${senderDistinct[1]} and ${senderDistinct.size - 2} others"
            senderDistinct.size == 3 -> "${senderDistinct[0]}, ${senderDistinct[1]} and ${senderDistinct[2]}"
            senderDistinct.size == 2 -> "${senderDistinct[0]} and ${senderDistinct[1]}"
            senderDistinct.size == 1 -> "${senderDistinct[0]}"
            else -> ""
        }

        if (waMessages.isNotEmpty() && lastPop !is WhatsAppVoiceNotificationMsg) {
            waMessages[0] = waMessages[0].apply { appendHeader("You got $categorizePrefix from $sendersPrefix. ", true) }
        }


        // All WhatsApp messages move to the end in their current order, so the summary header
        // starts the WhatsApp run.
        return listOf(list.filterNot { it is WhatsAppVoiceNotificationMsg }, waMessages).flatten()
    }
}
