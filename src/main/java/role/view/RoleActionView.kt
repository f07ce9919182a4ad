/*
 * Shows a popup attached to a view that offers two actions for one role. The primary action asks
 * the activity to confirm deleting that role, and the secondary action asks it to edit the role.
 * Each action then closes the popup.
 */
package role.view

import android.view.View
import com.lxj.xpopup.core.AttachPopupView
import app.res.ResourceIdsA
import app.res.ViewIds
import com.ellerix.main.activity.role.ConsistencyRoleActivity
import com.ellerix.main.bean.Role

/**
 * The activity type is fixed because the click handlers call its role methods directly.
 */
class RoleActionView(val mContext:ConsistencyRoleActivity,val bean:Role):AttachPopupView(mContext){
    override fun getImplLayoutId(): Int {
        return ResourceIdsA.ROLE_ACTION_LAYOUT
    }

    override fun initViews() {
        super.initViews()
        findViewById<View>(ViewIds.primaryAction).setOnClickListener {
            mContext.confirmDeleteRole(bean)
            dismiss()
        }
       findViewById<View>(ViewIds.secondaryAction).setOnClickListener {
           mContext.editRole(bean)
           dismiss()
       }


    }

}
