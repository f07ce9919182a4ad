// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), not served here: the
// documents are kept in memory for the life of the process (collection/document/set), nothing is
// sent to a server.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

class FirebaseFirestore private constructor() {

    /** Document path ("collection/document") to its fields. */
    internal val documents = ConcurrentHashMap<String, Map<String, Any?>>()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

class CollectionReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, "$path/$documentPath")
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    /** Replaces the document's fields with a copy of [data]. */
    fun set(data: Map<String, Any?>): Task<Void> {
        firestore.documents[path] = HashMap(data)
        return Tasks.forResult(null)
    }
}
