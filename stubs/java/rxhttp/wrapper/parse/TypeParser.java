package rxhttp.wrapper.parse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for RxHttp's typed parser base (not the library's code): a parser that knows the type
 * it parses to, given or read from the type argument of an anonymous subclass
 * ({@code object : SomeParser<Bean>() {}}).
 */
public abstract class TypeParser<T> implements Parser<T> {

    public Type[] types;

    protected TypeParser() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("No type argument: create the parser as a subclass with one");
        }
        types = ((ParameterizedType) superclass).getActualTypeArguments();
    }

    protected TypeParser(Type... types) {
        this.types = types;
    }
}
