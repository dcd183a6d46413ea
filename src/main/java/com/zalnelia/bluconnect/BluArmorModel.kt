/*
 * Lists the supported helmet device models, each with a display label, a one-byte model code and
 * flags for OTA mode and RideGrid, RideLynk and side-load support. Most models come as a plain and
 * an _OTA pair that share one code and differ in ota and label. NO_DEVICE stands for the absence
 * of a model.
 */
package com.zalnelia.bluconnect

/**
 * code is internal and is a signed Byte, so values above 0x7F would read as negative. ota and
 * supportSideLoad have defaults, yet every constant below passes all six arguments explicitly, and
 * every one sets supportSideLoad to true.
 */
enum class BluArmorModel(
    val label: String,
    internal val code: Byte,
    val ota: Boolean = false,
    val supportRideGrid: Boolean,
    val supportRideLynk: Boolean,
    val supportSideLoad: Boolean = true
) {
    HALO(
        label = "HALO",
        code = 0x04,
        ota = false,
        supportRideGrid = true,
        supportRideLynk = false,
        supportSideLoad = true
    ),
    /**
     * HALO_OTA uses 0x03 rather than HALO's 0x04, so it shares its code with OBEX and OBEX_OTA; a
     * lookup by code alone cannot tell these three apart.
     */
    HALO_OTA(
        label = "HALO_OTA",
        code = 0x03,
        ota = true,
        supportRideGrid = true,
        supportRideLynk = false,
        supportSideLoad = true
    ),
    /**
     * HALO_OTA_v2 repeats the label "HALO_OTA" and reuses HALO's code 0x04, so neither label nor
     * code is unique across constants; only the constant name is.
     */
    HALO_OTA_v2(
        label = "HALO_OTA",
        code = 0x04,
        ota = true,
        supportRideGrid = true,
        supportRideLynk = false,
        supportSideLoad = true
    ),
    /**
     * Unlike S20X, S10X supports RideLynk but not RideGrid.
     */
    S10X(
        label = "S10X",
        code = 0x01,
        ota = false,
        supportRideGrid = false,
        supportRideLynk = true,
        supportSideLoad = true
    ),
    S10X_OTA(
        label = "S10X_OTA",
        code = 0x01,
        ota = true,
        supportRideGrid = false,
        supportRideLynk = true,
        supportSideLoad = true
    ),
    S20X(
        label = "S20X",
        code = 0x02,
        ota = false,
        supportRideGrid = true,
        supportRideLynk = true,
        supportSideLoad = true
    ),
    S20X_OTA(
        label = "S20X_OTA",
        code = 0x02,
        ota = true,
        supportRideGrid = true,
        supportRideLynk = true,
        supportSideLoad = true
    ),
    OBEX(
            label = "Obex Connect MIPS",
            code = 0x03,
            ota = false,
            supportRideGrid = true,
            supportRideLynk = true,
            supportSideLoad = true
    ),
    OBEX_OTA(
            label = "Obex Connect MIPS_OTA",
            code = 0x03,
            ota = true,
            supportRideGrid = true,
            supportRideLynk = true,
            supportSideLoad = true
    ),
    /**
     * HALO_BIT, like HS1, supports neither RideGrid nor RideLynk; side-loading is its only enabled
     * feature.
     */
    HALO_BIT(
        label = "HALO Bit",
        code = 0x0B,
        ota = false,
        supportRideGrid = false,
        supportRideLynk = false,
        supportSideLoad = true
    ),
    HALO_BIT_OTA(
        label = "HALO Bit_OTA",
        code = 0x0B,
        ota = true,
        supportRideGrid = false,
        supportRideLynk = false,
        supportSideLoad = true
    ),
    C30(
        label = "C30",
        code = 0x05,
        ota = false,
        supportRideGrid = true,
        supportRideLynk = true,
        supportSideLoad = true
    ),
    C30_OTA(
        label = "C30_OTA",
        code = 0x05,
        ota = true,
        supportRideGrid = true,
        supportRideLynk = true,
        supportSideLoad = true
    ),
    H30(
        label = "H30",
        code = 0x06,
        ota = false,
        supportRideGrid = true,
        supportRideLynk = true,
        supportSideLoad = true
    ),
    H30_OTA(
        label = "H30_OTA",
        code = 0x06,
        ota = true,
        supportRideGrid = true,
        supportRideLynk = true,
        supportSideLoad = true
    ),
    MWX1(
        label = "MWX1",
        code = 0x07,
        ota = false,
        supportRideGrid = true,
        supportRideLynk = true,
        supportSideLoad = true
    ),
    MWX1_OTA(
        label = "MWX1_OTA",
        code = 0x07,
        ota = true,
        supportRideGrid = true,
        supportRideLynk = true,
        supportSideLoad = true
    ),
    SSH20(
            label = "SSH20",
            code = 0x09,
            ota = false,
            supportRideGrid = true,
            supportRideLynk = true,
            supportSideLoad = true
    ),
    SSH20_OTA(
            label = "SSH20_OTA",
            code = 0x09,
            ota = true,
            supportRideGrid = true,
            supportRideLynk = true,
            supportSideLoad = true
    ),
    HS1(
        label = "HS1",
        code = 0x0A,
        ota = false,
        supportRideGrid = false,
        supportRideLynk = false,
        supportSideLoad = true
    ),
    HS1_OTA(
        label = "HS1_OTA",
        code = 0x0A,
        ota = true,
        supportRideGrid = false,
        supportRideLynk = false,
        supportSideLoad = true
    ),
    /**
     * -0x01 is the Byte -1 (0xFF unsigned), outside the 0x01 to 0x0B range used by the real
     * models, so it cannot collide with their codes.
     */
    NO_DEVICE(
        label = "NO_DEVICE",
        code = -0x01,
        ota = false,
        supportRideGrid = false,
        supportRideLynk = false,
        supportSideLoad = true
    );

    /**
     * The empty companion lets extension functions be declared on BluArmorModel.Companion and
     * called as BluArmorModel.name(...).
     */
    companion object
}
