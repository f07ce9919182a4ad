/*
 * Application base that keeps a static handle to itself, set in onCreate, and decides whether the
 * current process is the package's main process by finding its own pid among the running app
 * processes.
 */
package com.ellerix.kidsguard.net

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process

open class BaseApplication : Application() {

    companion object {
        private lateinit var mInstance: BaseApplication
        /**
         * Reading this before onCreate has run throws UninitializedPropertyAccessException.
         */
        val instance: BaseApplication get() = mInstance
    }

    private fun getProcessName(context: Context): String {
        val pid = Process.myPid()
        val am = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        am.runningAppProcesses?.let {
            for (appProcess in it) {
                if (appProcess.pid == pid) {
                    return appProcess.processName
                }
            }
        }
        // An empty name when no running process matches, so isMainProcess then returns false.
        return ""
    }

    //判断是否为主进程
    fun isMainProcess(context: Context) = context.packageName == getProcessName(context)

    override fun onCreate() {
        super.onCreate()
        mInstance = this
    }

    //退出登录
    open fun dealLogout(code: Int) {
    }

}
