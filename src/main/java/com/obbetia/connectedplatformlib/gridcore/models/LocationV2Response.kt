package com.obbetia.connectedplatformlib.gridcore.models
