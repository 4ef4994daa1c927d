package com.hd.video.wallpaper.ui.base.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.hd.video.wallpaper.ui.base.fragment.BaseFragment

/**
 * The pages of a ViewPager, each a fragment with an optional title.
 */
@Suppress("DEPRECATION")
class BaseFragmentPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    private val fragments = mutableListOf<BaseFragment>()
    /**
     * Kept parallel to fragments: title i belongs to page i, and null means no title.
     */
    private val titles = mutableListOf<String?>()

    fun addData(vararg fragment: BaseFragment) {
        fragment.forEach { addData(null, it) }
    }

    fun addData(pages: List<Pair<String, BaseFragment>>) {
        pages.forEach { addData(it.first, it.second) }
    }

    fun addData(title: String?, fragment: BaseFragment) {
        fragments.add(fragment)
        titles.add(title)
        // Each page added notifies the pager once, including pages added through the vararg and
        // list forms.
        notifyDataSetChanged()
    }

    fun getFragment(position: Int): BaseFragment = fragments[position]

    /**
     * Null past the last page, where getFragment throws.
     */
    fun findFragment(position: Int): BaseFragment? = fragments.getOrNull(position)

    /**
     * A copy, so callers cannot change the pages through it.
     */
    fun getAllFragments(): List<BaseFragment> = fragments.toList()

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size

    /** Each fragment its own id, so that pages rebuilt with new fragments add them instead of finding the old. */
    override fun getItemId(position: Int) = System.identityHashCode(fragments[position]).toLong()

    override fun getPageTitle(position: Int): CharSequence? = titles[position]
}
