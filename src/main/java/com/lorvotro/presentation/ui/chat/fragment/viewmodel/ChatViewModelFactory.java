/*
 * Builds a new ChatViewModel on every get(). Each provider is asked for its dependency at that
 * moment. The first 23 values go to the constructor in order, and the last four are assigned to
 * fields afterwards. The providers are raw types, so nothing checks what they supply until get()
 * casts each result. A provider of the wrong type throws ClassCastException at that point, not
 * when the factory is built. Whether two view models share a use case depends on how each Provider
 * scopes its value.
 */
package com.lorvotro.presentation.ui.chat.fragment.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.chat.usecase.ArchiveChatUseCase;
import app.chat.usecase.ChatUnblockUseCase;
import app.chat.usecase.ClearChatUrlUseCase;
import app.chat.usecase.CreateChatUseCase;
import app.chat.usecase.DiscardShowChatRateUseCase;
import app.chat.usecase.GetChatCachedItemUseCase;
import app.chat.usecase.GetChatDetailsUseCase;
import app.chat.usecase.GetChatMessagesUseCase;
import app.chat.usecase.GetChatRateDialogConfigUseCase;
import app.chat.usecase.GetChatUnreadUseCase;
import app.chat.usecase.LoadChatHistoryUseCase;
import app.chat.usecase.MarkChatAsReadUseCase;
import app.chat.usecase.SendMessageUseCase;
import app.chat.usecase.UploadChatImageUseCase;
import app.chat.usecase2.ObserveChatCommonUseCase;
import app.chat.usecase2.ObserveXmppConnectionUseCase;
import app.nps.usecase.SubmitNpsFeedback;
import com.lorvotro.analytics.base.EventDispatcher;
import com.lorvotro.common.util.NightModeHelper;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.domain.usecases.notifications.RemoveRoomUseCase;
import com.lorvotro.presentation.common.util.ImageProvider2;
import dranolin.GetDranoLinStatusUseCase;
import dranolin.SetDranoLinStatusUseCase;
import system.info.SystemInfoFetchUseCase;
import usecases.SubmitContactInfoUseCase;

// Builds the chat screen's ChatViewModel from the graph's providers (ChatFragmentSubcomponentImpl).
public final class ChatViewModelFactory implements Factory {
  /**
   * Each of these providers is read only in get(). They are final, so the set cannot change after
   * construction.
   */
  public final Provider observeXmppConnectionUseCaseProvider;

  public final Provider sendMessageUseCaseProvider;

  public final Provider getChatMessagesUseCaseProvider;

  public final Provider loadChatHistoryUseCaseProvider;

  public final Provider getChatDetailsUseCaseProvider;

  public final Provider markChatAsReadUseCaseProvider;

  public final Provider archiveChatUseCaseProvider;

  public final Provider submitContactInfoUseCaseProvider;

  public final Provider getChatUnreadUseCaseProvider;

  public final Provider removeRoomUseCaseProvider;

  public final Provider observeChatCommonUseCaseProvider;

  public final Provider getDranoLinStatusUseCaseProvider;

  public final Provider setDranoLinStatusUseCaseProvider;

  public final Provider chatUnblockUseCaseProvider;

  public final Provider uploadChatImageUseCaseProvider;

  /**
   * The only constructor dependency whose type is not imported: ChatMessagesTransformer comes from
   * this package.
   */
  public final Provider chatMessagesTransformerProvider;

  public final Provider imageProvider2Provider;

  public final Provider submitNpsFeedbackProvider;

  public final Provider createChatUseCaseProvider;

  public final Provider discardShowChatRateUseCaseProvider;

  public final Provider getChatCachedItemUseCaseProvider;

  public final Provider clearChatUrlUseCaseProvider;

  public final Provider getChatRateDialogConfigUseCaseProvider;

  /**
   * First of the four field-injected dependencies. Its value is cast to EventDispatcher and stored
   * in analytics.
   */
  public final Provider analyticsProvider;

  /**
   * Its value is cast to SystemInfoFetchUseCase and stored in connectivityUseCase.
   */
  public final Provider connectivityUseCaseProvider;

  /**
   * Its value is cast to PreferencesStore and stored in preferencesHelper.
   */
  public final Provider preferencesHelperProvider;

  /**
   * Its value is cast to NightModeHelper and stored in themeHelper.
   */
  public final Provider themeHelperProvider;

  // The arguments follow the ChatViewModel constructor order, then the four base fields.
  public ChatViewModelFactory(Provider observeXmppConnectionUseCaseProvider, Provider sendMessageUseCaseProvider, Provider getChatMessagesUseCaseProvider, Provider loadChatHistoryUseCaseProvider, Provider getChatDetailsUseCaseProvider, Provider markChatAsReadUseCaseProvider, Provider archiveChatUseCaseProvider, Provider submitContactInfoUseCaseProvider, Provider getChatUnreadUseCaseProvider, Provider removeRoomUseCaseProvider, Provider observeChatCommonUseCaseProvider, Provider getDranoLinStatusUseCaseProvider, Provider setDranoLinStatusUseCaseProvider, Provider chatUnblockUseCaseProvider, Provider uploadChatImageUseCaseProvider, Provider chatMessagesTransformerProvider, Provider imageProvider2Provider, Provider submitNpsFeedbackProvider, Provider createChatUseCaseProvider, Provider discardShowChatRateUseCaseProvider, Provider getChatCachedItemUseCaseProvider, Provider clearChatUrlUseCaseProvider, Provider getChatRateDialogConfigUseCaseProvider, Provider analyticsProvider, Provider connectivityUseCaseProvider, Provider preferencesHelperProvider, Provider themeHelperProvider) {
    // Only stores the providers. No dependency is created until get() runs.
    this.observeXmppConnectionUseCaseProvider = observeXmppConnectionUseCaseProvider;
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
    this.getChatMessagesUseCaseProvider = getChatMessagesUseCaseProvider;
    this.loadChatHistoryUseCaseProvider = loadChatHistoryUseCaseProvider;
    this.getChatDetailsUseCaseProvider = getChatDetailsUseCaseProvider;
    this.markChatAsReadUseCaseProvider = markChatAsReadUseCaseProvider;
    this.archiveChatUseCaseProvider = archiveChatUseCaseProvider;
    this.submitContactInfoUseCaseProvider = submitContactInfoUseCaseProvider;
    this.getChatUnreadUseCaseProvider = getChatUnreadUseCaseProvider;
    this.removeRoomUseCaseProvider = removeRoomUseCaseProvider;
    this.observeChatCommonUseCaseProvider = observeChatCommonUseCaseProvider;
    this.getDranoLinStatusUseCaseProvider = getDranoLinStatusUseCaseProvider;
    this.setDranoLinStatusUseCaseProvider = setDranoLinStatusUseCaseProvider;
    this.chatUnblockUseCaseProvider = chatUnblockUseCaseProvider;
    this.uploadChatImageUseCaseProvider = uploadChatImageUseCaseProvider;
    this.chatMessagesTransformerProvider = chatMessagesTransformerProvider;
    this.imageProvider2Provider = imageProvider2Provider;
    this.submitNpsFeedbackProvider = submitNpsFeedbackProvider;
    this.createChatUseCaseProvider = createChatUseCaseProvider;
    this.discardShowChatRateUseCaseProvider = discardShowChatRateUseCaseProvider;
    this.getChatCachedItemUseCaseProvider = getChatCachedItemUseCaseProvider;
    this.clearChatUrlUseCaseProvider = clearChatUrlUseCaseProvider;
    this.getChatRateDialogConfigUseCaseProvider = getChatRateDialogConfigUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.themeHelperProvider = themeHelperProvider;
  }

  /**
   * Nothing is cached: each call runs construction and the field assignments again and returns a
   * separate instance.
   */
  @Override
  public final Object get() {
    // Arguments must follow ChatViewModel's parameter order. Because of the explicit casts,
    // passing a provider in the wrong slot still compiles and fails only at run time with
    // ClassCastException.
    ChatViewModel instance = new ChatViewModel((ObserveXmppConnectionUseCase) observeXmppConnectionUseCaseProvider.get(), (SendMessageUseCase) sendMessageUseCaseProvider.get(), (GetChatMessagesUseCase) getChatMessagesUseCaseProvider.get(), (LoadChatHistoryUseCase) loadChatHistoryUseCaseProvider.get(), (GetChatDetailsUseCase) getChatDetailsUseCaseProvider.get(), (MarkChatAsReadUseCase) markChatAsReadUseCaseProvider.get(), (ArchiveChatUseCase) archiveChatUseCaseProvider.get(), (SubmitContactInfoUseCase) submitContactInfoUseCaseProvider.get(), (GetChatUnreadUseCase) getChatUnreadUseCaseProvider.get(), (RemoveRoomUseCase) removeRoomUseCaseProvider.get(), (ObserveChatCommonUseCase) observeChatCommonUseCaseProvider.get(), (GetDranoLinStatusUseCase) getDranoLinStatusUseCaseProvider.get(), (SetDranoLinStatusUseCase) setDranoLinStatusUseCaseProvider.get(), (ChatUnblockUseCase) chatUnblockUseCaseProvider.get(), (UploadChatImageUseCase) uploadChatImageUseCaseProvider.get(), (ChatMessagesTransformer) chatMessagesTransformerProvider.get(), (ImageProvider2) imageProvider2Provider.get(), (SubmitNpsFeedback) submitNpsFeedbackProvider.get(), (CreateChatUseCase) createChatUseCaseProvider.get(), (DiscardShowChatRateUseCase) discardShowChatRateUseCaseProvider.get(), (GetChatCachedItemUseCase) getChatCachedItemUseCaseProvider.get(), (ClearChatUrlUseCase) clearChatUrlUseCaseProvider.get(), (GetChatRateDialogConfigUseCase) getChatRateDialogConfigUseCaseProvider.get());
    // Set after the constructor returns, so the constructor body must not use them.
    instance.analytics = (EventDispatcher) analyticsProvider.get();
    // These are plain field writes, and all four are done before get() returns, so a caller never
    // receives an instance with them unset.
    instance.connectivityUseCase = (SystemInfoFetchUseCase) connectivityUseCaseProvider.get();
    instance.preferencesHelper = (PreferencesStore) preferencesHelperProvider.get();
    instance.themeHelper = (NightModeHelper) themeHelperProvider.get();
    // The instance is returned with every dependency in place, but the constructor body itself ran
    // before the four fields were assigned.
    return instance;
  }
}
