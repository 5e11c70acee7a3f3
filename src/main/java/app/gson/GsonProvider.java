/*
 * Builds and caches one shared Gson whose adapters cover strings, primitive and boxed numbers and
 * booleans, BigDecimal, collections, maps, reflective objects and org.json types. Static lists
 * hold instance creators, extra adapter factories and reflection access filters, which
 * createGsonBuilder reads each time it runs. Factories added after the first getGson call do not
 * reach the cached instance unless setGson replaces it. The class also keeps a static
 * RequestDispatcher set through setRequestDispatcher.
 */
package app.gson;

import app.gsonfactory.AdapterFactories;

import app.gsonreflect.CollectionAdapterFactory;
import app.gsonreflect.MapAdapterFactory;
import app.gsonreflect.ReflectiveAdapterFactory;

import app.gsoninternal.ConstructorProvider;
import app.gsoninternal.FieldExcluder;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.ReflectionAccessFilter;
import com.google.gson.TypeAdapterFactory;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.gsonadapter.BigDecimalAdapter;
import app.gsonadapter.BitmapFileUtils;
import app.gsonadapter.BooleanAdapter;
import app.gsonadapter.ClipboardHelper;
import app.gsonadapter.DoubleAdapter;
import app.gsonadapter.FloatAdapter;
import app.gsonadapter.IntegerAdapter;
import app.gsonadapter.LongAdapter;
import app.gsonadapter.StringAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述：Gson提供者
 */
public final class GsonProvider {
    /**
     * 使用单例创建Gson实例<br/>
     * 同时使用volatile保证指令的顺序
     */
    public static volatile Gson gson;
    /**
     * Stays null until setRequestDispatcher is called, so getRequestDispatcher can return null.
     */
    public static RequestDispatcher requestDispatcher;
    /**
     * Keyed by Type, so registering the same type twice keeps only the later creator.
     */
    public static final HashMap<Type, InstanceCreator<?>> instanceCreators = new HashMap<Type, InstanceCreator<?>>(0);
    /*适配器工厂集合*/
    public static final List<TypeAdapterFactory> typeAdapterFactories = new ArrayList<>();
    /**
     * The newest filter sits at the front, because addReflectionAccessFilter inserts at index
     * zero.
     */
    public static final List<ReflectionAccessFilter> reflectionAccessFilters = new ArrayList<>();

    public static RequestDispatcher getRequestDispatcher() {
        return requestDispatcher;
    }

    public static Gson getGson() {
        // Double-checked locking: the unsynchronized check skips the lock once built, and the
        // second check inside the lock stops two threads from both building; volatile makes a
        // fully built instance visible.
        if (gson == null) {
            synchronized (GsonProvider.class) {
                if (gson == null) {
                    gson = createGsonBuilder().create();
                }
            }
        }
        return gson;
    }

    /**
     * Takes effect only for builders created afterwards, as createGsonBuilder passes this map into
     * a new ConstructorProvider.
     */
    public static void registerInstanceCreator(Type type, InstanceCreator<?> instanceCreator) {
        instanceCreators.put(type, instanceCreator);
    }

    public static GsonBuilder createGsonBuilder() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // One ConstructorProvider is shared by the collection, reflective and map factories below,
        // built from the creators and filters present at this moment.
        ConstructorProvider constructorConstructor = new ConstructorProvider(instanceCreators, true, reflectionAccessFilters);
        // Gson asks factories in reverse registration order, so later entries here win over
        // earlier ones for the same type; reordering can change which factory claims a type.
        gsonBuilder.registerTypeAdapterFactory(AdapterFactories.forType(String.class, new StringAdapter()))
                .registerTypeAdapterFactory(AdapterFactories.forPrimitiveType(Boolean.TYPE, Boolean.class, new BooleanAdapter()))
                .registerTypeAdapterFactory(AdapterFactories.forPrimitiveType(Integer.TYPE, Integer.class, new IntegerAdapter()))
                .registerTypeAdapterFactory(AdapterFactories.forPrimitiveType(Long.TYPE, Long.class, new LongAdapter()))
                .registerTypeAdapterFactory(AdapterFactories.forPrimitiveType(Float.TYPE, Float.class, new FloatAdapter()))
                .registerTypeAdapterFactory(AdapterFactories.forPrimitiveType(Double.TYPE, Double.class, new DoubleAdapter()))
                .registerTypeAdapterFactory(AdapterFactories.forType(BigDecimal.class, new BigDecimalAdapter()))
                .registerTypeAdapterFactory(new CollectionAdapterFactory(constructorConstructor))
                .registerTypeAdapterFactory(new ReflectiveAdapterFactory(constructorConstructor, FieldNamingPolicy.IDENTITY, FieldExcluder.DEFAULT))
                .registerTypeAdapterFactory(new MapAdapterFactory(constructorConstructor, false))
                .registerTypeAdapterFactory(AdapterFactories.forType(JSONObject.class, new BitmapFileUtils()))
                .registerTypeAdapterFactory(AdapterFactories.forType(JSONArray.class, new ClipboardHelper()));
        // Added last, so each custom factory is asked before every built-in one above.
        for (TypeAdapterFactory typeAdapterFactory : typeAdapterFactories) {
            gsonBuilder.registerTypeAdapterFactory(typeAdapterFactory);
        }
        return gsonBuilder;
    }

    /**
     * Replaces the cached instance outright; getGson then returns this value and does not rebuild
     * while it is non-null.
     */
    public static void setGson(Gson gson) {
        GsonProvider.gson = gson;
    }

    public static void setRequestDispatcher(RequestDispatcher requestDispatcher) {
        GsonProvider.requestDispatcher = requestDispatcher;
    }

    /**
     * Used only by builders created after this call, because the list is read inside
     * createGsonBuilder.
     */
    public static void addTypeAdapterFactory(TypeAdapterFactory typeAdapterFactory) {
        typeAdapterFactories.add(typeAdapterFactory);
    }

    public void addReflectionAccessFilter(ReflectionAccessFilter reflectionAccessFilter) {
        // Null filters are ignored, so the list never holds null.
        if (reflectionAccessFilter == null) return;
        // Index zero puts the most recently added filter ahead of earlier ones.
        reflectionAccessFilters.add(0, reflectionAccessFilter);
    }

}
