package com.ellerix.main.activity

import app.audio.UserInfoStore
import app.ui.binding.BottomNavBinding
import kotlinx.coroutines.flow.FlowCollector

internal class MainActivity3_1(private val it: MainActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val nav = (it.binding as BottomNavBinding).bottomNav
        nav.post { select(it, value) }
        UserInfoStore.needReLogin = true
    }

    companion object {
        private fun select(it: MainActivity, itemId: Int) {
            (it.binding as BottomNavBinding).bottomNav.selectedItemId = itemId
            (it.binding as BottomNavBinding).bottomNav.selectedItemId = itemId
        }
    }
}
