package app.cache.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.hd.video.wallpaper.data.db.BestHashTags;

import java.util.List;

/**
 * Room DAO of Best_Hash_Tags; BestHashTagsDaoImpl holds its statements.
 */
@Dao
public abstract class BestHashTagsDao {

    /**
     * Highest count first. limit caps how many come back, and ties come in no set order.
     */
    @Query("SELECT hash_tags FROM Best_Hash_Tags WHERE is_image = :isImage ORDER BY count DESC LIMIT :limit")
    public abstract List<String> getHashTags(boolean isImage, int limit);

    @Insert
    public abstract void insert(BestHashTags hashTags);

    @Update
    public abstract void update(BestHashTags hashTags);

    @Query("SELECT * FROM Best_Hash_Tags WHERE hash_tags = :hashTags AND is_image = :isImage LIMIT 1")
    public abstract BestHashTags find(String hashTags, boolean isImage);

    /** Counts one more opening of a wallpaper with the hashtag: its row gets one more, or a first row is added. */
    public void count(String hashTags, boolean isImage) {
        // Looks up the row for this exact hashtag and image flag. New rows start at count 1.
        BestHashTags row = find(hashTags, isImage);
        if (row == null) {
            insert(new BestHashTags(hashTags, isImage, 1, 0.0));
        } else {
            row.setCount(row.getCount() + 1);
            update(row);
        }
    }

    /**
     * The most counted hashtags joined by commas, or "none" when there is none yet.
     */
    public String getBestHashTag(boolean isImage, int limit) {
        List<String> hashTags = getHashTags(isImage, limit);
        // Example: the tags "sea" and "sky" give "sea,sky".
        return hashTags.isEmpty() ? "none" : android.text.TextUtils.join(",", hashTags);
    }
}
