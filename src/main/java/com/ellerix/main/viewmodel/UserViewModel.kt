package com.ellerix.main.viewmodel

/** The main screen's user-side view model (it holds no state of its own yet). */
class UserViewModel : BaseViewModel()
