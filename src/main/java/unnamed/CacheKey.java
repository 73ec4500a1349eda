package unnamed;

// The caller's keys; their equals and hashCode key the grouped map.
public interface CacheKey {
  void recycle();
}
