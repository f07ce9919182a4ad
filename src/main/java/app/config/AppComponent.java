/*
 * Declares the accessors that the dependency graph exposes to the app: configuration, request and
 * client sources, metrics, avatar data, element builders, session, buckets, executors, event
 * registry, dispatcher, network and scheduler. Callers obtain these objects through these methods
 * instead of constructing them.
 */
package app.config;

import android.app.Application;

import java.util.concurrent.Executor;

import core.Dispatcher;
import core.ClientSource;
import core.MetricSource;
import core.BucketSource;
import core.AvatarPlaceholders;
import core.AvatarSource;
import core.NetworkSource;
import core.RequestFactory;

import uf.ElementBuilder;

import client.ClientConfig;

import session.SessionSource;

import app.events.Registry;

import scheduler.Scheduler;

import config.Composer;

public abstract interface AppComponent {
    public abstract Composer provideConfig();

    public abstract RequestFactory requestFactory();

    public abstract ClientSource clientSource();

    public abstract MetricSource metricSource();

    public abstract AvatarPlaceholders avatarPlaceholders();

    public abstract ElementBuilder elementBuilder();

    public abstract ClientConfig clientConfig();

    public abstract SessionSource sessionSource();

    public abstract Application application();

    public abstract BucketSource bucketSource();

    /**
     * Two accessors return an Executor, executor() and firstExecutor(). ComponentFactory2 backs
     * them with separate providers, so callers must choose by method, not by type.
     */
    public abstract Executor executor();

    public abstract Registry registry();

    public abstract Dispatcher dispatcher();

    public abstract AvatarSource avatarSource();

    public abstract NetworkSource networkSource();

    public abstract Executor firstExecutor();

    /**
     * Like the two Executors, the two ElementBuilder accessors come from different bindings in
     * ComponentFactory2, so they are not interchangeable.
     */
    public abstract ElementBuilder adElementBuilder();

    public abstract Scheduler scheduler();
}
