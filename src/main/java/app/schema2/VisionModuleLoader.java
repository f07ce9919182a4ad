/*
 * Builds and dispatches detection requests for one named vision module. The constructor captures
 * the app's identity and starts two background tasks, one for the library version and one for the
 * instance id. It also looks up the module's local version when the name is a known optional
 * module, and uses -1 otherwise. detect throttles work per frame key, maps the frame metadata into
 * an ImageInput and creates a detector. It then fills a DetectionRequest on the task executor and
 * passes the detector to the DetectionStep.
 */
package app.schema2;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.common.internal.LibraryVersion;
import com.google.common.collect.ImmutableMap;
import app.locale.ConfigurationFactory;
import app.locale.ConfigurationList;
import task.support.CommonUtils;
import task.support.InstanceIdProvider;
import task.support.TaskHandler;

public final class VisionModuleLoader {

    /**
     * Maps a module name to the name given to DynamiteModule.getLocalVersion; only names listed
     * here get a real module version.
     */
    public static final ModuleNameMap OPTIONAL_MODULES;

    /**
     * Process-wide cache filled by getModuleNames and guarded by the class lock.
     */
    public static ImmutableList cachedModules;

    public final String packageName;

    public final String appVersion;

    public final String moduleName;

    public final int moduleVersion;

    public final InstanceIdProvider instanceIdProvider;

    public final DetectionStep detectionStep;

    public final com.google.android.gms.tasks.Task modelNameTask;

    public final com.google.android.gms.tasks.Task instanceIdTask;

    /**
     * Time of the last handled frame for each frame key, in elapsedRealtime milliseconds; detect
     * reads and updates it.
     */
    public final Map lastSentTimes = new HashMap();

    public final Map cache = new HashMap();

    static {
        OPTIONAL_MODULES = ModuleNameMap.of("optional-module-barcode", "com.google.android.gms.vision.barcode");
    }

    public VisionModuleLoader(Context context, InstanceIdProvider instanceIdProvider, DetectionStep step, String moduleName) {
        packageName = context.getPackageName();
        appVersion = CommonUtils.getAppVersion(context);
        this.instanceIdProvider = instanceIdProvider;
        detectionStep = step;
        SchemaSetup.ensureInitialized();
        this.moduleName = moduleName;
        // Both lookups run off the calling thread; detect uses a result only if its task has
        // already succeeded, and otherwise computes the value directly.
        modelNameTask = TaskHandler.getInstance().submit(() -> LibraryVersion.getInstance().getVersion(moduleName));
        instanceIdTask = TaskHandler.getInstance().submit(instanceIdProvider::getInstanceId);
        // Example: "optional-module-barcode" yields the installed version of the module it maps
        // to; any other name yields -1.
        moduleVersion = OPTIONAL_MODULES.containsKey(moduleName) ? DynamiteModule.getLocalVersion(context, (String) OPTIONAL_MODULES.get(moduleName)) : -1;
    }

    /**
     * Returns the system locales as language tags in configuration order. The list is built on the
     * first call and cached; the method is synchronized, so concurrent first calls build it only
     * once.
     */
    public static synchronized ImmutableList getModuleNames() {
        ListBuilder builder;
        ConfigurationList configList;
        if (cachedModules != null) {
            return cachedModules;
        }
        // Reads the system-wide Resources configuration, not the configuration of the app context.
        configList = ConfigurationFactory.getLocales(Resources.getSystem().getConfiguration());
        builder = new ListBuilder();
        int i = 0;
        while (i < configList.size()) {
            builder.add(CommonUtils.toLanguageTag(configList.get(i)));
            i += 1;
        }
        cachedModules = builder.build();
        return cachedModules;
    }

    public final void detect(FrameMetadata metadata, ImageFrame frame) {
        ImageInput imageInput;
        DetectorInput detectorInput;
        VisionDetector visionDetector;
        String accessModelName;
        // elapsedRealtime is monotonic, so changes to the wall clock do not affect the throttle.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Handle each frame key at most once every 30 seconds.
        if (lastSentTimes.get(frame) == null ? true : elapsedRealtime - ((Long) lastSentTimes.get(frame)) > TimeUnit.SECONDS.toMillis(30)) {
            // A key never seen before passes; otherwise at least 30001 ms must have passed, so a
            // gap of exactly 30000 ms is still dropped. The time is recorded before the input is
            // built, so a failure later in this call still blocks the key for the full window.
            lastSentTimes.put(frame, elapsedRealtime);
            ImageInputBuilder builder = new ImageInputBuilder();
            int imageFormat = metadata.format;
            // Each code is tested in turn; for example, 17 selects NV21 only after the four
            // earlier comparisons fail, and any code not listed gives UNKNOWN_FORMAT.
            builder.setFormat(imageFormat != -1 ? imageFormat != 35 ? imageFormat != 842094169 ? imageFormat != 16 ? imageFormat != 17 ? ImageFormat.UNKNOWN_FORMAT : ImageFormat.NV21 : ImageFormat.NV16 : ImageFormat.YV12 : ImageFormat.YUV_420_888 : ImageFormat.BITMAP);
            // Input types 1 to 4 map to BITMAP, BYTEARRAY, BYTEBUFFER and FILEPATH; any other
            // value, including 0, becomes ANDROID_MEDIA_IMAGE.
            builder.setSource(metadata.inputType != 1 ? metadata.inputType != 2 ? metadata.inputType != 3 ? metadata.inputType != 4 ? ImageSource.ANDROID_MEDIA_IMAGE : ImageSource.FILEPATH : ImageSource.BYTEBUFFER : ImageSource.BYTEARRAY : ImageSource.BITMAP);
            builder.setWidth(metadata.width);
            builder.setHeight(metadata.height);
            builder.setRotation(metadata.rotation);
            builder.setTimestamp(metadata.timestamp);
            builder.setByteCount(metadata.byteCount);
            imageInput = builder.build();
            detectorInput = new DetectorInput();
            detectorInput.setImageInput(imageInput);
            visionDetector = DetectorFactory.create(detectorInput);
            // Resolved on the calling thread before dispatch: the background result if that task
            // has already succeeded, otherwise a direct synchronous lookup.
            accessModelName = this.modelNameTask.isSuccessful() ? (String) this.modelNameTask.getResult() : LibraryVersion.getInstance().getVersion(this.moduleName);
            // Everything below runs on the shared executor, so detect returns before the request
            // is built or the step runs.
            TaskHandler.getExecutor().execute(() -> {
                visionDetector.setFrame(frame);
                String modelName = visionDetector.getModelName();
                DetectionRequest request = new DetectionRequest();
                request.setPackageName(this.packageName);
                request.setAppVersion(this.appVersion);
                // Locale tags come from the shared cache, so only the first request in the process
                // pays the cost of building them.
                request.setModuleNames(VisionModuleLoader.getModuleNames());
                request.setEnabled(Boolean.TRUE);
                request.setModelName(modelName);
                request.setAccessModelName(accessModelName);
                // Same fallback as the model name: the task result if it has succeeded by now,
                // otherwise a synchronous call to the provider on the executor thread.
                request.setInstanceId(this.instanceIdTask.isSuccessful() ? (String) this.instanceIdTask.getResult() : this.instanceIdProvider.getInstanceId());
                request.setApiVersion(10);
                request.setModuleVersion(this.moduleVersion);
                // The request is attached before the step runs because the step receives only the
                // detector.
                visionDetector.setRequest(request);
                this.detectionStep.process(visionDetector);
            });
            return;
        } else {
            return;
        }
    }

}
