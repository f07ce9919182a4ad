/*
 * Wires a button panel to debug actions that reset stored preferences, user data, device identity
 * and character-creation quotas through UserInfoStore and appPrefs. Each button runs one private
 * method on click. Only addRoleLimit keeps state between clicks, using a one-element array that
 * initViews creates once.
 */
package com.ellerix.main.activity

import app.media.SignatureHelper
import com.ellerix.main.utils.setClick
import app.audio.UserInfoStore
import app.ui.binding.ButtonPanelBinding

/**
 * 开发者设置页面
 */
class DeveloperActivity : BaseActivity<ButtonPanelBinding>() {
    override fun createBinding(): ButtonPanelBinding {
        return ButtonPanelBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.clearSp.setClick { resetSpData() }
        binding.clearRole.setClick { clearRoleData() }
        binding.resetId.setClick { resetIdData() }
        // A one-element array lets the click lambda update a value that lasts across clicks while
        // this activity is alive; it starts at 0, so successive clicks give 1, 6, 31, 156.
        val round = intArrayOf(0)
        binding.addRole.setClick { addRoleLimit(round) }
        binding.addRole1.setClick { limitRoleCount() }
    }

    private fun resetSpData() {
        appPrefs.clearPrefs()
        UserInfoStore.resetUserData()
        showToast("已重置")
    }

    private fun clearRoleData() {
        UserInfoStore.resetCharacterQuota()
        UserInfoStore.resetCharacterQuota()
        UserInfoStore.resetCharacterQuota()
        UserInfoStore.resetCharacterQuota()
        showToast("已清理")
    }

    private fun resetIdData() {
        UserInfoStore.resetUserData()
        // The new device id is the MD5 hex of the current millisecond timestamp, so each press
        // produces a different id.
        UserInfoStore.setDeviceId(SignatureHelper.md5Hex(System.currentTimeMillis().toString()))
        UserInfoStore.getPrefs().edit().commit()
        showToast("已重置游客,重启生效")
    }

    /**
     * 设置角色创作次数限制：每次点击将次数更新为 当前值 * 5 + 1
     *
     * @param round 保存当前限制次数，在多次点击间共享
     */
    private fun addRoleLimit(round: IntArray) {
        round[0] = round[0] * 5 + 1

        // 设置最大角色创作数
        UserInfoStore.setCharacterQuota(round[0])

        // Toast 提示当前设置值
        showToast("当前已限制 ${round[0]} 次角色创作")
    }

    /**
     * 限制角色数
     */
    private fun limitRoleCount() {
        appPrefs.characterFreeCount = 3
    }
}
