// Stand-in for Cloud Firestore's Kotlin entry point (com.google.firebase:firebase-firestore), not
// served here: Firebase.firestore gives the in-memory FirebaseFirestore stand-in.
package com.google.firebase.firestore

import com.google.firebase.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
