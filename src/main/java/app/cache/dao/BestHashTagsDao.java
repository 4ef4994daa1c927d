package app.cache.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

/**
 * Room DAO of Best_Hash_Tags; BestHashTagsDaoImpl holds its statements.
 */
@Dao
public abstract class BestHashTagsDao {

    @Query("SELECT hash_tags FROM Best_Hash_Tags WHERE is_image = :isImage ORDER BY count DESC LIMIT :limit")
    public abstract List<String> getHashTags(boolean isImage, int limit);

    /**
     * The most counted hashtags joined by commas, or "none" when there is none yet.
     */
    public String getBestHashTag(boolean isImage, int limit) {
        List<String> hashTags = getHashTags(isImage, limit);
        return hashTags.isEmpty() ? "none" : android.text.TextUtils.join(",", hashTags);
    }
}
