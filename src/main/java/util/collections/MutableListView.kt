package util.collections

/**
 * Names a mutable list type; adds nothing beyond MutableList.
 */
interface MutableListView<E> : MutableList<E>
