package app.core.types;

import java.lang.annotation.Annotation;

import nullness.Nullability;

/**
 * 注解解析器.
 *
 * @param <A> 注解类型
 */
public interface AnnotationResolver<A extends Annotation> {
    /**
     * 根据注解及目标对象给出可能性.
     *
     * @param annotation 注解
     * @param target     目标对象
     * @return 可能性
     */
    @Nullability
    Likelihood resolve(@Nullability A annotation, Object target);
}
