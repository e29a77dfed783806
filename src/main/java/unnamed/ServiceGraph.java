/*
 * Wires a chat component's providers once, in the constructor, from the parent component's shared
 * dependencies plus three constructor arguments. Each MIME-style key is paired with a provider,
 * and the pairs are collected into a MimeRegistry, which then feeds the scoped historyProvider.
 * Two scoped cache loaders built from cacheConfig are shared by five handler providers. Those
 * handlers are keyed by handler class and passed to a ProvidersFactory, whose scoped result is
 * exposed as routeHandler. Steps run in dependency order, because later providers read fields
 * assigned earlier and a field is still null until its line runs.
 */
package unnamed;

import java.util.LinkedHashMap;
import javax.inject.Provider;

public final class ServiceGraph {

  /**
   * Every provider below draws its collaborators from this component's fields, so they must
   * already be set when the constructor runs.
   */
  public final SupportChatSdkComponent parent;
  public SwitchingProvider3 meId;
  public SwitchingProvider3 meUrl;
  public IndexedProvider meUrlPath;
  public IndexedProvider statusUrlPath;
  public CompositeProvider atomHistory;
  public IndexedProvider userAtom;
  public IndexedProvider userName;
  public IndexedProvider userTitle;
  public IndexedProvider userPhoto;
  public IndexedProvider userTyping;
  public SwitchingProvider3 messageId;
  public IndexedProvider messageAck;
  public HandlerProvider textPlain;
  public HandlerProvider imageAny;
  public HandlerProvider imageJpeg;
  public HandlerProvider imagePng;
  public HandlerProvider imageGif;
  public HandlerProvider videoAny;
  public HandlerProvider videoMp4;
  public HandlerProvider audioMpeg;
  public HandlerProvider applicationAny;
  public HandlerProvider applicationZip;
  public MimeRegistry mimeRegistry;
  /**
   * The only consumer of mimeRegistry here, so it reaches the registered key providers indirectly.
   */
  public Provider historyProvider;
  public Provider contactsLoader;
  public Provider userLoader;
  public SwitchingProvider chatRouter;
  public SwitchingProvider2 messageQueue;
  public SwitchingProvider2 contactStore;
  public CompositeProvider typeHandlers;
  public SwitchingProvider notifier;
  /**
   * Last field assigned. It depends on all five handler providers through the handler map.
   */
  public Provider routeHandler;

  /**
   * Field order is significant: moving a line above the assignment of a field it reads would
   * capture null instead of the provider.
   */
  public ServiceGraph(SupportChatSdkComponent parent, CacheConfig cacheConfig, ConfigProvider configProvider,
                     AppContext appContext) {
    this.parent = parent;
    this.meId = new SwitchingProvider3(parent.dispatcher, parent.scheduler, 4);
    this.meUrl = new SwitchingProvider3(parent.clockSource, parent.builder, 5);
    this.meUrlPath = new IndexedProvider(parent.scheduler, 14);
    this.statusUrlPath = new IndexedProvider(parent.scheduler, 21);
    this.atomHistory = new CompositeProvider(parent.validator, parent.encoder, parent.builder, parent.listener, 26);
    this.userAtom = new IndexedProvider(parent.mapper, 16);
    this.userName = new IndexedProvider(parent.mapper, 17);
    this.userTitle = new IndexedProvider(parent.mapper, 19);
    this.userPhoto = new IndexedProvider(parent.mapper, 18);
    this.userTyping = new IndexedProvider(parent.compressor, 20);
    this.messageId = new SwitchingProvider3(parent.validator, parent.formatter, 6);
    this.messageAck = new IndexedProvider(parent.validator, 15);
    // These ten handler providers take the same nine parent dependencies and differ only in the
    // trailing integer.
    this.textPlain = new HandlerProvider(parent.parser, parent.clockSource, parent.validator, parent.encoder, parent.compressor, parent.listener, parent.view, parent.mapper, parent.scheduler, 19);
    this.imageAny = new HandlerProvider(parent.parser, parent.clockSource, parent.validator, parent.encoder, parent.compressor, parent.listener, parent.view, parent.mapper, parent.scheduler, 18);
    this.imageJpeg = new HandlerProvider(parent.parser, parent.clockSource, parent.validator, parent.encoder, parent.compressor, parent.listener, parent.view, parent.mapper, parent.scheduler, 16);
    this.imagePng = new HandlerProvider(parent.parser, parent.clockSource, parent.validator, parent.encoder, parent.compressor, parent.listener, parent.view, parent.mapper, parent.scheduler, 17);
    this.imageGif = new HandlerProvider(parent.parser, parent.clockSource, parent.validator, parent.encoder, parent.compressor, parent.listener, parent.view, parent.mapper, parent.scheduler, 15);
    this.videoAny = new HandlerProvider(parent.parser, parent.clockSource, parent.validator, parent.encoder, parent.compressor, parent.listener, parent.view, parent.mapper, parent.scheduler, 21);
    this.videoMp4 = new HandlerProvider(parent.parser, parent.clockSource, parent.validator, parent.encoder, parent.compressor, parent.listener, parent.view, parent.mapper, parent.scheduler, 20);
    this.audioMpeg = new HandlerProvider(parent.parser, parent.clockSource, parent.validator, parent.encoder, parent.compressor, parent.listener, parent.view, parent.mapper, parent.scheduler, 12);
    this.applicationAny = new HandlerProvider(parent.parser, parent.clockSource, parent.validator, parent.encoder, parent.compressor, parent.listener, parent.view, parent.mapper, parent.scheduler, 13);
    this.applicationZip = new HandlerProvider(parent.parser, parent.clockSource, parent.validator, parent.encoder, parent.compressor, parent.listener, parent.view, parent.mapper, parent.scheduler, 14);
    int capacity = MimeRegistry.CAPACITY;
    // The initial size of 21 matches the 21 put calls that follow.
    MapBuilder mimeHandlers = new LinkedMapBuilder(21);
    // The "atom/me.id" key is bound to the meId field.
    mimeHandlers.put("atom/me.id", meId);
    mimeHandlers.put("atom/me.url.path", meUrlPath);
    mimeHandlers.put("status/me.url.path", statusUrlPath);
    mimeHandlers.put("atom/me.history", atomHistory);
    mimeHandlers.put("atom/user", userAtom);
    mimeHandlers.put("atom/user.name", userName);
    mimeHandlers.put("atom/user.title", userTitle);
    mimeHandlers.put("atom/user.photo", userPhoto);
    mimeHandlers.put("atom/user.typing", userTyping);
    mimeHandlers.put("atom/message.id", messageId);
    mimeHandlers.put("atom/message.ack", messageAck);
    mimeHandlers.put("text/plain", textPlain);
    // The wildcard key and the specific image keys are separate entries, each with its own
    // provider instance.
    mimeHandlers.put("image/*", imageAny);
    mimeHandlers.put("image/jpeg", imageJpeg);
    mimeHandlers.put("image/png", imagePng);
    mimeHandlers.put("image/gif", imageGif);
    mimeHandlers.put("video/*", videoAny);
    mimeHandlers.put("video/mp4", videoMp4);
    mimeHandlers.put("audio/mpeg", audioMpeg);
    mimeHandlers.put("application/*", applicationAny);
    mimeHandlers.put("application/zip", applicationZip);
    // The builder's map is cast to LinkedHashMap, so the registry sees entries in insertion order.
    // A builder whose map is any other type would throw ClassCastException here.
    this.mimeRegistry = new MimeRegistry((LinkedHashMap) mimeHandlers.map);
    // Must follow the mimeRegistry assignment, which it reads. The loader binding (index 0) is
    // wrapped by Providers.scoped, while the cacheStore binding (index 1) is passed unwrapped.
    this.historyProvider = Providers.scoped(new SwitchingProvider2(appContext, mimeRegistry, Providers.scoped(new BindingProvider(appContext, parent.loader, 0)), parent.cacheStore, new BindingProvider(appContext, parent.cacheStore, 1)));
    // Both loaders come from the same cacheConfig and differ only in the index argument, 1 here
    // and 0 for userLoader.
    this.contactsLoader = Providers.scoped(new CacheProvider(cacheConfig, 1));
    this.userLoader = Providers.scoped(new CacheProvider(cacheConfig, 0));
    // The loaders must be assigned before this line. Each of the five handlers from here to the
    // typeHandlers line receives the same two scoped loader instances.
    this.chatRouter = new SwitchingProvider(contactsLoader, userLoader, parent.clock, 3);
    // One scoped wrapper around JsonUtils.jsonMapper, shared by messageQueue and typeHandlers.
    Provider provider = Providers.scoped(JsonUtils.jsonMapper);
    this.messageQueue = new SwitchingProvider2(contactsLoader, userLoader, provider, parent.clock, parent.mapper, 16);
    this.contactStore = new SwitchingProvider2(userLoader, userLoader, parent.cacheStore, parent.clock, parent.mapper, 15);
    this.typeHandlers = new CompositeProvider(contactsLoader, userLoader, provider, parent.clock, 27);
    this.notifier = new SwitchingProvider(contactsLoader, userLoader, parent.dispatcher, 4);
    // Five put calls follow, one per handler class key.
    MapBuilder handlers = new LinkedMapBuilder(5, 0);
    handlers.put(ChatHandler.class, chatRouter);
    handlers.put(MessageHandler.class, messageQueue);
    handlers.put(ContactHandler.class, contactStore);
    handlers.put(TypeHandler.class, typeHandlers);
    handlers.put(NotifierHandler.class, notifier);
    // Cast as for the registry, so handler iteration follows the insertion order above.
    HandlerMapWrapper handlerMap = new HandlerMapWrapper((LinkedHashMap) handlers.map);
    // Combines configProvider with the class-keyed handler map, and wraps the factory in
    // Providers.scoped.
    this.routeHandler = Providers.scoped(new ProvidersFactory(configProvider, handlerMap, 5));
  }
}
