package unnamed;

import android.content.Context;

public interface ProviderFactory {
    Provider create(Context context);
    boolean isEnabled();
}
