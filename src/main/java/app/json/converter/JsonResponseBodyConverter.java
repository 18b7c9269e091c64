/*
 * Decodes a response body into one value: it skips an optional byte order mark, reads a single
 * JSON document through the adapter, and rejects any content left after it. The body is closed
 * whether decoding succeeds or fails.
 */
package app.json.converter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import com.squareup.moshi.JsonDataException;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Converter;

public final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

   /**
    * The three-byte UTF-8 byte order mark, matched only at offset zero.
    */
   public static final ByteString utf8Bom = ByteString.decodeHex("EFBBBF");

   public final JsonAdapter<T> adapter;

   public JsonResponseBodyConverter(JsonAdapter<T> adapter) {
      this.adapter = adapter;
   }

   @Override
   public T convert(ResponseBody value) throws IOException {
      BufferedSource source = value.source();
      try {
         // Skip a leading UTF-8 byte order mark.
         if (source.rangeEquals(0, utf8Bom)) {
            // Removes exactly three bytes, so the reader starts at the first JSON token.
            source.skip(utf8Bom.size());
         }
         JsonReader reader = JsonReader.of(source);
         T result = adapter.fromJson(reader);
         // Catches trailing data: for a body such as {"a":1}{"b":2}, the adapter reads the first
         // object, peek sees another BEGIN_OBJECT, and the call fails instead of silently dropping
         // the second value.
         if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
            throw new JsonDataException("JSON document was not fully consumed.");
         }
         return result;
      } finally {
         // Runs on success and on every exception, including the trailing-data error, so the
         // underlying connection is always released.
         value.close();
      }
   }
}
