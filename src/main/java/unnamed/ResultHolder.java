package unnamed;

import java.util.List;

// The caller's result type.
public interface ResultHolder {
  // A copy of the result that keeps only what the requests ask for.
  ResultHolder filter(List requests);
}
