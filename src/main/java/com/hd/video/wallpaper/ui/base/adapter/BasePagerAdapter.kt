/*
 * Makes a new holder on each instantiateItem, records it by position in a SparseArray, binds it
 * and adds its view. destroyItem removes the view, drops the record only if it still points at
 * that holder, then calls onRecycleViewHolder. getItemPosition always returns POSITION_NONE, so
 * every notifyDataSetChanged has the ViewPager destroy and re-create its pages.
 */
package com.hd.video.wallpaper.ui.base.adapter

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * A ViewPager adapter of view holders: one holder per page, made and bound when the page is
 * instantiated and recycled when it is destroyed.
 */
abstract class BasePagerAdapter<T, VH : BasePagerAdapter.ViewHolder> : PagerAdapter() {

    open class ViewHolder(val itemView: View)

    val listData = mutableListOf<T>()
    private val viewHolders = SparseArray<VH>()
    private var enabled = true
    var currentPosition = 0
    var context: Context? = null
    var onClickedItem: ((Int, T) -> Unit)? = null

    abstract fun onCreateViewHolder(container: ViewGroup, viewType: Int): VH
    abstract fun onBindViewHolder(holder: VH, position: Int)

    open fun getItemViewType(position: Int) = 0

    open fun onRecycleViewHolder(holder: VH) {}

    open fun setData(list: List<T>) {
        listData.clear()
        listData.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(vararg items: T) {
        listData.addAll(items)
        notifyDataSetChanged()
    }

    open fun getData(position: Int): T = listData[position]

    open fun isEnabled() = enabled

    open fun setEnabled(isEnabled: Boolean) {
        enabled = isEnabled
    }

    fun getViewHolder(position: Int): VH? = viewHolders[position]

    fun getAllViewHolders(): List<VH> = (0 until viewHolders.size()).map { viewHolders.valueAt(it) }

    override fun getCount() = listData.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Null until the first page is built.
        context = container.context
        val holder = onCreateViewHolder(container, getItemViewType(position))
        // A later holder for the same position overwrites this entry.
        viewHolders.put(position, holder)
        onBindViewHolder(holder, position)
        container.addView(holder.itemView)
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val holder = `object` as VH
        container.removeView(holder.itemView)
        // The identity check keeps the entry when a newer holder was recorded for this position
        // before the old one was destroyed.
        if (viewHolders[position] === holder) viewHolders.remove(position)
        onRecycleViewHolder(holder)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        // Follows the page the ViewPager marks as primary.
        currentPosition = position
    }

    override fun isViewFromObject(view: View, `object`: Any) = (`object` as ViewHolder).itemView === view

    override fun getItemPosition(`object`: Any) = POSITION_NONE
}
