/*
 * Gson type token whose type is long[], used to parse JSON id arrays.
 */
package app.playback;

import com.google.gson.reflect.TypeToken;

public final class LongArrayToken extends TypeToken<long[]> {
}
