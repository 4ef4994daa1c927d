package wallpaper.player;

import android.content.Context;
import android.net.Uri;

import b.i.b.c.k1.h_2;
import b.i.b.c.k1.k_2;
import b.i.b.c.k1.m_2;

import com.hd.video.wallpaper.App;

public final class UriDataSourceFactory implements k_2.a {

    public final Uri uri;

    public UriDataSourceFactory(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final k_2 a() {
        try {
            Context appContext = App.Companion.getContext();

            h_2 contentDataSource = new h_2(appContext);
            m_2 dataSpec = new m_2(uri, 0L, 0L, -1L, null, 0);

            // Opening here makes open errors appear at creation; they are rethrown unchanged.
            contentDataSource.d(dataSpec);
            return contentDataSource;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
