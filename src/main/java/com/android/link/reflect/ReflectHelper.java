package com.android.link.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectHelper{


    // Invokes methodName on instance; with no instance, creates className through its matching constructor.
    static Object reflectInvoke(String className, String methodName, Object instance, Class<?>[] argsTypes, Object[] args) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class cls;
        Constructor constructor = null;
        Method method = null;
        if (instance != null) {
            method = instance.getClass().getDeclaredMethod(methodName, argsTypes);
            method.setAccessible(true);
            return method.invoke(instance, args);
        }
        // Without an instance, methodName is unused and argsTypes/args pick and feed a declared
        // constructor; setAccessible lets a private constructor run.
        cls = Class.forName(className);
        constructor = cls.getDeclaredConstructor(argsTypes);
        constructor.setAccessible(true);
        return constructor.newInstance(args);
    }

    // Invokes methodName on the object returned by instanceMethodName, or statically when instanceMethodName is null.
    static Object reflectStaticInvoke(String clsName, String instanceMethodName, String methodName, Class<?>[] argsTypes, Object[] args) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class cls = Class.forName(clsName);
        Method method = null;
        Object instance = null;
        if (instanceMethodName != null) {
            method = cls.getDeclaredMethod(instanceMethodName);
            method.setAccessible(true);
            // cls is passed as receiver, which invoke ignores only for static methods, so
            // instanceMethodName must name a no-argument static accessor.
            instance = method.invoke(cls);
            method = cls.getDeclaredMethod(methodName, argsTypes);
            method.setAccessible(true);
            return method.invoke(cls.cast(instance), args);
        }
        method = cls.getDeclaredMethod(methodName, argsTypes);
        method.setAccessible(true);
        // Works only for static methods, because the Class object stands in as a receiver that
        // invoke then ignores.
        return method.invoke(cls, args);
    }

}
