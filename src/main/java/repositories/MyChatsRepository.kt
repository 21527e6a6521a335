package repositories


interface MyChatsRepository {
    fun chats(chatTypes: String?, isBuyer: Boolean?): Any
}
