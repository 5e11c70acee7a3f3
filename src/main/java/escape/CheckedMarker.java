package escape;

import com.google.errorprone.annotations.CheckReturnValue;

import nullness.NotNullableParameters;

/**
 * 描述：带返回值检查注解的标记接口
 */
@NotNullableParameters
@CheckReturnValue
public interface CheckedMarker {
}
