/*
 * Checks a model with isReady and builds Glide LoadData for it at a given size.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

public interface StateProcessor {
   ModelLoader.LoadData process(Object model, int width, int height, Options options);

   boolean isReady(Object model);
}
