package com.ellerix.main.activity

/**
 * The name some dialogs use for the screens' generic base class; the same class as BaseActivity.
 */
typealias BasicActivity<VB> = BaseActivity<VB>
