/*
 * Builds Retrofit converters that turn values into JSON request bodies and JSON response bodies
 * back into values, using one shared Moshi instance. For each call, the adapter is looked up by
 * the declared type plus any JSON qualifier annotations found on it. The adapter is then wrapped
 * according to three flags that are fixed at construction. The request path hands the result to
 * JsonRequestBodyConverter and the response path to JsonResponseBodyConverter, and both paths wrap
 * the adapter in the same order.
 */
package app.json.converter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonConverterFactory extends Converter.Factory {

   /**
    * Moshi instance that supplies every adapter; adapters are requested per converter, not cached
    * in this class.
    */
   public final Moshi moshi;
   public final boolean lenient;
   public final boolean nullSafe;
   public final boolean failOnUnknown;

   /**
    * The three flags apply identically to request and response converters, so a factory cannot be
    * lenient in only one direction.
    */
   public JsonConverterFactory(Moshi moshi, boolean lenient, boolean nullSafe, boolean failOnUnknown) {
      this.moshi = moshi;
      this.lenient = lenient;
      this.nullSafe = nullSafe;
      this.failOnUnknown = failOnUnknown;
   }

   @Override
   public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
         Annotation[] methodAnnotations, Retrofit retrofit) {
      // Only parameter annotations are searched for qualifiers; methodAnnotations is ignored, so a
      // qualifier placed on the method has no effect on request serialization.
      Set<? extends Annotation> annotations = qualifierAnnotations(parameterAnnotations);
      // Raw JsonAdapter type lets each wrapper call reassign the same variable without generic
      // casts; null means no field name is supplied.
      JsonAdapter typeAdapter = moshi.adapter(type, annotations, null);
      // Each enabled flag wraps the adapter built so far, so with all three set, failOnUnknown ends up
      // outermost and lenient innermost. Reordering these blocks changes the nesting.
      if (lenient) {
         typeAdapter = typeAdapter.lenient();
      }
      if (nullSafe) {
         typeAdapter = typeAdapter.nullSafe();
      }
      if (failOnUnknown) {
         typeAdapter = typeAdapter.failOnUnknown();
      }
      return new JsonRequestBodyConverter<>(typeAdapter);
   }

   @Override
   public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
         Retrofit retrofit) {
      // The response path uses the same wrapping sequence as the request path, so the nesting
      // described above holds here too.
      JsonAdapter typeAdapter = moshi.adapter(type, qualifierAnnotations(annotations), null);
      if (lenient) {
         typeAdapter = typeAdapter.lenient();
      }
      if (nullSafe) {
         typeAdapter = typeAdapter.nullSafe();
      }
      if (failOnUnknown) {
         typeAdapter = typeAdapter.failOnUnknown();
      }
      return new JsonResponseBodyConverter<>(typeAdapter);
   }

   // Keeps only the annotations that are themselves marked as JSON qualifiers.
   public static Set<? extends Annotation> qualifierAnnotations(
         Annotation[] annotations) {
      // The set is created lazily, so the common case with no qualifiers allocates nothing and
      // returns the shared empty set.
      Set<Annotation> result = null;
      for (Annotation annotation : annotations) {
         if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
            // LinkedHashSet keeps declaration order and collapses duplicate annotations that
            // compare equal.
            if (result == null) result = new LinkedHashSet<>();
            result.add(annotation);
         }
      }
      // The returned set is read-only in both branches, so callers cannot add qualifiers after the
      // lookup.
      return result != null
            ? Collections.unmodifiableSet(result)
            : Collections.emptySet();
   }
}
