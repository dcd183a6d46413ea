package com.midetia.cosmopolitan.gridcore.models
