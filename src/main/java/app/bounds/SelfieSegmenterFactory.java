package app.bounds;

import com.google.mlkit.common.sdkinternal.MlKitContext;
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
        MlKitContext component = MlKitContext.getInstance();
        // The log context gets the same options and the shared MlKitContext context as the logger.
        SegmentationLogContext logContext = new SegmentationLogContext(MlKitContext.getInstance().getApplicationContext(), segmentationOptions);
        // The options label becomes the logger's name.
        String name = segmentationOptions.getLabel();
        return new MetricsLogger(component.getApplicationContext(), (InstanceIdProvider) component.get(InstanceIdProvider.class), logContext, name);
    }
}
