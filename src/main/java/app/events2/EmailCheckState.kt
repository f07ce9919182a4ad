/*
 * Bundles an email-check type code and string resource id with an optional result bean.
 */
package app.events2

import androidx.annotation.StringRes
import com.ellerix.main.bean.CheckEmailRegisterBean

data class EmailCheckState(val type: Int, @StringRes val stringRes: Int,val bean :CheckEmailRegisterBean? ) {

}
