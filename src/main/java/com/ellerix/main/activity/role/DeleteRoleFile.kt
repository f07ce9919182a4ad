/*
 * Removes the file at the role's path; File.delete signals failure by returning false, not by
 * throwing.
 */
package com.ellerix.main.activity.role

import com.ellerix.main.bean.Role
import java.io.File

suspend fun deleteRoleFile(role: Role) {
    File(role.path).delete()
}
