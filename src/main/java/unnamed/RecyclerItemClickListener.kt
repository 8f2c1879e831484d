/*
 * Callback for a RecyclerView row that reports its position, a flag and its item.
 */
package unnamed

interface RecyclerItemClickListener<T> {
    fun click(position: Int, check: Boolean, item: T)
}
