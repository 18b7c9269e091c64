package app.json.converter;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import p.h0;

import retrofit2.Converter;

/**
 * Serializes a value to JSON and sends it with a fixed UTF-8 JSON content type.
 */
public final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

   public static final MediaType mediaType =
         MediaType.b("application/json; charset=UTF-8");

   public final JsonAdapter<T> adapter;

   public JsonRequestBodyConverter(JsonAdapter<T> adapter) {
      this.adapter = adapter;
   }

   @Override
   public RequestBody convert(T value) throws IOException {
      // The whole document is built in memory before the body is created, so its size is known up
      // front.
      Buffer buffer = new Buffer();
      g.h.a.b0 writer = new g.h.a.b0(buffer);
      adapter.toJson(writer, value);

      MediaType contentType = mediaType;
      ByteString content = buffer.h0();
      return new h0(contentType, content);
   }
}
