/*
 * Shows a popup attached to a view for one role template. Its primary action hands that template
 * to the caller-supplied callback and then closes the popup.
 */
package role.view

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.AttachPopupView
import app.res.ResourceIdsA
import app.res.ViewIds
import com.ellerix.main.bean.RoleTemplate

class RoleTemplateView(context: Context, val roleTemplate: RoleTemplate, val click: (RoleTemplate) -> Unit) :
    AttachPopupView(context) {
    override fun getImplLayoutId() = ResourceIdsA.ROLE_TEMPLATE_LAYOUT


    override fun initViews() {
        super.initViews()
        findViewById<View>(ViewIds.primaryAction).setOnClickListener {
            // The callback runs before dismiss is called.
            click.invoke(roleTemplate)
            dismiss()
        }
    }
}
