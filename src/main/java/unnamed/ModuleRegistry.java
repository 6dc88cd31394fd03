package unnamed;

import com.st.basesdk.ab.BaseModule;
import com.st.basesdk.ab.StModuleManager;

/**
 * ModuleRegistry is the interface that allows our sdk to communicate with modules.
 */
public interface ModuleRegistry {

    /**
     * Register the module with a module id.
     *
     * @param moduleId The module id.
     * @param listener The listener of the module.
     * @param async The async flag.
     */
    void register(int moduleId, StModuleManager.Listener listener, boolean async);

    /**
     * Get module by moduleId.
     *
     * @param moduleId The module id.
     * @param clazz The Class of the module.
     * @param <T> The module to be returned.
     * @return The module typed by T.
     */
    <T extends BaseModule> T getModule(int moduleId, Class<T> clazz);
}
