package app.ext

/** The default Firebase app (getInstance()). */
typealias AppInstance = com.google.firebase.FirebaseApp
