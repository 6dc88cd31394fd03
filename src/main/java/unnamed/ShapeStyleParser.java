package unnamed;

import android.util.JsonReader;

import java.io.IOException;

/**
 * 解析样式 json 对象
 * <p>
 * <Shape-Style> {
 * "a": [
 * { "fc", // Color，Value [x,x,x,x] ,填充
 * "sc",  // Color Value [x,x,x,x] , 描边
 * "sw", // Number Value x 描边宽度
 * "t", // Number Value x 字间距
 * }]
 */
public class ShapeStyleParser {

    public static ShapeStyle parse(JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        ShapeStyle styleBridge = null;
        // {
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "a":
                    styleBridge = parseStyle(reader, composition);
                    break;
                default:
                    reader.skipValue();
            }
        }
        // }
        reader.endObject();

        if (styleBridge == null) {
            styleBridge = new ShapeStyle(null, null, null, null);
        }
        return styleBridge;
    }

    private static ShapeStyle parseStyle(JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        AnimatableColor f = null;
        AnimatableColor b = null;
        AnimatableFloat w = null;
        AnimatableFloat t = null;
        // {
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "fc":
                    f = AnimatableParser.parseColor(reader, composition);
                    break;
                case "sc":
                    b = AnimatableParser.parseColor(reader, composition);
                    break;
                case "sw":
                    w = AnimatableParser.parseFloat(reader, composition);
                    break;
                case "t":
                    t = AnimatableParser.parseFloat(reader, composition);
                    break;
                default:
                    reader.skipValue();
            }
        }
        // }
        reader.endObject();
        return new ShapeStyle(f, b, w, t);
    }

}
