package app.util

import com.ellerix.main.bean.PermissionBean

/** Orders a permission list in place: latest failure time first (as PermissionViewModel picks them). */
object PermissionSorter {
    fun sort(list: MutableList<PermissionBean>) {
        list.sortWith { a, b -> compareValues(b.failure_time, a.failure_time) }
    }
}
