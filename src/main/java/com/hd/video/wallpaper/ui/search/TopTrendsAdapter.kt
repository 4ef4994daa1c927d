package com.hd.video.wallpaper.ui.search

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.hd.video.wallpaper.data.model.HashTags
import com.hd.video.wallpaper.databinding.ItemCollectionViewColorBinding
import com.hd.video.wallpaper.databinding.ItemRecyclerViewSearchFragmentBinding
import com.hd.video.wallpaper.databinding.ItemSearchThemeSuggestionBinding

/**
 * The trends grid of the search tab: a "color" title and the colour strip when there are colours,
 * then a "hashtag" title and the hashtag tiles. Titles and the strip take a whole row.
 */
class TopTrendsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Tile backgrounds, taken in turn by hashtag index modulo 4.
     */
    private val colors = intArrayOf(
        Color.parseColor("#455A64"), Color.parseColor("#5D4037"),
        Color.parseColor("#37474F"), Color.parseColor("#4A148C")
    )
    private val options = RequestOptions().centerCrop()
    private var requestManager: RequestManager? = null
    private var marginItem = 0
    private var onClickColor: ((Int, HashTags) -> Unit)? = null
    private var onClickedItem: ((View, Int, HashTags) -> Unit)? = null
    private var onDataChanged: (() -> Unit)? = null
    private var isHiddenAd = false

    private var listColor: List<HashTags>? = null
    val listHashTags = mutableListOf<HashTags>()

    fun setRequestManager(requestManager: RequestManager) {
        this.requestManager = requestManager
    }

    fun setMarginItem(marginItem: Int) {
        this.marginItem = marginItem
    }

    fun setOnClickColor(onClickColor: ((Int, HashTags) -> Unit)?) {
        this.onClickColor = onClickColor
    }

    fun setOnClickedItem(onClickedItem: ((View, Int, HashTags) -> Unit)?) {
        this.onClickedItem = onClickedItem
    }

    fun setOnDataChanged(onDataChanged: (() -> Unit)?) {
        this.onDataChanged = onDataChanged
    }

    fun showOrHideAd(isHidden: Boolean) {
        isHiddenAd = isHidden
    }

    fun getListColor(): List<HashTags>? = listColor

    fun setData(colorList: List<HashTags>?, hashTags: List<HashTags>) {
        // An empty colour list counts as none, so neither the colour title nor the strip shows.
        listColor = colorList?.takeIf { it.isNotEmpty() }
        listHashTags.clear()
        listHashTags.addAll(hashTags)
        notifyDataSetChanged()
        onDataChanged?.invoke()
    }

    fun isEmpty() = listHashTags.isEmpty() && listColor == null

    /** Rows before the hashtag tiles: the colour title and strip, then the hashtag title. */
    private fun headerCount() = if (listColor != null) 3 else 1

    /**
     * With colours, row 0 is a title, row 1 the strip, row 2 a title and hashtags start at 3.
     * Without colours, row 0 is the title and hashtags start at 1. The strip check must come
     * before the header range.
     */
    override fun getItemViewType(position: Int): Int = when {
        listColor != null && position == 1 -> TYPE_COLOR
        position < headerCount() -> TYPE_TITLE
        else -> TYPE_HASHTAG
    }

    /**
     * With no data there are no rows at all, not even a title.
     */
    override fun getItemCount() = if (isEmpty()) 0 else headerCount() + listHashTags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_TITLE -> TitleViewHolder(ItemCollectionViewColorBinding.inflate(inflater, parent, false))
            TYPE_COLOR -> ColorListViewHolder(
                ItemRecyclerViewSearchFragmentBinding.inflate(inflater, parent, false), onClickColor
            )
            else -> SearchSuggestionViewHolder(
                ItemSearchThemeSuggestionBinding.inflate(inflater, parent, false), onClickedItem, options
            ).apply {
                // Three tiles per row and four margins. Width 1080 with margin 12 gives (1080 -
                // 48) / 3 = 344.
                itemView.layoutParams.height = (AppConfig.screenWidth() - marginItem * 4) / 3
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The strip and the tiles stay unbound until setRequestManager is called.
        when (holder) {
            is TitleViewHolder -> holder.bindData(position, listColor)
            is ColorListViewHolder -> requestManager?.let { holder.bindData(it, colors, listColor) }
            is SearchSuggestionViewHolder -> requestManager?.let {
                val index = position - headerCount()
                // With colours, position 5 is hashtag 2 and takes colours[2].
                holder.bindData(position, listHashTags[index], colors[index % colors.size], it)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Without a GridLayoutManager the spans are left as they are. Otherwise titles and the
        // strip take a whole row.
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) =
                if (getItemViewType(position) == TYPE_HASHTAG) 1 else layoutManager.spanCount
        }
    }

    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_COLOR = 1
        const val TYPE_HASHTAG = 2
    }
}
