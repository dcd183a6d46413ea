package com.obbetia.common.datastore.models
