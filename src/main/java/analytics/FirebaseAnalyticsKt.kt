/*
 * Caches one FirebaseAnalytics instance for the default Firebase app, created lazily on the first
 * read of the extension property.
 */
package analytics

import com.google.firebase.Firebase
import com.google.firebase.app
import com.google.firebase.analytics.FirebaseAnalytics

@Volatile
private var instance: FirebaseAnalytics? = null

private val lock = Any()

/**
 * 安全获取 FirebaseAnalytics 实例（懒加载 + 双重检查锁）。
 */
val Firebase.firebaseAnalytics: FirebaseAnalytics
get() {
    if (instance == null) {
        synchronized(lock) {
            // Rechecked inside the lock so only the first thread to enter creates the instance.
            if (instance == null) {
                instance = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
            }
        }
    }
    return instance!!
}
