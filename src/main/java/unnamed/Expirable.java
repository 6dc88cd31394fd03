package unnamed;

public interface Expirable {
    boolean isExpired(long maxAgeMillis);
    String getName();
}
