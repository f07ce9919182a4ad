/*
 * Bundles a fetch source, its optional MIME type and data source.
 */
package source

import fetch.DataSource
import fetch.FetchSource

data class SourceFetchResult(
    val source: FetchSource,
    val mimeType: String?,
    val dataSource: DataSource
) : AdRequestInfo
