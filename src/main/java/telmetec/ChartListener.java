package telmetec;

/**
 * A showcase target: the renderers and the tooltip runnable take one and read its position through
 * the implementation ({@link ViewLocation}).
 */
public interface ChartListener {
}
