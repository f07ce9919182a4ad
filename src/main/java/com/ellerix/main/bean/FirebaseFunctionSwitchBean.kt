/*
 * Holds on/off feature switches and two task limits, each with a default value.
 */
package com.ellerix.main.bean

class FirebaseFunctionSwitchBean {
    var startForegroundService = false
    var home_share = false
    var mine_shareFriend = false
    var mine_benefits = false
    var text2ImageReportLog = false
    var isFirstOpenShowRate = false

    var useNewApi = true
    var useDuomiI2V = false

    var taskNumber = 3
    var parallelTaskNumber = 1

    /**
     * Both limits count only when useNewApi is true. With the defaults, useTaskNumber gives 3 and
     * parallelTaskNumber gives 1, and turning useNewApi off makes both return 1.
     */
    fun parallelTaskNumber() = if (useNewApi) parallelTaskNumber else 1
    fun useTaskNumber() = if (useNewApi) taskNumber else 1
}
