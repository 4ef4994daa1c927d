/*
 * Handles a click on a hashtag item from either the trending color list (index 0) or the
 * suggestion list (index 1) by running a search on the fragment and recording it. Each branch
 * fills the search view, remembers the item in currentHashtag, saves it to search history and
 * fills the shared EventTracker.searchRecord. Any other index throws.
 */
package com.hd.video.wallpaper.ui.search

import app.analytics.AnalyticsTracker
import app.analytics.EventReporter
import app.analytics.EventTracker
import app.analytics.ListSource
import app.analytics.SearchEvent

import com.hd.video.wallpaper.data.model.HashTags

class HashTagClickHandler(private val index: Int, private val fragment: SearchFragment): Function2<Int, HashTags, Unit> {

    override fun invoke(position: Int, item: HashTags) {
        when(index) {
            // Colour-trend click: the search runs on item.hashtag, while the search view shows
            // item.name.
            0 -> {
                val hashTagName = item.hashtag
                val queryKeyword = item.name
                hashTagName?.let {
                    // The search record is filled only when the hashtag is non-null.
                    EventTracker.searchRecord.apply {
                        keyword = it
                        hashtagId = item.id.toString()
                        type = "hashtag"
                    }
                }
                fragment.viewModel.setLastQueryHasSuggestion(true)
                fragment.searchWallpaper(hashTagName, false)
                fragment.dataBinding.searchView.setText(queryKeyword)
                fragment.currentHashtag = item
                fragment.dataBinding.searchView.setCurrentHashTags(hashTagName)
                fragment.viewModel.addToSearchHistory(hashTagName, queryKeyword)
                EventReporter.trackEvent(SearchEvent.SearchByColor)
                // Must follow searchWallpaper, which sets the track screen to SEARCH_RESULT at its
                // end; setting it here overrides that value.
                fragment.setTrackScreen(ListSource.HASH_TAG_SEARCH_TREND)
            }

            // Suggestion or history click: the branch runs the search, switches to the results
            // layout and hides the keyboard.
            1 -> {
                fragment.viewModel.setLastQueryHasSuggestion(true)
                fragment.dataBinding.searchView.setText(item.name)
                fragment.currentHashtag = item
                fragment.dataBinding.searchView.setCurrentHashTags(item.hashTag)
                // Falls back to the name when there is no hashtag; for example hashTag null and
                // name "cats" searches for "cats".
                val hashTagQuery = item.hashTag ?: item.name
                fragment.searchWallpaper(hashTagQuery, item.isTopDown)
                fragment.viewModel.addToSearchHistory(hashTagQuery, item.name, item.id)
                fragment.prepareSearchLayout()
                fragment.dataBinding.searchView.setShowKeyboard(false)
                // History items and suggestion items are logged under different event names and a
                // different "from" value in the search record.
                if (item.isHistory) {
                    AnalyticsTracker.trackEvent("e2_search_with_history")
                    if (hashTagQuery != null) {
                        EventTracker.searchRecord.apply {
                            keyword = hashTagQuery
                            from = "history"
                        }
                    }
                } else {
                    AnalyticsTracker.trackEvent("e2_search_with_hashtag")
                    if (hashTagQuery != null) {
                        EventTracker.searchRecord.apply {
                            keyword = hashTagQuery
                            from = "suggestion"
                        }
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }


}
