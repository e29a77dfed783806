package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

/**
 * Exposes a list result together with whether loading has finished.
 */
public interface ListHolder {

  BaseKeyframeAnimation getResult();

  List getItems();

  boolean isComplete();
}
