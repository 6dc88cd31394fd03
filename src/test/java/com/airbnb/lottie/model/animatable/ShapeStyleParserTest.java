/*
 * Checks that ShapeStyleParser reads the style object under "a" into Lottie text properties: fill
 * color "fc", stroke color "sc" and stroke width "sw", with tracking left null when absent. Parsed
 * values are read back through each property's keyframes list.
 */
package com.airbnb.lottie.model.animatable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.util.JsonReader;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ShapeStyleParser;

/** In Lottie's package to read the parsed keyframes. */
@RunWith(RobolectricTestRunner.class)
public class ShapeStyleParserTest {

    private static AnimatableTextProperties parse(String json) throws IOException {
        return ShapeStyleParser.parse(new JsonReader(new StringReader(json)), new LottieComposition());
    }

    private static List<? extends Keyframe<?>> frames(BaseAnimatableValue<?, ?> value) {
        return value.keyframes;
    }

    @Test
    public void parsesStaticAndAnimatedValues() throws IOException {
        // Covers a static color array, a static number next to an extra "a" key, a two-keyframe
        // color, and an ignored top-level "x" key.
        AnimatableTextProperties style = parse("{\"x\": 1, \"a\": {\"fc\": {\"k\": [1, 0, 0, 1]}, \"sw\": {\"a\": 0, \"k\": 2.5},"
                + " \"sc\": {\"k\": [{\"t\": 0, \"s\": [0, 0, 1, 1]}, {\"t\": 10, \"s\": [0, 1, 0, 1]}]}}}");
        assertEquals(Color.RED, (int) (Integer) frames(style.color).get(0).startValue);
        assertEquals(2.5f, (Float) frames(style.strokeWidth).get(0).startValue, 0f);
        assertEquals(2, frames(style.stroke).size());
        // Colors written as 0..1 components, e.g. [0, 0, 1, 1], are expected as opaque Color.BLUE.
        assertEquals(Color.BLUE, (int) (Integer) frames(style.stroke).get(0).startValue);
        assertEquals(10f, frames(style.stroke).get(1).startFrame, 0f);
        assertEquals(Color.GREEN, (int) (Integer) frames(style.stroke).get(1).startValue);
        assertNull(style.tracking);
    }

    @Test
    public void styleWithoutAHasNoValues() throws IOException {
        // Style data under any key other than "a" is not read.
        AnimatableTextProperties style = parse("{\"b\": {\"fc\": {\"k\": [1, 0, 0, 1]}}}");
        assertNull(style.color);
        assertNull(style.stroke);
        assertNull(style.strokeWidth);
        assertNull(style.tracking);
    }
}
