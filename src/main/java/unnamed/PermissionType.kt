package unnamed

/**
 * Enum representing different types of permissions used within the application.
 *
 * @property permissions List of permissions required for the specific type.
 */
enum class PermissionType(val permissions: List<String>) {
    /**
     * Represents permissions required for the HALO feature.
     */
    HALO(haloPermissions)
}
