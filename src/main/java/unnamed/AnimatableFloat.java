package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class AnimatableFloat extends AnimatableFloatValue {

    public AnimatableFloat(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }
}
