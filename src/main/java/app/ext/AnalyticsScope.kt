package app.ext

/** The Firebase entry object (the receiver of the firebase-ktx extensions). */
typealias AnalyticsScope = com.google.firebase.Firebase

/** The default Firebase app (getInstance()). */
typealias AnalyticsInstance = com.google.firebase.FirebaseApp
