/*
 * Lists the user's permissions in two lists, active and inactive, and runs the payment and
 * cancellation flows started from their rows. Each fetch from PermissionViewModel refills both
 * backing lists, which the two adapters were built over, and then refreshes both adapters. Row
 * callbacks pick a flow: Google billing or a web cart for purchases, or a code dialog whose
 * confirmed code cancels the subscription for currentSkuId. A confirmed cancellation shows a tip
 * and fetches again, and a confirmed order opens PaySuccessActivity and closes this screen.
 */
package com.ellerix.main.activity

import app.media.VideoLogReporter
import com.ellerix.main.utils.launchSafely
import com.ellerix.main.config.AiConfig
import app.media.Logger
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PermissionAdapter
import app.audio.UserInfoStore
import app.dialog2.CodeInputDialog
import app.dialog2.PaymentTipDialog
import app.media.LocaleHelper
import app.res.StringRes
import app.ui.binding.RecyclerLayoutBinding
import app.util.PermissionSorter
import com.ellerix.main.bean.ConfirmOrderBean
import com.ellerix.main.bean.PermissionBean
import com.ellerix.main.viewmodel.PermissionViewModel

class BenefitsActivity : GooglePayActivity<RecyclerLayoutBinding>(), PermissionAdapter.PermissionClickListener, CodeInputDialog.CodeListener, PermissionAdapter.PaymentCallback, View.OnClickListener {
    /**
     * Built on first access; initViews reaches it through initListeners, before onResume makes the
     * first fetch.
     */
    private val viewModel: PermissionViewModel by lazy { createViewModel() }

    /**
     * Starts true because the inactive list is expanded at first; the header and arrow clicks flip
     * it.
     */
    private var isExpanded = true

    /**
     * These two lists are handed to the adapters when they are created, so they are cleared and
     * refilled in place and never reassigned.
     */
    private val activePermissions: MutableList<PermissionBean> = ArrayList()

    private val inactivePermissions: MutableList<PermissionBean> = ArrayList()

    private val activeAdapter: PermissionAdapter by lazy { createActiveAdapter() }

    private val inactiveAdapter: PermissionAdapter by lazy { createInactiveAdapter() }

    /**
     * Holds the SKU from the latest onPurchaseClick or onPermissionPayClick; onCodeConfirm and
     * onOrderConfirmed read it.
     */
    private var currentSkuId = ""

    override fun createBinding(): RecyclerLayoutBinding {
        return RecyclerLayoutBinding.inflate(layoutInflater)
    }

    private fun purchase(view: View) {
        // The merge flag chooses which purchase screen opens, and the "subscribe" extra carries
        // the current VIP state to it.
        val intent = if (UserInfoStore.isMergeVersion()) {
            Intent(this, BuyProductMergeActivity::class.java)
        } else {
            Intent(this, BuyProduct0826Activity::class.java)
        }
        intent.putExtra("subscribe", UserInfoStore.isVip())
        startActivity(intent)
    }

    private fun initListeners() {
        // Each emission ends the loading state, then splits the list by isActive; a null or empty
        // list leaves both lists empty.
        viewModel.permissionsLiveData.observe(this) { list: List<PermissionBean>? ->
            hideLoading()
            activePermissions.clear()
            inactivePermissions.clear()
            if (!list.isNullOrEmpty()) {
                for (item in list) {
                    if (item.isActive()) {
                        activePermissions.add(item)
                    } else {
                        inactivePermissions.add(item)
                    }
                }
                // Only the inactive list is reordered; active items keep the order they were
                // received in.
                PermissionSorter.sort(inactivePermissions)
                Logger.log("${activePermissions.size} ${inactivePermissions.size} ")
                // These branches only ever show views; when a list is empty, its view keeps
                // whatever visibility it had before.
                if (activePermissions.isNotEmpty() || inactivePermissions.isNotEmpty()) {
                    binding.emptyView.visibility = View.GONE
                }
                if (activePermissions.isNotEmpty()) {
                    binding.activeList.visibility = View.VISIBLE
                }
                if (inactivePermissions.isNotEmpty()) {
                    binding.inactiveHeader.visibility = View.VISIBLE
                }
            }
            // Both adapters are notified even when nothing came back, so rows from an earlier
            // fetch disappear.
            activeAdapter.notifyDataSetChanged()
            inactiveAdapter.notifyDataSetChanged()
        }
        viewModel.cancelStateLiveData.observe(this) { cancelState ->
            hideLoading()
            // On success the code dialog closes, a tip is shown, and the list is loaded again, so
            // the cancelled item moves to the inactive list. Any other type keeps the dialog open
            // and shows the error both in it and as a toast.
            if (cancelState.type == viewModel.cancelSuccessCode) {
                paymentDialog.dismiss()
                tipDialog.reset()
                tipDialog.setDescText(getString(StringRes.paySuccessTip))
                tipDialog.show()
                showLoading()
                viewModel.fetchPermissions()
            } else {
                paymentDialog.showError(cancelState.stringRes)
                showToast(cancelState.stringRes)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after initViews on first start and again whenever the screen returns, so the lists
        // stay current after a purchase elsewhere.
        viewModel.fetchPermissions()
    }

    override fun onCodeConfirm(code: String) {
        showLoading()
        // Pairs the entered code with the SKU that onPermissionPayClick stored before it opened
        // the dialog.
        viewModel.cancelSubscribe(currentSkuId, code)
    }


    /**
     * Each of the three dialogs is created on first use; loadingDialog and tipDialog are separate
     * PaymentTipDialog instances.
     */
    private val loadingDialog : PaymentTipDialog by lazy {
        createLoadingDialog()
    }


    private val paymentDialog: CodeInputDialog  by lazy {
        createPaymentDialog()
    }

    private val tipDialog: PaymentTipDialog  by lazy {
        createTipDialog()
    }

    override fun onPaymentRequested(url: String?, permissionId: String?, detailId: String?, payChannel: String?, skuId: String?) {
        // The call is dropped if any of url, permissionId, detailId or skuId is null; a null
        // payChannel goes to the web branch.
        if (url != null && permissionId != null && detailId != null && skuId != null) {
            // Channel "18" is paid through Google billing, other channels through the web
            if (payChannel == "18") {
                // The skuType here is always 1, and detailId is forwarded as the extra last
                // argument.
                goGooglePay(
                    skuId,
                    1,
                    permissionId,
                    UserInfoStore.getCoinUserId(),
                    UserInfoStore.getToken(),
                    detailId
                )
            } else {
                openICartWithDetail(url, permissionId, detailId, UserInfoStore.getCoinUserId(), UserInfoStore.getToken())
            }
        }
    }

    override fun onPurchaseClick(skuId: String, skuType: Int, permissionId: String) {
        currentSkuId = skuId
        goGooglePay(skuId, skuType, permissionId, UserInfoStore.getCoinUserId(), UserInfoStore.getToken())
    }

    override fun onWebPayClick(url: String, permissionId: String) {
        openICart(url, permissionId, UserInfoStore.getCoinUserId(), UserInfoStore.getToken())
    }

    override fun onClick(position: Int) {

    }

    override fun initViews() {
        setupStatusBar()
        // Both adapters get this activity as payment callback and click listener before
        // initListeners starts observing.
        binding.activeList.layoutManager = LinearLayoutManager(this)
        binding.activeList.adapter = activeAdapter
        activeAdapter.setPaymentCallback(this)
        activeAdapter.setPermissionClickListener(this)
        binding.inactiveList.layoutManager = LinearLayoutManager(this)
        binding.inactiveList.adapter = inactiveAdapter
        inactiveAdapter.setPaymentCallback(this)
        inactiveAdapter.setPermissionClickListener(this)
        initListeners()
        paymentDialog.setCodeListener(this)

        binding.buyButton.setOnClickListener {
            purchase(it)
        }
        binding.headerView.setOnClickListener(this)
        binding.arrowView.setOnClickListener(this)
        initPayment()
        // The loading state stays up until the first permissions emission hides it.
        showLoading()
    }

    override fun onPurchaseFailed() {
        super.onPurchaseFailed()
        showToast(getString(StringRes.payFailed))
    }

    override fun onOrderConfirmed(orderBean: ConfirmOrderBean) {
        // The report uses the SKU stored by the last purchase or pay click together with the order
        // number.
        launchSafely(this) {
            VideoLogReporter.reportPurchase(orderBean.order_no, currentSkuId, AiConfig.buyTestGroup)
        }
        val intent = Intent(this, PaySuccessActivity::class.java)
        intent.putExtra("data", orderBean)
        startActivity(intent)
        // Closing this screen means the back button leads away from it rather than back to a
        // finished purchase.
        finish()
    }


    // Expands or collapses the list of inactive permissions
    override fun onClick(v: View?) {
        // Example: the first click hides the inactive list and sets the flag to false, and the
        // second click shows it again.
        if (isExpanded) {
            binding.inactiveList.visibility = View.GONE
            isExpanded = false
        } else {
            binding.inactiveList.visibility = View.VISIBLE
            isExpanded = true
        }
    }

    override fun onPermissionPayClick(skuId: String, permissionName: String) {
        currentSkuId = skuId
        paymentDialog.setTitleText(permissionName)
        paymentDialog.show()
    }

    override fun onChannelSelected(channel: String) {
        loadingDialog.setTitleText(getString(StringRes.channelTitle))
        // Only "18" maps to Google; any other value, such as "7", is shown as Apple in the
        // formatted message.
        val channelName = if ("18" == channel) "Google" else "Apple"
        val message = String.format(getString(StringRes.channelMessageFormat), channelName)
        loadingDialog.setDescText(message)
        loadingDialog.show()
    }

    private fun createTipDialog() : PaymentTipDialog {
        return PaymentTipDialog(this)
    }

    private fun createInactiveAdapter() : PermissionAdapter {
        return PermissionAdapter(this, inactivePermissions)
    }

    private fun createPaymentDialog() : CodeInputDialog {
        return CodeInputDialog(this)
    }

    private fun createLoadingDialog() : PaymentTipDialog {
        return PaymentTipDialog(this)
    }

    private fun createActiveAdapter() : PermissionAdapter {
        return PermissionAdapter(this, activePermissions)
    }

    private fun createViewModel() : PermissionViewModel  {
        return PermissionViewModel()
    }
}
