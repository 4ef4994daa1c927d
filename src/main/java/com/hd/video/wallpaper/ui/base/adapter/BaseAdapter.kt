package com.hd.video.wallpaper.ui.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of T; subclasses make and bind the holders.
 */
abstract class BaseAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val listData = mutableListOf<T>()
    var onClickedItem: ((View, Int, T) -> Unit)? = null

    /**
     * Copies the items of list, so later changes to list are not seen. Every row is redrawn.
     */
    open fun setData(list: List<T>) {
        listData.clear()
        listData.addAll(list)
        notifyDataSetChanged()
    }

    open fun getData(position: Int): T = listData[position]

    override fun getItemCount() = listData.size
}
