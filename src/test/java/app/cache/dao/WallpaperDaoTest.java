/*
 * Exercises the app's Room database as Storage.provideDatabase builds it. A "test.db" instance is
 * opened before each test and closed together with the worker afterwards. One test writes a
 * version-1 schema by hand with plain SQLite and reopens the file, so that Room runs its
 * migrations. The others write and read wallpapers and hash tags through the DAOs. Every DAO call
 * goes through io(), which submits it to the single worker thread and blocks for the result.
 */
package app.cache.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;


import com.hd.video.wallpaper.data.db.BestHashTags;
import com.hd.video.wallpaper.data.model.WallpaperModel;
import com.hd.video.wallpaper.di.storage.Storage;
import com.hd.video.wallpaper.di.storage.database.AppDatabase;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Round trips through the app's own database (Storage.provideDatabase, AppDatabase_Impl and the DAO
 * impls). Room refuses the main thread, so each call runs on a worker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WallpaperDaoTest {

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private AppDatabase database;

    @Before
    public void open() {
        // Closed in close() after each test; the migration test opens a separate file and closes
        // that one itself.
        database = new Storage().provideDatabase(RuntimeEnvironment.getApplication(), "test.db");
    }

    /** A database as version 1 wrote it, opened through the six migrations, keeps its rows. */
    @Test
    public void versionOneDatabaseMigratesToSeven() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("old.db"), null);
        // These tables copy the version-1 schema column for column, so the migrations run against
        // exactly what an old install holds.
        old.execSQL("CREATE TABLE `Wallpaper` (`id` TEXT NOT NULL, `name` TEXT, `url` TEXT, `hashTag` TEXT, `categories` TEXT, `imgSize` TEXT, `count` TEXT, `lang` TEXT, `playlistCachePath` TEXT, `hasDownloaded` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isPlaylist` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        old.execSQL("CREATE TABLE `CacheModel` (`id` TEXT NOT NULL, `data` TEXT NOT NULL, `last_updated` TEXT NOT NULL, `expired` TEXT NOT NULL, PRIMARY KEY(`id`))");
        old.execSQL("CREATE TABLE `Best_Hash_Tags` (`hash_tags` TEXT NOT NULL DEFAULT '', `is_image` INTEGER NOT NULL, `count` INTEGER NOT NULL, `avg` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        old.execSQL("CREATE TABLE `search_history` (`query` TEXT NOT NULL, `time` INTEGER NOT NULL, `hashTag` TEXT, PRIMARY KEY(`query`))");
        // Only the name and the NOT NULL columns are given; every other column of the old row
        // stays NULL.
        old.execSQL("INSERT INTO Wallpaper (id, name, hasDownloaded, isFavorite, isPlaylist, lastUpdated) VALUES (?, ?, 1, 1, 0, 5)",
                new Object[]{"old1", "Old"});
        // Room reads the file's user_version to choose its migrations, so setting it to 1 makes
        // Room apply every step up to the current version.
        old.setVersion(1);
        old.close();

        // Building the database does not touch the file yet; the migration runs on first access,
        // which io() puts on the worker.
        AppDatabase migrated = new Storage().provideDatabase(app, "old.db");
        try {
            WallpaperModel read = io(() -> migrated.wallpaper().getById("old1"));
            assertEquals("Old", read.getName());
            // The favourite flag written as 1 survives the migrations. isParallax and contentType
            // have no column in the version-1 table, so they come back as false and null.
            assertTrue(read.isFavorite());
            assertFalse(read.isParallax());
            assertNull(read.getContentType());
        } finally {
            // This instance is separate from the one close() shuts, so it is closed here even when
            // an assertion fails.
            migrated.close();
        }
    }

    @After
    public void close() {
        database.close();
        worker.shutdown();
    }

    /**
     * Blocks the test thread until the worker finishes; anything thrown inside comes back wrapped
     * in an ExecutionException.
     */
    private <T> T io(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    /**
     * Name and url are built from the id, so p1 and p2 can be told apart. The fixed timestamp and
     * ratio check that a long and an int round-trip unchanged.
     */
    private static WallpaperModel wallpaper(String id) {
        WallpaperModel model = new WallpaperModel();
        model.setId(id);
        model.setName("Sea " + id);
        model.setUrl(id + ".png");
        model.setHashTag("sea");
        model.setCount("12");
        model.setLastUpdated(1_700_000_000_000L);
        model.setContentType("image");
        model.setScreenRatio(1);
        return model;
    }

    @Test
    public void insertFavouriteDownloadDelete() throws Exception {
        WallpaperDao dao = database.wallpaper();
        // insert returns a Completable; blockingAwait inside the worker makes the write finish
        // before the next read.
        io(() -> { dao.insert(wallpaper("p1"), wallpaper("p2")).blockingAwait(); return null; });

        WallpaperModel read = io(() -> dao.getById("p1"));
        assertEquals("Sea p1", read.getName());
        assertEquals("p1.png", read.getUrl());
        assertEquals("12", read.getCount());
        assertEquals(1_700_000_000_000L, read.getLastUpdated());
        assertEquals(1, read.getScreenRatio());
        // A newly inserted row is not a favourite until setFavorite marks it.
        assertFalse(read.isFavorite());

        io(() -> { dao.setFavorite("p1", true).blockingAwait(); return null; });
        // After p1 is marked, getFavorites returns exactly that one row.
        List<WallpaperModel> favorites = io(() -> dao.getFavorites().blockingGet());
        assertEquals(1, favorites.size());
        assertEquals("p1", favorites.get(0).getId());

        io(() -> { dao.setDownloaded("p2", true).blockingAwait(); return null; });
        // setDownloaded touches only the row it names: p2 is downloaded, p1 is not, and
        // getDownloaded returns one row.
        assertTrue(io(() -> dao.getById("p2")).getHasDownloaded());
        assertFalse(io(() -> dao.getById("p1")).getHasDownloaded());
        assertEquals(1, io(() -> dao.getDownloaded().blockingGet()).size());

        io(() -> { dao.deleteById("p1").blockingAwait(); return null; });
        // Once p1 is deleted, getById gives null for it while p2 stays.
        assertNull(io(() -> dao.getById("p1")));
        assertEquals("p2", io(() -> dao.getById("p2")).getId());
    }

    @Test
    public void bestHashTagIsNoneUntilOneIsCounted() throws Exception {
        // The cast reaches the generated impl, so the test can add rows through its insertion
        // adapter directly.
        BestHashTagsDaoImpl dao = (BestHashTagsDaoImpl) database.hashTagsDao();
        // On an empty table the query returns the string "none", not null.
        assertEquals("none", io(() -> dao.getBestHashTag(true, 1)));

        BestHashTags rare = new BestHashTags("rain", true, 2, 0.0);
        BestHashTags common = new BestHashTags("sea", true, 9, 0.0);
        BestHashTags video = new BestHashTags("fire", false, 50, 0.0);
        io(() -> { dao.__insertionAdapterOfBestHashTags.insert(rare);
            dao.__insertionAdapterOfBestHashTags.insert(common);
            dao.__insertionAdapterOfBestHashTags.insert(video); return null; });
        // Among image tags, "sea" with count 9 beats "rain" with 2. "fire" has the highest count,
        // 50, but is not an image, so the true argument keeps it out.
        assertEquals("sea", io(() -> dao.getBestHashTag(true, 1)));
    }
}
