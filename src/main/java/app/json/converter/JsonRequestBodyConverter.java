/*
 * Serializes a value to JSON with the supplied Moshi adapter and wraps the resulting bytes as an
 * OkHttp request body. The body is labeled as UTF-8 application/json.
 */
package app.json.converter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

public final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

   public static final MediaType mediaType =
         MediaType.get("application/json; charset=UTF-8");

   public final JsonAdapter<T> adapter;

   public JsonRequestBodyConverter(JsonAdapter<T> adapter) {
      this.adapter = adapter;
   }

   @Override
   public RequestBody convert(T value) throws IOException {
      // The whole value is written into memory before the body exists, so the body's length is
      // known up front.
      Buffer buffer = new Buffer();
      JsonWriter writer = JsonWriter.of(buffer);
      adapter.toJson(writer, value);

      // readByteString drains the buffer into an immutable byte sequence, which the request body
      // then carries.
      ByteString content = buffer.readByteString();
      return RequestBody.create(mediaType, content);
   }
}
