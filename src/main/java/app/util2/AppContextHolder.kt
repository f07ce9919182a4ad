package app.util2

/** The Firebase entry object that the firebase-ktx extensions hang on (firebaseAnalytics, getFirestore, obtainInstance). */
typealias AppContextHolder = com.google.firebase.Firebase
