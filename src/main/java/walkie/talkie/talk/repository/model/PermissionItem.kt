/*
 * Pairs a permission name with whether the app requires it.
 */
package walkie.talkie.talk.repository.model

data class PermissionItem(val permission: String, val required: Boolean)
