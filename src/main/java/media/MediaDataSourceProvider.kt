/*
 * Implements MediaDataSourceSpec by reporting Android's MediaDataSource class and supplying a
 * MediaDataSourceFetcher factory.
 */
package media

import android.media.MediaDataSource
import u.MediaDataSourceSpec
import v.MediaDataSourceFetcher
import vh.ModuleClass

class MediaDataSourceProvider() : MediaDataSourceSpec {

    override fun moduleClass(): ModuleClass {
        return MediaDataSource::class
    }

    override fun factory(): MediaDataSourceFetcher.Factory {
        // Each call builds a new factory; none is cached.
        return MediaDataSourceFetcher.Factory()
    }
}
