package app.wallpaper.media;

import com.hd.video.wallpaper.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * The folder of the downloaded media (wallpapers, videos) in the app's files: downloads and the
 * live wallpaper's video stay when the app closes.
 */
public final class MediaStorage {
    public static final MediaStorage instance = new MediaStorage();

    public File getDir() {
        File dir = new File(App.Companion.getContext().getFilesDir(), "media");
        dir.mkdirs();
        return dir;
    }

    /** The file name of a url: its last path segment, after the url's hash so sizes of one file differ. */
    public String toFileName(String url) {
        // The query is dropped from the name. For "a/b.jpg?w=1" the path is "a/b.jpg" and the name
        // is "<hex of the whole url's hash>_b.jpg". A url with no slash keeps its whole path.
        String path = url.split("\\?")[0];
        return Integer.toHexString(url.hashCode()) + "_" + path.substring(path.lastIndexOf('/') + 1);
    }

    /** Writes the body to the named file of the folder; on failure the file may not exist. */
    public File writeResponse(ResponseBody body, String fileName) {
        return writeResponse(body, getDir(), fileName);
    }

    /** Writes the body to the named file of the given folder; on failure the file may not exist. */
    public File writeResponse(ResponseBody body, File dir, String fileName) {
        File file = new File(dir, fileName);
        // Try-with-resources closes both streams, even when the copy fails part way.
        try (InputStream input = body.byteStream(); OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        } catch (Exception e) {
            // A partly written file is deleted, but the File is still returned, so callers check
            // exists().
            file.delete();
        }
        return file;
    }
}
