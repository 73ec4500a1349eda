package unnamed;

// The delivered output.
public class FrameHolder {
}
