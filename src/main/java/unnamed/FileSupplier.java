package unnamed;

import java.io.File;

public interface FileSupplier {
	File get();
}
