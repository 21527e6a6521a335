package app.viewholder

/** The inner lists' touch rule (a mostly horizontal drag stays in the row), as the chat suggestions row names it. */
typealias ItemTouchListener = chat.ChatTouchInterceptor
