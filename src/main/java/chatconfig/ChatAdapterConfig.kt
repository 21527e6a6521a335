package chatconfig

/**
 * The chat list's paging setting. Its presence alone tells ChatBaseRecyclerAdapter to leave the
 * load-more row alone; no member of it is read.
 */
class ChatAdapterConfig
