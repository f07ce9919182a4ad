/*
 * Turns an Android MediaDataSource into an image source for the image loader. The Factory builds a
 * fetcher for each request, and fetch wraps the data source in a SourceReader, buffers it with
 * Okio and returns it marked as coming from disk. The same MediaDataSource is also attached to the
 * image source as metadata through DataSourceHolder. SourceReader pulls bytes by absolute offset
 * with readAt, keeping its own position against a size read once at construction.
 */
package v;

import android.media.MediaDataSource;

import b.ImageLoader;

import cj.Buffer;
import cj.Okio;
import cj.Source;
import cj.Timeout;

import dh.Continuation;

import f.DataSource;
import f.ImageSource;
import f.ImageSourceKt;

import source.Fetcher;
import source.SourceFetchResult;

import java.io.IOException;

import q.Options;

public final class MediaDataSourceFetcher implements Fetcher {
    public final Options options;
    public final MediaDataSource source;

    public MediaDataSourceFetcher(MediaDataSource mediaDataSource, Options options) {
        this.source = mediaDataSource;
        this.options = options;
    }

    @Override
    public Object fetch(Continuation continuation) {
        // The reader and the metadata hold the same MediaDataSource object, so closing the reader
        // closes the one the metadata exposes.
        return new SourceFetchResult(ImageSourceKt.ImageSource(Okio.buffer(new SourceReader(this.source)), this.options.getFileSystem(), new DataSourceHolder(this.source)), (String) null, DataSource.DISK);
    }

    public static final class Factory implements Fetcher.Factory {
        @Override
        public Fetcher create(Object data, Options options, ImageLoader imageLoader) {
            // data is cast without a check; anything that is not a MediaDataSource fails here with
            // ClassCastException.
            return createFetcher((MediaDataSource) data, options, imageLoader);
        }

        public Fetcher createFetcher(MediaDataSource source, Options options, ImageLoader imageLoader) {
            return new MediaDataSourceFetcher(source, options);
        }
    }

    public static final class DataSourceHolder extends ImageSource.Metadata {
        public final MediaDataSource source;

        public DataSourceHolder(MediaDataSource mediaDataSource) {
            this.source = mediaDataSource;
        }

        public final MediaDataSource getSource() {
            return this.source;
        }
    }

    public static final class SourceReader implements Source {
        public long position;
        public final MediaDataSource source;
        public long size;

        public SourceReader(MediaDataSource mediaDataSource) {
            this.source = mediaDataSource;
            try {
                // Size is read only once; if getSize returns -1 for an unknown length, position 0
                // >= -1 holds and the first read reports end of stream.
                this.size = mediaDataSource.getSize();
            } catch (IOException e) {
                // The IOException is rethrown unchecked because the constructor declares none.
                throw sneakyThrow(e);
            }
        }

        @Override
        public void close() throws IOException {
            this.source.close();
        }

        @Override
        public long read(Buffer sink, long byteCount) {
            try {
                long current = this.position;
                long total = this.size;
                if (current >= total) {
                    return -1L;
                }
                // Never asks for more than remains, e.g. size 100, position 90, byteCount 8192
                // gives a 10-byte array.
                byte[] bytes = new byte[(int) Math.min(byteCount, total - current)];
                // readAt may return fewer bytes than asked for, so position and sink advance only
                // by the count it returns.
                int readAt = this.source.readAt(this.position, bytes, 0, bytes.length);
                this.position += readAt;
                sink.write(bytes, 0, readAt);
                return readAt;
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }

        @Override
        public Timeout timeout() {
            // No timeout or deadline is applied to reads.
            return Timeout.NONE;
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original checked exception is thrown
            // unchanged and this method never returns normally.
            throw (T) thrown;
        }
    }
}
