package unnamed;

import android.util.JsonReader;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTextProperties;
import com.airbnb.lottie.parser.AnimatableValueParser;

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

    public static AnimatableTextProperties parse(JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        AnimatableTextProperties style = null;
        // {
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "a":
                    style = parseStyle(reader, composition);
                    break;
                default:
                    reader.skipValue();
            }
        }
        // }
        reader.endObject();

        if (style == null) {
            style = new AnimatableTextProperties(null, null, null, null);
        }
        return style;
    }

    private static AnimatableTextProperties parseStyle(JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        AnimatableColorValue fillColor = null;
        AnimatableColorValue strokeColor = null;
        AnimatableFloatValue strokeWidth = null;
        AnimatableFloatValue tracking = null;
        // {
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "fc":
                    fillColor = AnimatableParser.parseColor(reader, composition);
                    break;
                case "sc":
                    strokeColor = AnimatableParser.parseColor(reader, composition);
                    break;
                case "sw":
                    strokeWidth = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case "t":
                    tracking = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                default:
                    reader.skipValue();
            }
        }
        // }
        reader.endObject();
        return new AnimatableTextProperties(fillColor, strokeColor, strokeWidth, tracking);
    }

}
