/*
 * Records one loaded page together with every item accumulated up to it.
 */
package jp.co.syvovio.movieplayer.feature.parts.adapter

const val PAGING_ITEM_DEFAULT_SIZE = 20

class PagingInfo<T> (
        var allItems: List<T>,
        val page: Int, // 1,2,3
        val start: Int, // index in allItems
        val size: Int, // page item count
        val isLast: Boolean = false, // last page
        var isUsed: Boolean = false
) {
    companion object {
        fun<T> from(org: PagingInfo<T>?, page: Int, items: List<T>, isLast: Boolean): PagingInfo<T>{
            val allItems = ArrayList(items)
            val start: Int
            // Page 1, or a missing previous page, starts a new list. Otherwise the new items
            // follow the earlier ones: 20 old plus 15 new gives 35 items, with start 20 and size
            // 15.
            if (org != null && page != 1){
                allItems.addAll(0, org.allItems)
                start = org.allItems.size
            } else {
                start = 0
            }
            return PagingInfo(allItems, page, start, items.size, isLast)
        }
    }
}
