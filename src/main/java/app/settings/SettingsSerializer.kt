/*
 * Lets DataStore read and write AppSettings as protobuf bytes. DataStore uses the default instance
 * when nothing is stored yet.
 */
package app.settings

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream

object SettingsSerializer : Serializer<AppSettings> {
    override val defaultValue = AppSettings.getDefaultInstance()
    override suspend fun readFrom(input: InputStream) = AppSettings.parseFrom(input)
    override suspend fun writeTo(t: AppSettings, output: OutputStream) =
            t.writeTo(output)

}
