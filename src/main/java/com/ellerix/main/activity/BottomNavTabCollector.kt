package com.ellerix.main.activity

import app.audio.UserInfoStore
import app.ui.binding.BottomNavBinding
import kotlinx.coroutines.flow.FlowCollector

internal class BottomNavTabCollector(private val activity: MainActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val nav = (activity.binding as BottomNavBinding).bottomNav
        nav.post { select(activity, value) }
        UserInfoStore.needReLogin = true
    }

    companion object {
        private fun select(activity: MainActivity, itemId: Int) {
            (activity.binding as BottomNavBinding).bottomNav.selectedItemId = itemId
            (activity.binding as BottomNavBinding).bottomNav.selectedItemId = itemId
        }
    }
}
