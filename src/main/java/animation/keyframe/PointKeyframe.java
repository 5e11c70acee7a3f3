/*
 * Keyframe animation whose keyframes and values are both PointF; createValue hands the inherited
 * valueCallback to a new PointEvaluator on each call.
 */
package animation.keyframe;

import android.graphics.PointF;

import evaluator.KeyframeEvaluator;
import evaluator.PointEvaluator;

import java.util.List;

import value.Keyframe;

public class PointKeyframe extends BaseKeyframeAnimation<PointF, PointF> {
  public PointKeyframe(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override public KeyframeEvaluator<PointF, PointF> createValue() {
    return new PointEvaluator(valueCallback);
  }

}
