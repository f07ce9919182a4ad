package app.ext

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp

/**
 * The receiver is unused. This always returns the shared FirebaseApp.
 */
internal fun Firebase.asInstance() = FirebaseApp.getInstance()
