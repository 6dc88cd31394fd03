package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.ColorParser;
import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 解析动画值 {"k": 静态值, 或关键帧 [{"t": 起始帧, "s": 值}, ...]}
 */
public class AnimatableParser {

    public static AnimatableColor parseColor(JsonReader reader, LottieComposition composition) throws IOException {
        List<Keyframe<Integer>> keyframes = new ArrayList<>();
        parse(reader, composition, keyframes, true);
        return new AnimatableColor(keyframes);
    }

    public static AnimatableFloat parseFloat(JsonReader reader, LottieComposition composition) throws IOException {
        List<Keyframe<Float>> keyframes = new ArrayList<>();
        parse(reader, composition, keyframes, false);
        return new AnimatableFloat(keyframes);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void parse(JsonReader reader, LottieComposition composition, List keyframes, boolean color)
            throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            if (!reader.nextName().equals("k")) {
                reader.skipValue();
            } else if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                keyframes.add(new Keyframe<>(parseValue(reader, color)));
            } else {
                reader.beginArray();
                if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                    // 静态值写成数组, 如颜色 [r,g,b,a]
                    keyframes.add(new Keyframe<>(parseValue(reader, color)));
                }
                while (reader.hasNext()) {
                    if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                        reader.skipValue();
                        continue;
                    }
                    float frame = 0;
                    Object value = null;
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.nextName()) {
                            case "t":
                                frame = (float) reader.nextDouble();
                                break;
                            case "s":
                                value = parseValue(reader, color);
                                break;
                            default:
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    keyframes.add(new Keyframe<>(composition, value, value, null, frame, null));
                }
                reader.endArray();
            }
        }
        reader.endObject();
    }

    private static Object parseValue(JsonReader reader, boolean color) throws IOException {
        if (color) {
            return ColorParser.INSTANCE.parse(reader, 1f);
        }
        return FloatParser.INSTANCE.parse(reader, 1f);
    }
}
