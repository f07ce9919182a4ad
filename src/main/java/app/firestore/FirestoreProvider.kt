package app.firestore

import app.util2.AppContextHolder
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Extension function for AppContextHolder that returns the default FirebaseFirestore instance.
 */
fun AppContextHolder.getFirestore(): FirebaseFirestore{
    // Ignores the receiver; every call returns the default-app instance.
    return FirebaseFirestore.getInstance()
}

/** Callers name the holder explicitly: FirestoreProvider.getFirestore(AppContextHolder). */
object FirestoreProvider {
    fun getFirestore(holder: AppContextHolder): FirebaseFirestore = holder.getFirestore()
}
