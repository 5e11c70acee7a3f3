/*
 * Specializes the base keyframe animation for PathData keyframes and Path values; createValue
 * supplies a PathEvaluator given the inherited valueCallback.
 */
package animation.keyframe;

import android.graphics.Path;

import evaluator.PathEvaluator;

import java.util.List;

import shape.PathData;

import value.Keyframe;

public class PathKeyframe extends BaseKeyframeAnimation<PathData, Path> {
  public PathKeyframe(List<Keyframe<PathData>> keyframes) {
    super(keyframes);
  }

  @Override public PathEvaluator createValue() {
    return new PathEvaluator(valueCallback);
  }
}
