package app.response

import com.hd.video.wallpaper.App
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.data.model.CategoryModel

/**
 * What a list shows when the server sends nothing: the categories named in the resources.
 */
object ResponseDefaults {

    @JvmStatic
    fun defaultData(): MutableList<CategoryModel> {
        val resources = App.getAppContext().resources
        val names = resources.getStringArray(R.array.default_category_names)
        // Ids and names pair by index, so the names array needs at least as many entries as the
        // ids array.
        return resources.getStringArray(R.array.default_category_ids)
            .mapIndexedTo(mutableListOf()) { index, id -> CategoryModel(id, names[index]) }
    }
}
