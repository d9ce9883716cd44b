/*
 * Wraps a reflected type in canonical form, together with its raw class and a hash computed once.
 * Equality and hashing depend only on that canonical type, so two tokens built separately for the
 * same type compare equal. A token is built either through a subclass, which reads the type
 * argument of its generic superclass, or through the static get factories.
 */
package com.google.reflect;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * java.lang.reflect.Type的包装类。
 * 变量type存储含有泛型的真实类型，而这部分信息在Java编译时会被擦除，正是通过
 * 继承父类这种方式，这部分信息得以保存
 */
public class TypeToken
{

    /**
     * All three fields are set in both constructors and never changed afterwards.
     */
    final int hashCode;
    final Class rawType;
    final Type type;

    /**
     * If the generic superclass is a plain Class there is no type argument to read, so
     * construction fails with a RuntimeException.
     */
    protected TypeToken()
    {
        Type type = getClass().getGenericSuperclass();
        if(type instanceof Class)
            throw new RuntimeException("Missing type parameter.");
        this.type = $Gson$Types.canonicalize(((ParameterizedType)type).getActualTypeArguments()[0]);
        rawType = $Gson$Types.getRawType(this.type);
        hashCode = this.type.hashCode();
    }

    private TypeToken(Type type)
    {
        // A null type is rejected by checkNotNull before canonicalize runs.
        this.type = $Gson$Types.canonicalize((Type) $Gson$Preconditions.checkNotNull(type));
        rawType = $Gson$Types.getRawType(this.type);
        hashCode = this.type.hashCode();
    }

    /**
     * Each call creates a new token, so callers should compare tokens with equals rather than by
     * identity.
     */
    public static TypeToken get(Class clazz)
    {
        return new TypeToken(clazz);
    }

    public static TypeToken get(Type type)
    {
        return new TypeToken(type);
    }

    /**
     * Delegates to $Gson$Types.equals on the stored types, while hashCode returns the cached
     * value.
     */
    public final boolean equals(Object obj)
    {
        return obj instanceof TypeToken && $Gson$Types.equals(type, ((TypeToken)obj).type);
    }

    public final Class getRawType()
    {
        return rawType;
    }

    public final Type getType()
    {
        return type;
    }

    public final int hashCode()
    {
        return hashCode;
    }

    public final String toString()
    {
        return $Gson$Types.typeToString(type);
    }
}
