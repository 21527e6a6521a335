/*
 * Holds three shared ChatProviderFactory instances, built with the integer arguments 5, 6 and 7,
 * that callers reuse instead of constructing their own.
 */
package app.factory;

import com.lorvotro.data.network.chat.ChatProviderFactory;

public abstract class ChatMessageTypes {
   public static final ChatProviderFactory chatTypeOne =  new ChatProviderFactory(5);
   public static final ChatProviderFactory chatTypeTwo =  new ChatProviderFactory(6);
   public static final ChatProviderFactory chatTypeThree =  new ChatProviderFactory(7);


}
