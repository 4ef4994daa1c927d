/*
 * A shared, stateless factory that gives ExoPlayer a new FileDataSource for each request, for
 * paths that are not content URIs.
 */
package wallpaper.player;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;

public final class FileDataSourceFactory implements DataSource.Factory {

    public static final FileDataSourceFactory instance = new FileDataSourceFactory();

    @Override
    public final DataSource createDataSource() {
        return new FileDataSource();
    }
}
