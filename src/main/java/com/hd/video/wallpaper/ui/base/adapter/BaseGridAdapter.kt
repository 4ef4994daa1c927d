/*
 * Keeps the item list, replaces it as a whole in setData, and attaches each item's click after the
 * subclass's onBindView has run. requestManager is lateinit and must be set before anything reads
 * it.
 */
package com.hd.video.wallpaper.ui.base.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

/**
 * A grid of T whose images load through [requestManager]; a tap goes to the item click callback.
 */
abstract class BaseGridAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var requestManager: RequestManager
    var requestOptions = RequestOptions().centerCrop()
    val listData = mutableListOf<T>()
    var marginItem = 0
    private var canLoadMore = true
    private var clickedItem: ((View, Int, T) -> Unit)? = null

    abstract fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    abstract fun onBindView(holder: RecyclerView.ViewHolder, position: Int)

    fun setOnClickedItem(onClickedItem: ((View, Int, T) -> Unit)?) {
        clickedItem = onClickedItem
    }

    /** Whether more pages may still be asked for. */
    fun canLoadMoreData(canLoadMore: Boolean) {
        this.canLoadMore = canLoadMore
    }

    fun isEmpty() = listData.isEmpty()

    open fun setData(list: MutableList<T>) {
        listData.clear()
        listData.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = listData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = onCreateView(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindView(holder, position)
        holder.itemView.setOnClickListener { view ->
            val adapterPosition = holder.adapterPosition
            if (adapterPosition in listData.indices) clickedItem?.invoke(view, adapterPosition, listData[adapterPosition])
        }
    }
}
