package app.mapper

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp

/**
 * The receiver is unused. This always returns the shared FirebaseApp singleton.
 */
fun Firebase.toInstance(): FirebaseApp = FirebaseApp.getInstance()
