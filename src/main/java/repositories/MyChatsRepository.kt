package repositories

import io.reactivex.Completable


interface MyChatsRepository {
    fun chats(chatTypes: String?, isBuyer: Boolean?): Any

    /** Fetches one page of rooms from the server into the stored list (clear drops the old ones first). */
    fun sendMessage(
        page: Int, clear: Boolean, type: String?, isOwner: Boolean?,
        paid: Boolean?, sending: Boolean?, ended: Boolean?, settled: Boolean?
    ): Completable
}
