/*
 * Static helpers for null checks, closing streams, the device's network state and, mostly,
 * reflection on generic types. The type helpers read the actual type arguments a class passes to
 * its generic superclass and reduce them to raw classes or types, following a type variable to its
 * first bound.
 */
package com.zallavik.rxeasyhttp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;

public class Utils {

    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    /**
     * Only IOException is swallowed: runtime exceptions from close still propagate, and a null
     * argument does nothing.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                close(closeable);
            } catch (IOException ignored) {
            }
        }
    }

    public static void close(Closeable closeable) throws IOException {
        if (closeable != null) {
            closeable.close();
        }
    }

    /**
     * A type variable resolves to its first bound, so T extends Number gives Number. Any other
     * non-parameterized type must already be a Class, since it is cast directly.
     */
    public static Class getRawClass(Type type, int typeArgumentIndex) {
        if (type instanceof ParameterizedType) {
            return getRawClassAt((ParameterizedType) type, typeArgumentIndex);
        } else if (type instanceof TypeVariable) {
            return getRawClass(((TypeVariable) type).getBounds()[0], 0);
        } else {
            return (Class) type;
        }
    }

    public static  <R> Type getFirstGenericType(Class<R> mRawType) {
        List<Type> allGenericType = Utils.getGenericTypes(mRawType);
        // A null list, meaning the superclass isn't parameterized, and an empty list both fall
        // back to RequestBody.class.
        if (allGenericType != null && !allGenericType.isEmpty()) {
            return allGenericType.get(0);
        } else {
            return RequestBody.class;
        }
    }

    /**
     * Returns null, not an empty list, when the superclass isn't parameterized. Nested arguments
     * are flattened one level, right after their parent: for Foo extends Base<ApiResult<User>,
     * String> the list is [ApiResult<User>, User, String], so indexes past the first don't match
     * declaration positions.
     */
    public static   <T> List<Type> getGenericTypes(Class<T> mRawType) {
        Type mySuperClass = mRawType.getGenericSuperclass();
        List<Type> superClazz = null;
        if (mySuperClass instanceof ParameterizedType) {
            superClazz = new ArrayList<>();
            ParameterizedType parameterizedType = (ParameterizedType) mySuperClass;
            Type[] types = parameterizedType.getActualTypeArguments();
            for (Type type : types) {
                superClazz.add(type);
                if (type instanceof ParameterizedType) {
                    //这样写是为了嵌套泛型
                    Collections.addAll(superClazz, ((ParameterizedType) type).getActualTypeArguments());
                }
            }
        }
        return superClazz;

    }

    /**
     * The chosen argument is reduced to a Class: a parameterized type to its raw type
     * (List<String> gives List), a generic array to its component type, and a type variable to its
     * first bound's class.
     */
    public static Class getRawClassAt(ParameterizedType parameterizedType, int typeArgumentIndex) {
        Type typeArgument = parameterizedType.getActualTypeArguments()[typeArgumentIndex];
        if (typeArgument instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) typeArgument).getRawType();
        } else if (typeArgument instanceof GenericArrayType) {
            return (Class) ((GenericArrayType) typeArgument).getGenericComponentType();
        } else if (typeArgument instanceof TypeVariable) {
            return getRawClass(((TypeVariable) typeArgument).getBounds()[0], 0);
        } else {
            return (Class) typeArgument;
        }
    }

    public static Type getTypeArgumentBound(Type type, int typeArgumentIndex) {
        if (type instanceof ParameterizedType) {
            return getRawTypeAt((ParameterizedType) type, typeArgumentIndex);
        } else if (type instanceof TypeVariable) {
            return getTypeArgumentBound(((TypeVariable) type).getBounds()[0], 0);
        } else {
            return type;
        }
    }

    /**
     * Unlike the other helpers, this returns a parameterized type's argument as is, keeping its
     * own type arguments; only a type variable is reduced, through its first bound.
     */
    public static Type getActualTypeArgument(Type type, int typeArgumentIndex) {
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[typeArgumentIndex];
        } else if (type instanceof TypeVariable) {
            return getTypeArgumentBound(((TypeVariable) type).getBounds()[0], 0);
        } else {
            return type;
        }
    }

    /**
     * Same reduction as getRawClassAt without the final cast, so plain class and wildcard
     * arguments come back unchanged.
     */
    public static Type getRawTypeAt(ParameterizedType parameterizedType, int typeArgumentIndex) {
        Type typeArgument = parameterizedType.getActualTypeArguments()[typeArgumentIndex];
        if (typeArgument instanceof ParameterizedType) {
            typeArgument = ((ParameterizedType) typeArgument).getRawType();
        } else if (typeArgument instanceof GenericArrayType) {
            typeArgument = ((GenericArrayType) typeArgument).getGenericComponentType();
        } else if (typeArgument instanceof TypeVariable) {
            typeArgument = getRawClass(((TypeVariable) typeArgument).getBounds()[0], 0);
        }
        return typeArgument;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().
                getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == connectivityManager) {
            return false;
        } else {
            NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
            // Only the active network is checked; a missing connectivity service or no active
            // network counts as unavailable.
            return networkinfo != null && networkinfo.isAvailable();
        }
    }

    //获得范型T的type
    public static <T> Type getFirstTypeArgument(Class<T> mRawType) {
        // Example: with Base<ApiResult<User>, X> as superclass this returns User, and with the
        // single argument Base<User> it returns User directly. With several arguments the first
        // must be parameterized, otherwise it throws IllegalStateException; a superclass that
        // isn't parameterized fails the cast.
        ParameterizedType type = (ParameterizedType) mRawType.getGenericSuperclass();
        Type[] myTypes = type.getActualTypeArguments();
        Type myType = myTypes[0];
        if (myTypes.length > 1) {
            if (!(myTypes[0] instanceof ParameterizedType)) {
                throw new IllegalStateException("没有填写泛型参数");
            }
            myType = ((ParameterizedType) myTypes[0]).getActualTypeArguments()[0];
        }
        return myType;
    }

    //获得返回类型T,的type，
    public static <T> Type getSuperTypeArgument(final Class<T> source) {
        // Takes the direct superclass's first type argument, reduced as in getRawTypeAt, so
        // Base<List<User>> gives List.
        return Utils.getRawTypeAt((ParameterizedType) source.getGenericSuperclass(), 0);
    }
}
