/*
 * Lists search suggestions, each with a trailing button whose icon and action depend on isHistory.
 * History rows show a close icon, and a tap reports them to onDeleteItem and then removes them.
 * Other rows show a next icon and report a tap to onClickNewText. Both callbacks are assigned by
 * the owner after construction. If either is null, the tap does nothing except the removal of
 * history rows.
 */
package com.hd.video.wallpaper.ui.search

import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.data.model.HashTags
import com.hd.video.wallpaper.databinding.ItemSuggestSearchBinding
import com.hd.video.wallpaper.ui.base.adapter.BaseAdapterList

class SearchSuggestionAdapter :
    BaseAdapterList<HashTags, ItemSuggestSearchBinding>(SuggestionLayoutResolver) {
    var onDeleteItem: ((o: HashTags, pos:Int) -> Unit)? = null
    var onClickNewText: ((o: HashTags,pos:Int) -> Unit)? = null

    /**
     * position is captured when binding; if items shift without a rebind, the click handler acts on a
     * stale index.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<HashTags, ItemSuggestSearchBinding>, position: Int) {
        // The base binding runs first, and the name text and button set here are applied on top of
        // it.
        super.onBindViewHolder(holder, position)
        val item = getData(position)
        holder.dataBinding.let {
            it.name.text = item.name
            it.utilButton.apply {
                val icon: Int
                if (item.isHistory) {
                    icon = R.drawable.ic_close
                } else {
                    icon = R.drawable.ic_next
                }
                setImageResource(icon)

            }
            // setOnClickListener replaces the listener left by any previous binding, so a recycled
            // view does not keep the old item's action.
            it.utilButton.setOnClickListener {
                if (item.isHistory) {
                    onDeleteItem?.invoke(item,position)
                    // The callback runs before remove, so it receives the index the item had when
                    // it was bound.
                    remove(position)
                } else {
                    onClickNewText?.invoke(item,position)
                }
            }

        }

    }

}
