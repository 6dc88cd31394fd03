package unnamed;

public interface RollOverListener {
    void onRollOver(String outputPath);
}
