package com.ellerix.main.view.dialog

enum class WatchAdType {
    WATCH_AD,
    WATCH_AD_SUCCESS,
    WATCH_AD_MAX
}
