package helper

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.di2.BillingConnector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Opens the Play Billing connection for a purchase screen while the screen lives. */
class BillingHelper {

    private var connector: BillingConnector? = null

    fun connect(activity: AppCompatActivity) {
        val billingConnector = BillingConnector(activity)
        connector = billingConnector
        activity.lifecycleScope.launch(Dispatchers.IO) {
            billingConnector.connect(null)
        }
    }
}
