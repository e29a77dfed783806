package unnamed;

/** Subscribes the upstream source with a forwarding wrapper around the given subscriber. */
public final class ForwardingAppender extends Flowable {

  public ForwardingAppender(UpstreamSource source) {
    super(source);
  }

  @Override
  public final void append(Subscriber subscriber) {
    // Each subscription gets its own wrapper, so no state is shared between subscribers.
    ForwardingSubscriber adapter = new ForwardingSubscriber(subscriber);
    source.subscribe(adapter);
  }
}
