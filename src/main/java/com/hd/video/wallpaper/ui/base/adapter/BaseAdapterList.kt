/*
 * Holds an immutable list; assigning data through the property, setData or remove always refreshes
 * every row. Each holder is inflated with the layout that layoutCb returns for its view type.
 * Binding runs onBindView, then the holder's onBind, then sets a click listener. One scroll
 * listener is added to each RecyclerView the adapter is attached to, and it forwards to the
 * setOnScrolled callback.
 */
package com.hd.video.wallpaper.ui.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of T shown through data bindings: [layoutCb] gives the layout of a view type and
 * [onBindView] binds an item into its binding.
 */
open class BaseAdapterList<T, B : ViewDataBinding>(
    private val layoutCb: ((Int) -> Int)?,
    private val onBindView: ((B, T, Int) -> Unit)? = null
) : RecyclerView.Adapter<BaseAdapterList.BaseViewHolder<T, B>>() {

    open class BaseViewHolder<T, B : ViewDataBinding>(val dataBinding: B) :
        RecyclerView.ViewHolder(dataBinding.root) {
        open fun onBind(data: T) {}
    }

    var data: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var enabled = true
    private var clickedItem: ((Int, T) -> Unit)? = null
    private var scrolled: ((RecyclerView, Int, Int) -> Unit)? = null
    /**
     * Using one shared object lets removeOnScrollListener find the same listener that was added.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrolled?.invoke(recyclerView, dx, dy)
        }
    }

    val onClickedItem: ((Int, T) -> Unit)? get() = clickedItem

    fun setOnClickedItem(onClickedItem: ((Int, T) -> Unit)?) {
        clickedItem = onClickedItem
    }

    fun setOnScrolled(onScrolled: ((RecyclerView, Int, Int) -> Unit)?) {
        scrolled = onScrolled
    }

    /**
     * Renamed for Java, because the data property's setter already has the JVM signature
     * setData(List).
     */
    @JvmName("replaceData")
    fun setData(list: List<T>) {
        data = list
    }

    fun getData(position: Int): T = data[position]

    fun isEmpty() = data.isEmpty()

    fun remove(position: Int) {
        if (position !in data.indices) return
        // Copies the list, removes the item and reassigns it, so the setter's full refresh runs.
        // Out-of-range positions are ignored.
        data = data.toMutableList().apply { removeAt(position) }
    }

    /** Whether a tap on an item is passed to [onClickedItem]. */
    open fun isEnabled(): Boolean = enabled

    open fun setEnabled(isEnabled: Boolean) {
        enabled = isEnabled
    }

    override fun getItemCount() = data.size

    /**
     * layoutCb must be given, because the !! throws when it is null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T, B> =
        BaseViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), layoutCb!!.invoke(viewType), parent, false
            )
        )

    override fun onBindViewHolder(holder: BaseViewHolder<T, B>, position: Int) {
        val item = getData(position)
        onBindView?.invoke(holder.dataBinding, item, position)
        holder.onBind(item)
        holder.itemView.setOnClickListener {
            // isEnabled is checked at tap time, so disabling takes effect without rebinding. The
            // position and item are the ones captured when the row was bound.
            if (isEnabled()) clickedItem?.invoke(position, item)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
