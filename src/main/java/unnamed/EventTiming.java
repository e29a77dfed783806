/*
 * Ktor pipeline whose phases run in the fixed order Before, State, After, as passed to the
 * Pipeline constructor; the constructor flag is reported back as the pipeline's development mode.
 */
package unnamed;

import io.ktor.util.pipeline.Pipeline;
import io.ktor.util.pipeline.PipelinePhase;

public final class EventTiming extends Pipeline {
   public static final PipelinePhase BEFORE = new PipelinePhase("Before");
   public static final PipelinePhase STATE = new PipelinePhase("State");
   public static final PipelinePhase AFTER = new PipelinePhase("After");
   public final boolean enabled;

   public EventTiming(boolean enabled) {
      super(BEFORE, STATE, AFTER);
      this.enabled = enabled;
   }

   @Override
   public final boolean getDevelopmentMode() {
      return this.enabled;
   }
}
