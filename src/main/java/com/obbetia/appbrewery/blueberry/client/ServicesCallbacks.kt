package com.obbetia.appbrewery.blueberry.client

/** Receives the iOS payloads that IOSClient.extractPayLoad decodes. */
internal typealias PayloadCallback = IoSDataHandler
