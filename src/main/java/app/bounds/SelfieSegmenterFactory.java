package app.bounds;

import task.support.ConfigSource;
import task.support.InstanceIdProvider;
import task.support.Memoizer;

public final class SelfieSegmenterFactory extends Memoizer {
    public SelfieSegmenterFactory(FactoryToken token) {
    }

    /**
     * The argument must be a SegmentationOptions, or the cast throws ClassCastException.
     */
    @Override
    public final Object create(Object obj) {
        SegmentationOptions segmentationOptions = (SegmentationOptions) obj;
        // Reading the field makes sure MetricsLogger is initialized first.
        Object lock = MetricsLogger.LOCK;
        ConfigSource component = ConfigSource.getInstance();
        // The log context gets the same options and the shared ConfigSource context as the logger.
        SegmentationLogContext logContext = new SegmentationLogContext(ConfigSource.getInstance().getContext(), segmentationOptions);
        // The options name becomes the logger's name.
        String name = segmentationOptions.getName();
        return new MetricsLogger(component.getContext(), (InstanceIdProvider) component.get(InstanceIdProvider.class), logContext, name);
    }
}
