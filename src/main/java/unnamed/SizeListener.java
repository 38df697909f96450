package unnamed;

/**
 * Interface definition for callbacks on size changes.
 */
public interface SizeListener {
  
  /**
   * Receives the new width and height whenever the size changes.
   */
  void onSizeChanged(int width, int height);
}
