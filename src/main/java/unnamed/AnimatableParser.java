/*
 * Reads a Lottie color property from a JSON object and builds an AnimatableColorValue from the
 * keyframes under "k", skipping other keys. "k" may hold a single color, a color written as a
 * number array, or an array of keyframe objects, each read as its "t" start frame and "s" color.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.parser.ColorParser;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 解析颜色动画值 {"k": 静态值, 或关键帧 [{"t": 起始帧, "s": 值}, ...]}
 * (Lottie的AnimatableValueParser.parseColor只在它的包内可用)
 */
public class AnimatableParser {

    public static AnimatableColorValue parseColor(JsonReader reader, LottieComposition composition) throws IOException {
        List<Keyframe<Integer>> keyframes = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            if (!reader.nextName().equals("k")) {
                reader.skipValue();
            } else if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                // A value that is not an array becomes one keyframe with no frame data.
                keyframes.add(new Keyframe<>(ColorParser.INSTANCE.parse(reader, 1f)));
            } else {
                reader.beginArray();
                // The first element tells the two array forms apart, because a keyframe list
                // begins with an object.
                if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                    // 静态值写成数组, 如颜色 [r,g,b,a]
                    keyframes.add(new Keyframe<>(ColorParser.INSTANCE.parse(reader, 1f)));
                }
                while (reader.hasNext()) {
                    // Elements that are not keyframe objects are skipped.
                    if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                        reader.skipValue();
                        continue;
                    }
                    // A missing "t" leaves frame 0 and a missing "s" leaves a null value.
                    float frame = 0;
                    Integer value = null;
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.nextName()) {
                            case "t":
                                frame = (float) reader.nextDouble();
                                break;
                            case "s":
                                value = ColorParser.INSTANCE.parse(reader, 1f);
                                break;
                            default:
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    // Each keyframe uses its "s" color as both start and end value, with no
                    // interpolator or end frame; e.g. entries with "t" 0 and "t" 10 give two
                    // keyframes starting at frames 0 and 10.
                    keyframes.add(new Keyframe<>(composition, value, value, null, frame, null));
                }
                reader.endArray();
            }
        }
        reader.endObject();
        return new AnimatableColorValue(keyframes);
    }
}
