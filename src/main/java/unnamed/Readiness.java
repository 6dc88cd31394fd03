package unnamed;

public interface Readiness {
    boolean isAvailable();
}
