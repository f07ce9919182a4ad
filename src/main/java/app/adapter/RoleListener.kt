package app.adapter

import android.view.View
import com.ellerix.main.bean.Role

/** What the role rows report: the add row, a tap on a role, and its "more" button. */
interface RoleListener {
    fun onAddCharacter(bean: Role)

    fun onEditCharacter(bean: Role)

    fun onItemLongClick(bean: Role, v: View)
}
