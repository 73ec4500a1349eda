package unnamed;

// The caller's conversion of a clock reading; it must give a Long.
public interface TimeMapper {
  Object map(Object value);
}
