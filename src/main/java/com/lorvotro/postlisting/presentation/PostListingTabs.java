/*
 * Two shared ChatProviderFactory instances, created once at class load with the arguments 1 and 2.
 */
package com.lorvotro.postlisting.presentation;

import com.lorvotro.data.network.chat.ChatProviderFactory;

public abstract class PostListingTabs {
    public static final ChatProviderFactory typeOne = new ChatProviderFactory(1);
    public static final ChatProviderFactory typeTwo = new ChatProviderFactory(2);
}
