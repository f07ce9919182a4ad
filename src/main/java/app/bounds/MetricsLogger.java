/*
 * Collects telemetry for one named module and hands finished requests to an EventSink. The
 * constructor starts two background tasks, one resolving LibraryVersion's value for the module
 * name and one fetching the instance id. Every send path ends in sendWithAppInstanceId, which
 * fills request metadata on the shared executor and logs it. logEvent and recordValue share a
 * per-event-key throttle kept in lastLogTimes; recordValue also accumulates values in per-key
 * histograms that flushHistograms turns into summary statistics and then clears.
 */
package app.bounds;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.common.internal.LibraryVersion;
import com.google.common.collect.ImmutableMap;
import callbacks.ResultCallback;
import configuration.ConfigurationFactory;
import configuration.ConfigurationList;
import task.support.CommonUtils;
import task.support.InstanceIdProvider;
import task.support.TaskHandler;

public final class MetricsLogger {
    /**
     * Maps a module name to its Dynamite module id; only these names get a real moduleVersion, all
     * others get -1.
     */
    public static final ImmutableMap OPTIONAL_MODULES = ImmutableMap.of("optional-module-barcode", "com.google.android.gms.vision.barcode");
    /**
     * Language configuration shared by every logger, built on first use by getConfig under the
     * class lock.
     */
    public static MetricsConfig config;
    /**
     * Event key to the elapsedRealtime millisecond value of the last accepted log, read by
     * shouldLog.
     */
    public final Map lastLogTimes;
    /**
     * Event key to the Histogram of values recorded since that key's last flush.
     */
    public final Map histograms;
    public final String packageName;
    public final String appVersion;
    public final InstanceIdProvider instanceIdProvider;
    public final EventSink eventSink;
    public final com.google.android.gms.tasks.Task appInstanceIdTask;
    public final com.google.android.gms.tasks.Task instanceIdTask;
    public final String moduleName;
    public final int moduleVersion;

    public MetricsLogger(final Context context, final InstanceIdProvider instanceIdProvider, final EventSink eventSink, final String moduleName) {
        this.lastLogTimes = new HashMap();
        this.histograms = new HashMap();
        this.packageName = context.getPackageName();
        this.appVersion = CommonUtils.getAppVersion(context);
        this.instanceIdProvider = instanceIdProvider;
        this.eventSink = eventSink;
        SdkInitializer.initialize();
        this.moduleName = moduleName;
        // moduleName is assigned just above because this lambda reads the field when the task
        // runs.
        this.appInstanceIdTask = TaskHandler.getInstance().submit(() -> LibraryVersion.getInstance().getVersion(this.moduleName));
        this.instanceIdTask = TaskHandler.getInstance().submit(instanceIdProvider::getInstanceId);
        final ImmutableMap optional_MODULES = OPTIONAL_MODULES;
        int moduleVersion;
        if (optional_MODULES.containsKey(moduleName)) {
            moduleVersion = DynamiteModule.getLocalVersion(context, (String)optional_MODULES.get(moduleName));
        }
        else {
            moduleVersion = -1;
        }
        this.moduleVersion = moduleVersion;
    }

    /**
     * Nearest-rank lookup on a list sorted ascending: index is ceil(percent/100 × size) − 1,
     * clamped to 0. For four values, 50 gives index 1, 100 gives index 3, the maximum, and 0 gives
     * −1 clamped to 0, the minimum. An empty list throws IndexOutOfBoundsException.
     */
    public static long percentile(final List list, final double percent) {
        return (long)list.get(Math.max((int)Math.ceil(percent / 100.0 * list.size()) - 1, 0));
    }

    /**
     * Built once from the system configuration's language list, each entry turned into a language
     * tag; later calls return the cached value, so locale changes after the first call are not
     * seen.
     */
    public static MetricsConfig getConfig() {
        synchronized (MetricsLogger.class) {
            if (MetricsLogger.config != null) {
                return MetricsLogger.config;
            }
            final ConfigurationList fromConfiguration = ConfigurationFactory.fromConfiguration(Resources.getSystem().getConfiguration());
            final MetricsConfigBuilder metricsConfigBuilder = new MetricsConfigBuilder();
            for (int i = 0; i < fromConfiguration.size(); ++i) {
                metricsConfigBuilder.addLanguage(CommonUtils.getLanguageTag(fromConfiguration.get(i)));
            }
            return MetricsLogger.config = metricsConfigBuilder.build();
        }
    }

    public final void send(final PendingRequest pendingRequest, final EventKey eventKey) {
        this.sendWithAppInstanceId(pendingRequest, eventKey, this.getAppInstanceId());
    }

    public final void sendWithAppInstanceId(final PendingRequest pendingRequest, final EventKey eventKey, final String appInstanceId) {
        TaskHandler.getExecutor().execute(() -> {
            pendingRequest.setEventKey(eventKey);
            final String requestName = pendingRequest.getRequestName();
            final RequestInfoBuilder requestInfo = new RequestInfoBuilder();
            requestInfo.setPackageName(this.packageName);
            requestInfo.setAppVersion(this.appVersion);
            requestInfo.setLanguages(getConfig());
            requestInfo.setEnabled(Boolean.TRUE);
            requestInfo.setRequestName(requestName);
            requestInfo.setAppInstanceId(appInstanceId);
            // Uses the background task's result when ready, otherwise asks the provider directly,
            // so a request never waits for that task.
            requestInfo.setInstanceId(this.instanceIdTask.isComplete() ? (String)this.instanceIdTask.getResult() : this.instanceIdProvider.getInstanceId());
            requestInfo.setProtocolVersion(10);
            requestInfo.setModuleVersion(this.moduleVersion);
            pendingRequest.setRequestInfo(requestInfo);
            this.eventSink.log(pendingRequest);
        });
    }

    public final void logEvent(final EventSource eventSource, final EventKey eventKey) {
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // createRequest runs only after the throttle passes, so suppressed events build no
        // request.
        if (!this.shouldLog(eventKey, elapsedRealtime, 30L)) {
            return;
        }
        // Recorded before sending so a repeat within 30 seconds is dropped even while this request
        // is still queued.
        this.lastLogTimes.put(eventKey, elapsedRealtime);
        this.sendWithAppInstanceId(eventSource.createRequest(), eventKey, this.getAppInstanceId());
    }

    // Sends the collected values of each metric as aggregated statistics, then drops them.
    public final synchronized void flushHistograms(final EventKey eventKey, final ResultCallback resultCallback) {
        final Histogram histogram = (Histogram)this.histograms.get(eventKey);
        if (histogram != null) {
            for (final Object key : histogram.keySet()) {
                // Sorting a copy keeps the histogram's own list untouched and gives percentile the
                // ascending order it needs.
                final List list = new ArrayList<>(histogram.get(key));
                Collections.sort(list);
                final StatsBuilder statsBuilder = new StatsBuilder();
                long sum = 0L;
                for (final Long value : (List<Long>)list) {
                    sum += value;
                }
                // Integer division truncates: values 1 and 2 give an average of 1.
                statsBuilder.setAverage(sum / list.size());
                statsBuilder.setMax(percentile(list, 100.0));
                statsBuilder.setP75(percentile(list, 75.0));
                statsBuilder.setMedian(percentile(list, 50.0));
                statsBuilder.setP25(percentile(list, 25.0));
                statsBuilder.setMin(percentile(list, 0.0));
                final Stats stats = statsBuilder.build();
                final int size = list.size();
                final MetricKey metricKey = (MetricKey)key;
                final EventDetailsBuilder eventDetails = new EventDetailsBuilder();
                eventDetails.setClientType(ClientType.TYPE_THICK);
                final AggregatedStatsBuilder aggregatedStats = new AggregatedStatsBuilder();
                aggregatedStats.setCount(size);
                aggregatedStats.setKey(metricKey);
                aggregatedStats.setStats(stats);
                eventDetails.setAggregatedStats(aggregatedStats.build());
                this.sendWithAppInstanceId(RequestFactory.fromDetails(eventDetails), eventKey, this.getAppInstanceId());
            }
            // Dropping the histogram makes the next flush start from values recorded after this
            // one.
            this.histograms.remove(eventKey);
        }
    }

    public final synchronized void recordValue(final EventKey eventKey, final Object metricKey, final long value, final ResultCallback resultCallback) {
        // The value is stored even when the throttle below rejects, so it waits for the next flush
        // that passes.
        if (!this.histograms.containsKey(eventKey)) {
            this.histograms.put(eventKey, HistogramFactory.create());
        }
        ((Histogram)this.histograms.get(eventKey)).record(metricKey, value);
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        if (!this.shouldLog(eventKey, elapsedRealtime, 30L)) {
            return;
        }
        this.lastLogTimes.put(eventKey, elapsedRealtime);
        // The flush needs this object's lock, so it cannot run until recordValue returns.
        TaskHandler.getExecutor().execute(() -> this.flushHistograms(eventKey, resultCallback));
    }

    /**
     * Falls back to computing the same LibraryVersion value on the calling thread while the
     * background task is unfinished.
     */
    public final String getAppInstanceId() {
        if (this.appInstanceIdTask.isComplete()) {
            return (String)this.appInstanceIdTask.getResult();
        }
        final String moduleName = this.moduleName;
        return LibraryVersion.getInstance().getVersion(moduleName);
    }

    // Allows at most one log per event key every 30 seconds.
    public final boolean shouldLog(final EventKey eventKey, final long now, final long interval) {
        if (this.lastLogTimes.get(eventKey) == null) {
            return true;
        }
        // Example: last log at 10000 ms and now 40000 gives a gap of 30000, not above 30000, so
        // false; now 40001 passes.
        return now - (Long)this.lastLogTimes.get(eventKey) > TimeUnit.SECONDS.toMillis(30L);
    }
}
