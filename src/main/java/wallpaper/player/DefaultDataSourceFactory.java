package wallpaper.player;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    public static final DefaultDataSourceFactory instance = new DefaultDataSourceFactory();

    @Override
    public final DataSource createDataSource() {
        return new FileDataSource();
    }
}
