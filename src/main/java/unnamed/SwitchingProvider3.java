/*
 * A Provider that builds one of eleven object types, chosen by a fixed selector, taking
 * constructor arguments from two wrapped providers. Each get call asks the wrapped providers again
 * and constructs a new instance, so nothing is kept between calls.
 */
package unnamed;

import javax.inject.Provider;

public final class SwitchingProvider3 implements Provider {
   /**
    * Fixed at construction; values 0 to 9 pick their own cases, and any other value, negatives
    * included, falls to the default branch.
    */
   public final int selector;
   public final Provider first;
   public final Provider second;

   /**
    * Argument order is first, second, selector. The providers must yield the types the chosen case
    * casts to, or get throws ClassCastException.
    */
   public SwitchingProvider3(Provider first, Provider second, int selector) {
      this.selector = selector;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object get() {
      int selector = this.selector;
      Provider second = this.second;
      Provider first = this.first;
      switch (selector) {
         case 0: {
            AppDataRepository coordinator = (AppDataRepository)first.get();
            UserRepository repository = (UserRepository)second.get();
            // Constructor argument order differs by case: here the second provider's value comes
            // first, while cases 1 and 2 put the first provider's value first.
            return new UserRepositoryUseCase(repository, coordinator);
         }
         case 1: {
            AppDataRepository coordinator = (AppDataRepository)first.get();
            InitializeExecutorUseCase useCase = (InitializeExecutorUseCase)second.get();
            return new AppDataInitializer(coordinator, useCase);
         }
         case 2: {
            AppDataRepository coordinator = (AppDataRepository)first.get();
            TokenStateSource source = (TokenStateSource)second.get();
            return new TokenStateUseCase(coordinator, source);
         }
         case 3: {
            WidgetContext context = (WidgetContext)first.get();
            SchedulerProvider schedulers = (SchedulerProvider)second.get();
            return new PushDelegate(context, schedulers);
         }
         case 4: {
            WidgetContext context = (WidgetContext)first.get();
            ChatStorage storage = (ChatStorage)second.get();
            return new WidgetStorage(context, storage);
         }
         case 5: {
            ItemHolder holder = (ItemHolder)first.get();
            // Case 5 passes the second provider itself instead of calling get on it, so that
            // provider is not invoked here.
            return new ItemUseCase(holder, second);
         }
         case 6: {
            MessageRepository repository = (MessageRepository)first.get();
            ChatSocketClient client = (ChatSocketClient)second.get();
            return new ChatMessageHandler(repository, client);
         }
         case 7: {
            AgentRepository repository = (AgentRepository)first.get();
            ContentSource source = (ContentSource)second.get();
            return new AgentContentUseCase(repository, source);
         }
         // Cases 7, 8, 9 and the default take the same two argument types and differ only in the
         // class they build.
         case 8: {
            AgentRepository repository = (AgentRepository)first.get();
            ContentSource source = (ContentSource)second.get();
            return new AgentMediaViewModel(repository, source);
         }
         case 9: {
            AgentRepository repository = (AgentRepository)first.get();
            ContentSource source = (ContentSource)second.get();
            return new MediaAgentViewModel(repository, source);
         }
         default: {
            AgentRepository repository = (AgentRepository)first.get();
            ContentSource source = (ContentSource)second.get();
            return new AgentMediaViewModel2(repository, source);
         }
      }
   }
}
