package app.util2

import com.google.firebase.FirebaseApp
import com.google.firebase.Firebase

/**
 * Ignores the receiver and returns whatever FirebaseApp.getInstance() gives.
 */
fun Firebase.obtainInstance(): FirebaseApp = FirebaseApp.getInstance()
