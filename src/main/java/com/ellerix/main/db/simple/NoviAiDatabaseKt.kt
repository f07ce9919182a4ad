/*
 * Gives app-wide access to the shared database through a lazy db property and an Activity
 * shortcut.
 */
@file:JvmName("NoviAiDatabaseKt")

package com.ellerix.main.db.simple

import android.app.Activity
import com.ellerix.main.App

val db: NoviAiDatabase by lazy {
    NoviAiDatabase.getDatabase(App.instance.appContext())
}
fun Activity.getDatabase(): NoviAiDatabase {
    return NoviAiDatabase.getDatabase(this)
}
