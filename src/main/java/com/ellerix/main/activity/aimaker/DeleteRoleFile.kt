/*
 * Deletes the file at the role's path; the delete result isn't checked.
 */
package com.ellerix.main.activity.aimaker

import com.ellerix.main.bean.Role
import java.io.File

internal class DeleteRoleFile(var role: Role) {

    suspend operator fun invoke() {
        File(this.role.path).delete()
    }
}
