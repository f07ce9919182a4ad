/*
 * Adapts DiskLruCache to DiskCacheBuilder, naming each entry by the MD5 hex of the caller's key so
 * any string maps to a fixed-length name. Each entry exposes value 0 as metadata and value 1 as
 * data. Editors and snapshots are thin wrappers over the inner cache's objects: a snapshot can
 * open an editor, and an editor can produce a snapshot.
 */
package cache

import storage.ByteString
import storage.DiskCacheSettings
import storage.FileSystem
import kotlin.coroutines.CoroutineContext

class DiskCache(val maxSize: Long, val settings: DiskCacheSettings, override val fileSystem: FileSystem, context: CoroutineContext) : DiskCacheBuilder {

    private val diskLruCache = DiskLruCache(fileSystem, settings, context, maxSize, 3, 2)

    /**
     * Returns null when the inner cache yields no editor for the hashed key.
     */
    override fun edit(key: String): DiskCacheBuilder.Editor? {
        return diskLruCache.edit(keyFor(key))?.let { DiskCacheEditor(it) }
    }

    /**
     * Returns null when the inner cache has no snapshot for the hashed key.
     */
    override fun get(key: String): DiskCacheBuilder.Snapshot? {
        return diskLruCache.get(keyFor(key))?.let { DiskCacheSnapshot(it) }
    }

    /**
     * Any key, however long, becomes 32 hex characters, because an MD5 digest is 16 bytes.
     */
    private fun keyFor(key: String): String {
        return ByteString.encodeUtf8(key).md5().hex()
    }

    class DiskCacheEditor(private val editor: DiskLruCache.Editor) : DiskCacheBuilder.Editor {

        override fun abort() {
            editor.abort()
        }

        override val data: DiskCacheSettings
            get() = editor.newSource(1)

        override fun snapshot(): DiskCacheSnapshot? {
            return editor.snapshot()?.let { DiskCacheSnapshot(it) }
        }

        override fun metadata(): DiskCacheSettings {
            return editor.newSource(0)
        }
    }

    class DiskCacheSnapshot(private val snapshot: DiskLruCache.Snapshot) : DiskCacheBuilder.Snapshot {

        override fun close() {
            snapshot.close()
        }

        override val data: DiskCacheSettings
            get() = snapshot.getSource(1)

        override fun edit(): DiskCacheEditor? {
            return snapshot.edit()?.let { DiskCacheEditor(it) }
        }

        override fun metadata(): DiskCacheSettings {
            return snapshot.getSource(0)
        }
    }

    companion object {
    }
}
