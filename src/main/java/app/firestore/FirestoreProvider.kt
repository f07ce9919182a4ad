package app.firestore

import com.google.firebase.Firebase
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Extension function for Firebase that returns the default FirebaseFirestore instance.
 */
fun Firebase.getFirestore(): FirebaseFirestore{
    // Ignores the receiver; every call returns the default-app instance.
    return FirebaseFirestore.getInstance()
}
