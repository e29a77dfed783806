/*
 * Encoder that writes a thread record into an ObjectEncoderContext as three named fields: name,
 * importance and frames. A single shared INSTANCE serves all calls, and the field keys are built
 * once.
 */
package unnamed;

import java.io.IOException;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThreadInfoAdapter implements ChildMarker {
  public static final ThreadInfoAdapter INSTANCE = new ThreadInfoAdapter();
  
  public static final FieldKey FRAMES_DESCRIPTOR = FieldKey.of("frames");
  
  public static final FieldKey IMPORTANCE_DESCRIPTOR = FieldKey.of("importance");
  
  public static final FieldKey NAME_DESCRIPTOR = FieldKey.of("name");
  
  @Override
  public final void write(Object value, Object target) throws IOException {
    ThreadInfo thread = (ThreadInfo) value;
    ObjectEncoderContext context = (ObjectEncoderContext) target;
    // The value must be a ThreadInfoImpl, because any other ThreadInfo implementation fails this
    // cast with ClassCastException.
    ThreadInfoImpl info = (ThreadInfoImpl) thread;
    context.put(NAME_DESCRIPTOR, info.name);
    context.putInt(IMPORTANCE_DESCRIPTOR, info.importance);
    context.put(FRAMES_DESCRIPTOR, info.frames);
  }
}
