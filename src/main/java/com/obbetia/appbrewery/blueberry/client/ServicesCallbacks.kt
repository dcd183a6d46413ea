package com.obbetia.appbrewery.blueberry.client

// Names ConnectDeviceCallback gives to its service-discovery callbacks; each is one of the
// failure-forwarding callbacks (FailureReporterN) of this package.
internal typealias ConnectedServicesCallback = FailureReporter1
internal typealias DiscoveredServicesCallback = FailureReporter2
internal typealias DescriptorReadServicesCallback = FailureReporter3
internal typealias DescriptorWriteServicesCallback = FailureReporter4
internal typealias CharacteristicReadServicesCallback = FailureReporter5
internal typealias CharacteristicWriteServicesCallback = FailureReporter9

/** Receives the iOS payloads that IOSClient.extractPayLoad decodes. */
internal typealias PayloadCallback = IoSDataHandler
