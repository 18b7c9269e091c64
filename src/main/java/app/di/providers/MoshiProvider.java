package app.di.providers;

import com.pelvanix.bkwhomeenergy.internal.util.DateAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Set;

/**
 * Builds a Moshi instance: a first factory, one adapter made from DateAdapter's annotated methods,
 * then a last factory.
 */
public final class MoshiProvider implements n.a.a {

    public final RetrofitModule module;

    public MoshiProvider(RetrofitModule retrofitModule) {
        this.module = retrofitModule;
    }

    @Override
    public Object get() {
        if (this.module == null) {
            throw null;
        }
        g.h.a.g0.a builder = new g.h.a.g0.a();
        // Factories are tried in the order added, so this one takes precedence over the
        // DateAdapter bindings and the one added last.
        builder.a(new g.h.a.k0.a.b());
        DateAdapter adapter = new DateAdapter();
        ArrayList<g.h.a.a.b> toJsonAdapters = new ArrayList<>();
        ArrayList<g.h.a.a.b> fromJsonAdapters = new ArrayList<>();
        // Collects the @ToJson and @FromJson methods of DateAdapter and its superclasses
        for (Class type = DateAdapter.class; type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(g.h.a.i0.class)) {
                    // Needed so that non-public annotated methods can be invoked.
                    method.setAccessible(true);
                    Type genericReturnType = method.getGenericReturnType();
                    Type[] genericParameterTypes = method.getGenericParameterTypes();
                    Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                    g.h.a.a.b binding;
                    // Writer form: first parameter g.h.a.d0, void return, at least two parameters,
                    // and every parameter from index 2 on must pass g.h.a.a.c. The bound type is
                    // parameter 1. For example, toJson(writer, T) has 2 parameters and binds T.
                    if (genericParameterTypes.length >= 2 && genericParameterTypes[0] == g.h.a.d0.class
                            && genericReturnType == void.class && g.h.a.a.c(2, genericParameterTypes)) {
                        Set parameterQualifiers = g.h.a.j0.a.i(parameterAnnotations[1]);
                        binding = new g.h.a.b(genericParameterTypes[1], parameterQualifiers, adapter, method,
                                genericParameterTypes.length, 2, true);
                    } else {
                        // Otherwise the method needs exactly one parameter and a non-void return,
                        // as in R toJson(T). Any other shape throws.
                        if (genericParameterTypes.length != 1 || genericReturnType == void.class) {
                            throw new IllegalArgumentException("Unexpected signature for " + method
                                    + ".\n@ToJson method signatures may have one of the following structures:\n    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R toJson(T value) throws <any>;\n");
                        }
                        Set returnQualifiers = g.h.a.j0.a.h(method);
                        Set parameterQualifiers = g.h.a.j0.a.i(parameterAnnotations[0]);
                        // Nullability comes from the single parameter's annotations.
                        boolean nullable = g.h.a.j0.a.e(parameterAnnotations[0]);
                        binding = new g.h.a.c(genericParameterTypes[0], parameterQualifiers, adapter, method,
                                genericParameterTypes.length, 1, nullable, genericParameterTypes, genericReturnType,
                                parameterQualifiers, returnQualifiers);
                    }
                    // A second binding for the same type and qualifiers throws. This includes one
                    // declared on a superclass.
                    g.h.a.a.b conflict = g.h.a.a.b(toJsonAdapters, binding.a_5, binding.b);
                    if (conflict != null) {
                        throw new IllegalArgumentException(g.b.a.a.a.f("Conflicting @ToJson methods:\n    ")
                                .append(conflict.d).append("\n    ").append(binding.d).toString());
                    }
                    toJsonAdapters.add(binding);
                }
                if (method.isAnnotationPresent(g.h.a.p_2.class)) {
                    method.setAccessible(true);
                    Type genericReturnType = method.getGenericReturnType();
                    Set returnQualifiers = g.h.a.j0.a.h(method);
                    Type[] genericParameterTypes = method.getGenericParameterTypes();
                    Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                    g.h.a.a.b binding;
                    // Reader form: first parameter g.h.a.z and a non-void return. The binding is
                    // keyed by the return type, not by a parameter.
                    if (genericParameterTypes.length >= 1 && genericParameterTypes[0] == g.h.a.z.class
                            && genericReturnType != void.class && g.h.a.a.c(1, genericParameterTypes)) {
                        binding = new g.h.a.d(genericReturnType, returnQualifiers, adapter, method,
                                genericParameterTypes.length, 1, true);
                    } else {
                        if (genericParameterTypes.length != 1 || genericReturnType == void.class) {
                            throw new IllegalArgumentException("Unexpected signature for " + method
                                    + ".\n@FromJson method signatures may have one of the following structures:\n    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R fromJson(T value) throws <any>;\n");
                        }
                        Set parameterQualifiers = g.h.a.j0.a.i(parameterAnnotations[0]);
                        boolean nullable = g.h.a.j0.a.e(parameterAnnotations[0]);
                        binding = new g.h.a.e(genericReturnType, returnQualifiers, adapter, method,
                                genericParameterTypes.length, 1, nullable, genericParameterTypes, genericReturnType,
                                parameterQualifiers, returnQualifiers);
                    }
                    g.h.a.a.b conflict = g.h.a.a.b(fromJsonAdapters, binding.a_5, binding.b);
                    if (conflict != null) {
                        throw new IllegalArgumentException(g.b.a.a.a.f("Conflicting @FromJson methods:\n    ")
                                .append(conflict.d).append("\n    ").append(binding.d).toString());
                    }
                    fromJsonAdapters.add(binding);
                }
            }
        }
        // DateAdapter must declare at least one annotated method, otherwise building fails at
        // runtime.
        if (toJsonAdapters.isEmpty() && fromJsonAdapters.isEmpty()) {
            throw new IllegalArgumentException(g.b.a.a.a.f("Expected at least one @ToJson or @FromJson method on ")
                    .append(DateAdapter.class.getName()).toString());
        }
        builder.a(new g.h.a.a(toJsonAdapters, fromJsonAdapters));
        // Added last, so this factory has the lowest precedence of the ones added here.
        builder.a(g.g.a.a.b.a);
        g.h.a.g0 provideMoshi = new g.h.a.g0(builder);
        f.x.c.j_2.d(provideMoshi, "Moshi.Builder()\n        \u2026ORY)\n            .build()");
        l.x.v.V(provideMoshi, "Cannot return null from a non-@Nullable @Provides method");
        return provideMoshi;
    }
}
