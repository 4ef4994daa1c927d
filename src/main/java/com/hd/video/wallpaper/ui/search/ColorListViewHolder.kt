/*
 * Holds an outer list row that contains a horizontal RecyclerView of colour tags. bindData joins
 * ColorLayoutResolver, ColorItemBinder and ColorAdapter, fills the adapter, and forwards item taps
 * to onClickColor.
 */
package com.hd.video.wallpaper.ui.search

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.hd.video.wallpaper.App
import com.hd.video.wallpaper.data.model.HashTags
import com.hd.video.wallpaper.data.model.WallpaperModel
import com.hd.video.wallpaper.databinding.ItemRecyclerViewSearchFragmentBinding
import com.hd.video.wallpaper.ui.base.adapter.BaseAdapterList

class ColorListViewHolder(
    dataBinding: ItemRecyclerViewSearchFragmentBinding,
    private val onClickColor: ((color: Int, hashTags: HashTags) -> Unit)?
) : BaseAdapterList.BaseViewHolder<WallpaperModel, ItemRecyclerViewSearchFragmentBinding>(dataBinding) {

    private var rvColor: RecyclerView? = null
    private var colorAdapter: ColorAdapter? = null
    /**
     * Each call replaces the layout manager and builds a new adapter, so anything in the previous
     * adapter is dropped on rebind. colorList reaches ColorItemBinder, so it must be non-empty.
     */
    fun bindData(
        requestManager: RequestManager,
        colorList: IntArray,
        listColor: List<HashTags>?
    ) {
        rvColor = dataBinding.recyclerView
        dataBinding.recyclerView.layoutManager =
            LinearLayoutManager(App.context(), LinearLayoutManager.HORIZONTAL, false)

        val layoutCb = ColorLayoutResolver
        val onBind =  ColorItemBinder(colorList, requestManager)
        colorAdapter =
            ColorAdapter(
                layoutCb,
                onBind
            )
        // Data is loaded before the adapter is attached. A null listColor skips setData entirely.
        listColor?.let { colorAdapter?.setData(it) }
        dataBinding.recyclerView.adapter = colorAdapter

        // Taps on a colour cell go straight to onClickColor. A null callback is passed through
        // unchanged.
        colorAdapter?.setOnClickedItem(onClickColor)

    }

}
