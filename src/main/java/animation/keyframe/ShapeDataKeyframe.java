/*
 * Keyframe animation with ShapeData in and out, built from a keyframe list or from one closedPath
 * ShapeData passed straight to the base; createValue returns a fresh ShapeDataEvaluator.
 */
package animation.keyframe;

import evaluator.KeyframeEvaluator;
import evaluator.ShapeDataEvaluator;

import java.util.List;

import value.Keyframe;
import value.ShapeData;

public class ShapeDataKeyframe
    extends BaseKeyframeAnimation<ShapeData, ShapeData> {

  public ShapeDataKeyframe(ShapeData closedPath) {
    super(closedPath);
  }

  public ShapeDataKeyframe(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }

  @Override public KeyframeEvaluator<ShapeData, ShapeData> createValue() {
    return new ShapeDataEvaluator(valueCallback);
  }
}
