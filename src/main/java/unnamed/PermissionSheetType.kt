package unnamed

/**
 * Enum representing the type of permission sheet to be displayed.
 */
enum class PermissionSheetType {
    /**
     * Indicates that the sheet explains why a permission is required.
     */
    RATIONALE,

    /**
     * Indicates that the sheet guides the user to the app's settings page to enable a permission.
     */
    SETTINGS
}
