package wallpaper.player;

import b.i.b.c.k1.k_2;
import b.i.b.c.k1.u;

public final class DefaultDataSourceFactory implements k_2.a {

    public static final DefaultDataSourceFactory instance = new DefaultDataSourceFactory();

    @Override
    public final k_2 a() {
        return new u();
    }
}
